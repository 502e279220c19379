/*
 * Binds a list of City rows to a list view, showing each row's territory name and a selection mark
 * that is visible only when the City's checked flag is set. getView inflates the row layout only
 * when no recycled view is offered. It caches the row's child views in a ListItemView holder
 * stored as the view's tag, so later binds skip the lookups. The list handed to the constructor is
 * read directly on every count and bind, so changes the caller makes to it appear on the next
 * bind.
 */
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
 * 自定义适配器
 * 
 */
public class ShengAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	private List<City> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Keeps the passed list by reference, not a copy; getCount and getView both dereference it, so
	 * it must not be null.
	 */
	public ShengAdapter(Activity context,AppContext appContext, List<City> data) {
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
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		// A null convertView means no recycled row is available; otherwise the holder attached as
		// its tag at first inflation is reused.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.city_sheng_item, null);
			listItemView = new ListItemView();
			listItemView.main = (LinearLayout)convertView.findViewById(R.id.main);
			listItemView.city_name = (TextView)convertView.findViewById(R.id.city_name);
			listItemView.city_selected = (ImageView)convertView.findViewById(R.id.city_selected);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		City city = listItems.get(position);
		listItemView.city_name.setText(city.getTerritoryName());
		// Visibility is set in both branches because a recycled row may still show the mark left
		// by the item it held before.
		if(city.isCheaked())
			listItemView.city_selected.setVisibility(View.VISIBLE);
		else
			listItemView.city_selected.setVisibility(View.GONE);

		return convertView;
	}
	/**
	 * Holder for one row's child views, created once per inflated row and kept as that row's tag.
	 */
	static class ListItemView { // 自定义控件集合
		private LinearLayout main;
		private TextView city_name;
		private ImageView city_selected;
	}


	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are ignored rather than passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
