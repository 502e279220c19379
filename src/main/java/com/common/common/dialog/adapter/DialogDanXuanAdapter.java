/*
 * Feeds an AdapterView with one row per DialogEntity showing its name and a checked or unchecked
 * image, recycling rows through a ListItemView holder kept in the view tag, with getItem returning
 * the entity itself and getItemId just the position.
 */
package com.common.common.dialog.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.dialog.domain.DialogEntity;
import com.common.jiepanxia.R;

import java.util.List;

/**
 * 单选框适配器
 * 
 */
public class DialogDanXuanAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	private List<DialogEntity> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;

	/**
	 * The list is held by reference; the dialogs change the checked state and then call
	 * notifyDataSetChanged.
	 */
	public DialogDanXuanAdapter(Activity context, AppContext appContext, List<DialogEntity> data) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
		this.listItems = data;
	}

	public void onDestory() {

	}

	@Override
	public int getCount() {
		// data must be non-null, since its size is read here without a check.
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
		// A new row is inflated only when there is nothing to recycle; otherwise its views come
		// from the holder in the tag, avoiding repeated findViewById lookups.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.dialog_danxuan_item, null);
			listItemView = new ListItemView();
			listItemView.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			listItemView.radio = (ImageView) convertView.findViewById(R.id.radio);
			listItemView.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		DialogEntity entity = listItems.get(position);
		listItemView.name.setText(entity.getName());
		// Both states are set because a recycled row may still show the last item's mark.
		if (entity.isChecked()) {
			listItemView.radio.setImageResource(R.drawable.check);
		} else {
			listItemView.radio.setImageResource(R.drawable.check_);
		}
		return convertView;
	}

	/**
	 * Holds the row's views so a recycled row can be rebound without searching its hierarchy
	 * again.
	 */
	static class ListItemView { // 自定义控件集合
		private LinearLayout layout;
		private ImageView radio;
		private TextView name;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// The base observable throws IllegalArgumentException for a null observer, so a null
		// observer is ignored here instead.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
