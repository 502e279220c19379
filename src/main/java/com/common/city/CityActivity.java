/*
 * Shows a two-list location picker: the left list holds entries at territory_level
 * (City.LEVEL_SHENG by default) and the right list holds the children of the tapped left entry.
 * onCreate loads the left list through HttpSearchCity. Tapping a left entry marks it checked and
 * searches one level down for its id. Tapping a right entry opens ShopSelectActivity with
 * City.LEVEL_QU and that entry's id. onFinish tells the two kinds of response apart by comparing
 * the response type with territory_level.
 */
package com.common.city;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.city.adapter.CityAdapter;
import com.common.city.adapter.ShengAdapter;
import com.common.city.domain.City;
import com.common.city.domain.CityList;
import com.common.city.http.HttpSearchCity;
import com.common.common.activity.MainContentActivity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends MainContentActivity implements OnHttpFinishListener {

	/** 要从接口上获取的城市等级以及省份的id */
	private String territory_level;
	/**
	 * Null when the Intent carries no province_id extra; it is passed to HttpSearchCity unchanged.
	 */
	private String province_id;
	
	private ShengAdapter adapter_leader;
	private ListView listView_leader;
	private List<City> datas_leader = new ArrayList<City>();
	
	private CityAdapter adapter_child;
	private ListView listView_child;
	private List<City> datas_child = new ArrayList<City>();
	
	/**
	 * The relocation button is wired up only on the top-level screen; a tap starts LocationSetting
	 * and changes the button label.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_chongxindingwei:
				new LocationSetting(appContext).startLocation(true);
				btn_chongxindingwei.setText("定位中");
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.city_activity, null);
		main_content.addView(view);
		initCommonData();
		// initCommonData must run first because it makes territory_level non-null; otherwise
		// equals would throw NullPointerException. The relocation button is shown only at
		// City.LEVEL_SHENG.
		if(territory_level.equals(City.LEVEL_SHENG)){
			btn_chongxindingwei.setVisibility(View.VISIBLE);
			btn_chongxindingwei.setOnClickListener(onClickListener);
		}
		initViews();
		search();
	}

	private void initCommonData() {
		Intent intent = getIntent();
		territory_level = intent.getStringExtra("territory_level");
		// A missing extra and an empty extra both fall back to City.LEVEL_SHENG, so later code
		// calls equals on territory_level without a null check.
		if(territory_level == null){
			territory_level = City.LEVEL_SHENG;
		}else{
			if(territory_level.equals("")){
				territory_level = City.LEVEL_SHENG;
			}
		}
		province_id = intent.getStringExtra("province_id");
	}
	
	@SuppressLint("ResourceAsColor")
	public void initViews() {
		title.setText(getString(R.string.selectcity));
		// The adapters wrap datas_leader and datas_child directly, so every change to those lists
		// must be followed by notifyDataSetChanged.
		adapter_leader = new ShengAdapter(this,appContext, datas_leader);
		listView_leader = (ListView) findViewById(R.id.listView_leader);
		listView_leader.setAdapter(adapter_leader);
		listView_leader.setOnItemClickListener(new MyOnItemClickListener_sheng());
		
		adapter_child = new CityAdapter(this,appContext, datas_child);
		listView_child = (ListView) findViewById(R.id.listView_child);
		listView_child.setAdapter(adapter_child);
		listView_child.setOnItemClickListener(new MyOnItemClickListener_city());
	}
	
	/**
	 * 默认查询各个一级城市
	 */
	private void search() {
		// Asks for the entries at territory_level under province_id; the result comes back through
		// onFinish.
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
			// Picks the next level down. At City.LEVEL_SHENG a tap searches City.LEVEL_CITY with
			// the tapped id, and at City.LEVEL_CITY it searches City.LEVEL_QU; at any other level,
			// level stays empty.
			String level = "";
			if(territory_level.equals(City.LEVEL_SHENG)){
				level = City.LEVEL_CITY;
			}else if(territory_level.equals(City.LEVEL_CITY)){
				level = City.LEVEL_QU;
			}
			new HttpSearchCity(context, appContext, userID, CityActivity.this).execute(level,detail.getId(),"");
		}

	}

	/**
	 * Checks each entry whose id matches and unchecks the rest, so only one entry shows as
	 * selected when ids are unique.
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
			City detail = datas_child.get(position);
			updateCityChecked(detail);
			Intent intent = new Intent(context, CityActivity.class);
			// The next screen is ShopSelectActivity, with City.LEVEL_QU as territory_level and the
			// tapped id as province_id.
			String level = City.LEVEL_QU;
				intent = new Intent(context, ShopSelectActivity.class);
			intent.putExtra("territory_level", level);
			intent.putExtra("province_id", detail.getId());
			startActivity(intent);
		}
	}

	private void updateCityChecked(City detail) {
		for (City city : datas_child) {
			if (city.getId().equals(detail.getId())) {
				city.setCheaked(true);
			} else {
				city.setCheaked(false);
			}
		}
		adapter_child.notifyDataSetChanged();
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpSearchCity) {
			HttpSearchCity httpSearchCity = (HttpSearchCity) http;
			// A failure from either search shows the error view, and tryagain then reruns only the
			// top-level search.
			if (!httpSearchCity.isSuccess) {
				updateErrorView();
			} else {
				CityList result = httpSearchCity.getResult();
				List<City> domains = result.getList();
				String level = httpSearchCity.getType();
				// A response at territory_level comes from the first or retried load; any other
				// level comes from a left tap. For example, with territory_level City.LEVEL_SHENG,
				// a City.LEVEL_CITY response fills the right list.
				if(level.equals(territory_level)){
					// The left list is cleared first, so a tryagain after a failed child search does
					// not add the same cities twice.
					datas_leader.clear();
					datas_leader.addAll(domains);
					adapter_leader.notifyDataSetChanged();
					// Only the top-level load switches to the success view.
					updateSuccessView();
				}else{
					datas_child.clear(); //清除上一个省份的数据
					datas_child.addAll(domains);
					adapter_child.notifyDataSetChanged();
				}
			}
		}
	}
	
}
