/*
 * Shows a list of exchanges, each as a header with its category name followed by a grid of its
 * varieties laid out three to a row, and opens SelectPinZhongActivity when a variety cell is
 * tapped. getView fills a recycled item view through the ListItemView holder, then rebuilds the
 * grid from the exchange's getExchangeList on every call. Each filled cell carries its
 * JiaoYiSuo_PinZhong as the view tag and shares one click listener. That listener reads the tag to
 * get the trade id, which it sends along with the isselect flag given to the constructor. The
 * adapter is also an HTTP finish listener, but it only checks for unfollow requests.
 */
package com.common.jiepan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.SelectPinZhongActivity;
import com.common.jiepan.domain.JiaoYiSuo;
import com.common.jiepan.domain.JiaoYiSuo_PinZhong;
import com.common.jiepanxia.R;
import com.common.usercenter.http.HttpUnFollowJiepan;

import java.util.List;

/**
 * 
 * 交易所
 * 
 */
public class JiaoYiSuoAdapter extends BaseAdapter implements OnHttpFinishListener {
	private LayoutInflater listContainer; // 视图容器
	private List<JiaoYiSuo> listItems; // 数据集合
	private Context context;
	private AppContext appContext;
	/**
	 * Passed unchanged to SelectPinZhongActivity as the "isselect" extra on every tap.
	 */
	private boolean isselect;

