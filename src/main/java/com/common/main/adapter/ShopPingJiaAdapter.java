/*
 * Feeds a list view with shop reviews read from the caller's list of ShopEval entries. Each row
 * shows the reviewer's phone number (masked when it has 11 characters), the review text and the
 * review time. Row views are inflated once, then recycled, with their TextViews cached in a
 * ListItemView stored as the view's tag. The HTTP-finish callback, the click listener and
 * onDestory all have empty bodies.
 */
package com.common.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.main.domian.ShopEval;

import java.util.List;

public class ShopPingJiaAdapter extends BaseAdapter implements
		OnHttpFinishListener {

	private Context context;
	private AppContext appContext;
	private LayoutInflater listContainer;
	/**
	 * Held by reference, not copied, so later changes the caller makes to this list show up once
	 * the adapter is told that its data changed.
	 */
	private List<ShopEval> listItems;


	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	public ShopPingJiaAdapter(Context context, AppContext appContext,
			List<ShopEval> data) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context);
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
		// The position doubles as the id, so an id follows the row's place in the list rather than
		// the review itself.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		// A new row is inflated and its three TextViews are looked up only once. A recycled row
		// reuses the holder from its tag, which saves repeated findViewById calls.
		if (convertView == null) {
			convertView = listContainer
					.inflate(R.layout.shop_pingjia_item, null);
			listItemView = new ListItemView();

			listItemView.mobile_phone = (TextView) convertView
					.findViewById(R.id.mobile_phone);
			listItemView.evaluate_content = (TextView)convertView.findViewById(R.id.evaluate_content);
			listItemView.evaluate_time = (TextView)convertView.findViewById(R.id.evaluate_time);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		ShopEval eval = listItems.get(position);
		StringBuffer userPhone = new StringBuffer(eval.getMobile_phone());
		// 11位手机号中间四位打码
		if(userPhone.length() == 11){
			// Characters 3 to 6 become stars, so 12345678901 turns into 123****8901. Numbers of
			// any other length are shown unchanged.
			userPhone.replace(3, 7, "****");
		} 
		listItemView.mobile_phone.setText(userPhone.toString());
		listItemView.evaluate_content.setText(eval.getEvaluate_content());
		listItemView.evaluate_time.setText(eval.getEvaluate_time());
		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers stop here instead of reaching the base class, which rejects a null
		// observer with an exception.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public void onFinish(HttpMain http) {
	}

	static class ListItemView { // 自定义控件集合
		private TextView mobile_phone;
		private TextView evaluate_content;
		private TextView evaluate_time;
	}
}
