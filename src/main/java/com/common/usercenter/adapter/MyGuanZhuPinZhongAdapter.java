package com.common.usercenter.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.common.common.app.AppContext;
import com.common.jiepan.adapter.SelectPinZhongAdapter;
import com.common.usercenter.domain.AttentionVariety;

import java.util.List;

/**
 * 关注品种适配器，格子与品种选择（SelectPinZhongAdapter）相同
 */
public class MyGuanZhuPinZhongAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	private List<AttentionVariety> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;

	/**
	 * The list is held by reference, so changes to it show only after notifyDataSetChanged.
	 */
	public MyGuanZhuPinZhongAdapter(Activity context, AppContext appContext, List<AttentionVariety> data) {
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
		AttentionVariety variety = listItems.get(position);
		return SelectPinZhongAdapter.getCell(listContainer, convertView, variety.getTradeCategoryName(), variety.isSelect());
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
