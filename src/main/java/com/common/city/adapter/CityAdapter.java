package com.common.city.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.city.domain.City;
import com.common.common.app.AppContext;
import com.common.jiepanxia.R;

import java.util.List;

/**
 * 城市（下级地区）适配器
 * 
 */
public class CityAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	private List<City> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;

	/**
	 * The list is held by reference, so changes to it show only after notifyDataSetChanged.
	 */
	public CityAdapter(Activity context, AppContext appContext, List<City> data) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
		this.listItems = data;
	}

	public void onDestory() {

	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.city_item, null);
			listItemView = new ListItemView();
			listItemView.main = (LinearLayout) convertView.findViewById(R.id.main);
			listItemView.city_name = (TextView) convertView.findViewById(R.id.city_name);
			listItemView.select_image = (ImageView) convertView.findViewById(R.id.select_image);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		City city = listItems.get(position);
		listItemView.city_name.setText(city.getTerritoryName());
		// Both branches set visibility because a recycled row may still show the check mark of the
		// item it last displayed.
		if (city.isCheaked())
			listItemView.select_image.setVisibility(View.VISIBLE);
		else
			listItemView.select_image.setVisibility(View.GONE);

		return convertView;
	}

	static class ListItemView { // 自定义控件集合
		private LinearLayout main;
		private TextView city_name;
		private ImageView select_image;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
