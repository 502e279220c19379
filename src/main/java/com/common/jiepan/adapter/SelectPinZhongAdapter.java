/*
 * Feeds a list of TradeCategory items to a list or grid, showing each item's name with a checked
 * or unchecked mark taken from isSelect. Rows reuse recycled views through a holder kept in the
 * view tag. The adapter keeps the list it was given rather than a copy, so changes to that list
 * show after notifyDataSetChanged.
 */
package com.common.jiepan.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.jiepan.domain.TradeCategory;
import com.common.jiepanxia.R;

import java.util.List;

/**
 * 品种选择适配器；关注品种（MyGuanZhuPinZhongAdapter）继承它，用同一个格子
 * 
 */
public class SelectPinZhongAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	/**
	 * The wildcard lets lists of any TradeCategory subclass be passed in.
	 */
	private List<? extends TradeCategory> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;

	public SelectPinZhongAdapter(Activity context, AppContext appContext, List<? extends TradeCategory> data) {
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
		// The position doubles as the ID, so IDs shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		// A row is inflated only when no recycled view is offered; the holder then spares
		// findViewById on every later reuse.
		if (convertView == null) {
			// Inflated with a null parent, so the item root's layout params are not resolved
			// against the list.
			convertView = listContainer.inflate(R.layout.usercenter_guanzhupinzhong_item, null);
			listItemView = new ListItemView();
			listItemView.name = (TextView) convertView.findViewById(R.id.name);
			listItemView.radio = (ImageView) convertView.findViewById(R.id.radio);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}
		TradeCategory category = listItems.get(position);
		listItemView.name.setText(category.getTradeCategoryName());
		// Both states are set because a recycled cell may still show the last item's mark.
		if (category.isSelect()) {
			listItemView.radio.setImageResource(R.drawable.check);
		} else {
			listItemView.radio.setImageResource(R.drawable.check_);
		}
		return convertView;
	}

	static class ListItemView { // 自定义控件集合
		private TextView name;
		private ImageView radio;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are dropped instead of being passed to BaseAdapter.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
