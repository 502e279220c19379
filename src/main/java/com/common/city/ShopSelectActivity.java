/*
 * Second step of the picker: the left list holds areas fetched by HttpSearchCity with
 * territory_level and province_id from the Intent. The right list holds the shops that
 * HttpSearchShop returns for the tapped area's id. onFinish routes each response by its class.
 * Tapping a shop calls ApiClient.updateMain, asks appManager to finish CityActivity, and then
 * finishes this activity.
 */
package com.common.city;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.city.adapter.ShengAdapter;
import com.common.city.adapter.ShopAdapter;
import com.common.city.domain.City;
import com.common.city.domain.CityList;
import com.common.city.domain.Shop;
import com.common.city.domain.ShopList;
import com.common.city.http.HttpSearchCity;
import com.common.city.http.HttpSearchShop;
import com.common.common.activity.MainContentActivity;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectActivity extends MainContentActivity implements OnHttpFinishListener {

	/** 要从接口上获取的城市等级以及省份的id */
	private String territory_level;
	/**
	 * No default is applied here; CityActivity sends City.LEVEL_QU and the chosen city's id, and
	 * without those extras both fields are null.
	 */
	private String province_id;
	
	private ShengAdapter adapter_leader;
	private ListView listView_leader;
	private List<City> datas_leader = new ArrayList<City>();
	
	private ShopAdapter adapter_shop;
	private ListView listView_child;
	private List<Shop> datas_child = new ArrayList<Shop>();
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_chongxindingwei:
				break;
			default:
				break;
			}
		}
	};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the CityActivity layout, so initViews finds the same two list view ids.
		view = inflater.inflate(R.layout.city_activity, null);
		main_content.addView(view);
		initCommonData();
		initViews();
		search();
	}

	private void initCommonData() {
		Intent intent = getIntent();
		territory_level = intent.getStringExtra("territory_level");
		province_id = intent.getStringExtra("province_id");
	}
	
	@SuppressLint("ResourceAsColor")
	public void initViews() {
		title.setText(getString(R.string.selectcity));
		
		adapter_leader = new ShengAdapter(this,appContext, datas_leader);
		listView_leader = (ListView) findViewById(R.id.listView_leader);
		listView_leader.setAdapter(adapter_leader);
		listView_leader.setOnItemClickListener(new MyOnItemClickListener_sheng());
		
		// adapter_shop wraps datas_child directly, so each change to that list must be followed by
		// notifyDataSetChanged.
		adapter_shop = new ShopAdapter(this,appContext,datas_child);
		listView_child = (ListView) findViewById(R.id.listView_child);
		listView_child.setAdapter(adapter_shop);
		listView_child.setOnItemClickListener(new MyOnItemClickListener_city());
	}

	/**
	 * 默认查询各个一级城市
	 */
	private void search() {
		// Loads the left list; the HttpSearchCity branch of onFinish handles the result and
		// switches between the success and error views.
		new HttpSearchCity(context, appContext, userID, this).execute(territory_level,province_id,"");
	}
	
	@Override
	public void tryagain() {
		search();
	}

	class MyOnItemClickListener_sheng implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			City detail = datas_leader.get(position);
			updateShengChecked(detail);
			
			// Only the area id is sent; its shops arrive in the HttpSearchShop branch of onFinish.
			new HttpSearchShop(context, appContext, userID, ShopSelectActivity.this).execute(detail.getId());
		}

	}

	/**
	 * Checks each area whose id matches the tapped one and unchecks the rest before the shop
	 * search starts.
	 */
	private void updateShengChecked(City detail) {
		for (City city : datas_leader) {
			if (city.getId().equals(detail.getId())) {
				city.setCheaked(true);
			} else {
				city.setCheaked(false);
			}
		}
		adapter_leader.notifyDataSetChanged();
	}

	class MyOnItemClickListener_city implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Shop shop = datas_child.get(position);
			// The order is updateMain, then finishing CityActivity through appManager, then
			// finishing this activity.
			ApiClient.updateMain(appContext);
			appManager.finishActivity(CityActivity.class);
			ShopSelectActivity.this.finish();
		}
	}


	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpSearchCity) {
			HttpSearchCity httpSearchCity = (HttpSearchCity) http;
			if (!httpSearchCity.isSuccess) {
				updateErrorView();
			} else {
				CityList result = httpSearchCity.getResult();
				List<City> domains = result.getList();
				// Cleared first, so a retry after a failed shop search does not repeat cities.
				datas_leader.clear();
				datas_leader.addAll(domains);
				adapter_leader.notifyDataSetChanged();
				updateSuccessView();
			}
		} else if (http instanceof HttpSearchShop) {
			HttpSearchShop httpSearch = (HttpSearchShop) http;
			// A failed shop search also shows the error view, and tryagain then reloads only the
			// left list.
			if (!httpSearch.isSuccess) {
				updateErrorView();
			} else {
				ShopList list = httpSearch.getResult();
				List<Shop> domains = list.getList();
				datas_child.clear();  //清除上个省商家的数据
				datas_child.addAll(domains);
				adapter_shop.notifyDataSetChanged();
			}
		}
	}

	
}
