/*
 * Binds Shop rows to a list view, each row showing the shop name with its service range in
 * parentheses on a second line. A row is inflated only when no recycled view is offered. Its child
 * views are looked up once and cached in a ListItemView holder kept as the view's tag. The list
 * passed to the constructor is read directly on each count and bind, so it must stay non-null.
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

import com.common.city.domain.Shop;
import com.common.common.app.AppContext;
import com.common.jiepanxia.R;

import java.util.List;

/**
 * 自定义适配器
 * 
 */
public class ShopAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	private List<Shop> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	public ShopAdapter(Activity context,AppContext appContext, List<Shop> data) {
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
		// A null convertView means a new row must be built; otherwise the cached holder from its
		// tag is reused.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.shop_item, null);
			listItemView = new ListItemView();
			listItemView.main = (LinearLayout)convertView.findViewById(R.id.main);
			listItemView.shop_name = (TextView)convertView.findViewById(R.id.shop_name);
			listItemView.select_image = (ImageView)convertView.findViewById(R.id.select_image);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		Shop shop = listItems.get(position);
		// Name "A" with range "5km" gives "A\n(5km)"; String.valueOf and append both turn a null
		// value into the text "null".
		listItemView.shop_name.setText(new StringBuilder(String.valueOf(shop.getShop_name())).append("\n(")
				.append(shop.getService_range()).append(")").toString());

		return convertView;
	}
	/**
	 * Holder for one row's child views, created once per inflated row.
	 */
	static class ListItemView { // 自定义控件集合
		private LinearLayout main;
		private TextView shop_name;
		private ImageView select_image;
	}


	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are ignored rather than passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