	/**
	 * The list is kept by reference and not copied, so later changes the caller makes to data are
	 * seen by getCount and getView.
	 */
	public JiaoYiSuoAdapter(Context context,
			AppContext appContext, final List<JiaoYiSuo> data, boolean isselect) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
		this.listItems = data;
		this.isselect = isselect;
	}

	public void onDestory() {
	}

	/**
	 * Counts exchanges, not varieties: each exchange is one list item, however many rows its grid
	 * has.
	 */
	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	/**
	 * Uses the position as the id, so an id follows the slot and not the exchange when the list
	 * changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds one exchange item. The holder avoids repeated findViewById on recycled item views,
	 * but the inner grid is thrown away and inflated again on every call, so the cost grows with
	 * the number of varieties.
	 */
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ListItemView listItemView;
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.jiepan_jiaoyisuo_item,
					null);

			listItemView = new ListItemView();
			listItemView.categoryName = (TextView) convertView
					.findViewById(R.id.categoryName);
			
			listItemView.layout_content = (LinearLayout) convertView
					.findViewById(R.id.layout_content);

			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}
		final JiaoYiSuo jiaoYiSuo = listItems.get(position);
        listItemView.categoryName.setText(jiaoYiSuo.getCategoryName());
		// Needed because a recycled view still holds the rows of the exchange it showed before,
		// and without this the rows would pile up. With a null exchange list the grid stays empty.
		listItemView.layout_content.removeAllViews();
		final List<JiaoYiSuo_PinZhong> trades = jiaoYiSuo.getExchangeList();
		if (trades != null) {
			int size = trades.size();
			// hang is the number of full rows and yu is the count left over. For example, size 7
			// gives hang 2, yu 1 and fullRowItems 6, so the loop builds rows 0 to 2 and 3 to 5, and one
			// partial row holds item 6.
			int hang = size / 3;
			int yu = size % 3;
			int weizhi = 0;
			
			int fullRowItems = size - yu;
			// Each pass reads i, i+1 and i+2. The bound fullRowItems is a multiple of 3, so i+2 stays below
			// size.
			for (int i = 0; i < fullRowItems; i=i+3) {
				// After the loop, weizhi is the start of the last full row, so weizhi+3 equals
				// fullRowItems, the first leftover item.
				weizhi=i;
				// Makes one row container for each group of three. Each cell comes from its own
				// inflation of the child layout and is tagged with its variety, so the shared
				// listener can find it.
				LinearLayout view = (LinearLayout) LayoutInflater.from(context)
						.inflate(R.layout.main_menu_layout_item, null);
				LinearLayout view_child = (LinearLayout) LayoutInflater.from(
						context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
						null);
				TextView name = (TextView) view_child.findViewById(R.id.name);
				name.setText(trades.get(i).getTrade_name());
				view_child.setTag(trades.get(i));
				view_child.setOnClickListener(onClickListener);
				view.addView(view_child);
				
				LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(
						context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
						null);
				TextView name1 = (TextView) view_child1.findViewById(R.id.name);
				name1.setText(trades.get(i+1).getTrade_name());
				view_child1.setTag(trades.get(i+1));
				view_child1.setOnClickListener(onClickListener);
				view.addView(view_child1);
				
				LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(
						context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
						null);
				TextView name2 = (TextView) view_child2.findViewById(R.id.name);
				name2.setText(trades.get(i+2).getTrade_name());
				view_child2.setTag(trades.get(i+2));
				view_child2.setOnClickListener(onClickListener);
				view.addView(view_child2);
				
				
				listItemView.layout_content.addView(view);
			}
			
			// Handles the leftover cells, and nothing more is added when yu is 0. With at least
			// one full row, the leftovers start at weizhi+3. For example, size 5 gives weizhi 0,
			// so items 3 and 4 go in the last row.
			if(hang>=1){
				
				
				if(yu==2){
					LinearLayout view = (LinearLayout) LayoutInflater.from(context)
							.inflate(R.layout.main_menu_layout_item, null);
					LinearLayout view_child = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					TextView name = (TextView) view_child.findViewById(R.id.name);
					name.setText(trades.get(weizhi+3).getTrade_name());
					
					view_child.setTag(trades.get(weizhi+3));
					view_child.setOnClickListener(onClickListener);
					view.addView(view_child);
					
					LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					TextView name1 = (TextView) view_child1.findViewById(R.id.name);
					name1.setText(trades.get(weizhi+4).getTrade_name());
					
					view_child1.setTag(trades.get(weizhi+4));
					view_child1.setOnClickListener(onClickListener);
					view.addView(view_child1);
					
					LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					// The padding cell is made invisible rather than removed, so it still takes up
					// its space in the row. It gets no tag and no listener.
					view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
					view.addView(view_child2);
					
					listItemView.layout_content.addView(view);
				}else if(yu==1){
					LinearLayout view = (LinearLayout) LayoutInflater.from(context)
							.inflate(R.layout.main_menu_layout_item, null);
					LinearLayout view_child = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					TextView name = (TextView) view_child.findViewById(R.id.name);
					name.setText(trades.get(weizhi+3).getTrade_name());
					view_child.setTag(trades.get(weizhi+3));
					view_child.setOnClickListener(onClickListener);
					view.addView(view_child);
					
					LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					view_child1.findViewById(R.id.main).setVisibility(View.INVISIBLE);
					view.addView(view_child1);
					
					LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
					view.addView(view_child2);
					
					
					listItemView.layout_content.addView(view);
				}
				
			}else if(hang<1){
				if(yu==2){
					
					LinearLayout view = (LinearLayout) LayoutInflater.from(context)
							.inflate(R.layout.main_menu_layout_item, null);
					LinearLayout view_child = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					TextView name = (TextView) view_child.findViewById(R.id.name);
					name.setText(trades.get(weizhi).getTrade_name());
					
					view_child.setTag(trades.get(weizhi));
					view_child.setOnClickListener(onClickListener);
					view.addView(view_child);
					
					LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					TextView name1 = (TextView) view_child1.findViewById(R.id.name);
					name1.setText(trades.get(weizhi+1).getTrade_name());
					
					view_child1.setTag(trades.get(weizhi+1));
					view_child1.setOnClickListener(onClickListener);
					view.addView(view_child1);
					
					LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
					view.addView(view_child2);
					
					listItemView.layout_content.addView(view);
				}else if(yu==1){
					
					
					LinearLayout view = (LinearLayout) LayoutInflater.from(context)
							.inflate(R.layout.main_menu_layout_item, null);
					LinearLayout view_child = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					TextView name = (TextView) view_child.findViewById(R.id.name);
					name.setText(trades.get(weizhi).getTrade_name());
					view_child.setTag(trades.get(weizhi));
					view_child.setOnClickListener(onClickListener);
					view.addView(view_child);
					
					LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					view_child1.findViewById(R.id.main).setVisibility(View.INVISIBLE);
					view.addView(view_child1);
					
					LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(
							context).inflate(R.layout.jiepan_jiaoyisuo_child_item,
							null);
					view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
					view.addView(view_child2);
					
					listItemView.layout_content.addView(view);
				}
			}
		}

		return convertView;
	}

	/**
	 * Holder stored as the tag of each inflated item view, so the two child views are looked up
	 * only once per inflated view.
	 */
	class ListItemView { // 自定义控件集合
		private TextView categoryName;
		private LinearLayout layout_content;

	}


	/**
	 * Shared by every filled cell. It acts only on clicks on a view whose id is R.id.main, and it
	 * expects that view's tag to be the JiaoYiSuo_PinZhong set in getView.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.main:
				 JiaoYiSuo_PinZhong detail = (JiaoYiSuo_PinZhong) v.getTag();
				 intent.setClass(context, SelectPinZhongActivity.class);
					// The tapped variety's id goes as the "tradeId" extra.
					intent.putExtra("tradeId", detail.getId());
					intent.putExtra("isselect", isselect);
					context.startActivity(intent);
				

				break;
		
			}
		}
	};

	/**
	 * Skips a null observer, since the base observable throws IllegalArgumentException when asked
	 * to unregister null. A non-null observer is passed to BaseAdapter as usual.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Called when an HTTP request finishes. Only HttpUnFollowJiepan results are looked at, and
	 * other request types have no effect here.
	 */
	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpUnFollowJiepan) {
			boolean isSuccess = http.isSuccess;

		}
	}

}
