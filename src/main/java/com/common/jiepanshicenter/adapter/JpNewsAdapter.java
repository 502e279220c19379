/*
 * List adapter that shows each JpNews item's title and date in a jpnews_item row, reusing inflated
 * rows through a holder kept in the view tag.
 */
package com.common.jiepanshicenter.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.jiepanshicenter.domain.JpNews;
import com.common.jiepanxia.R;

import java.util.List;

/**
 * 解盘师文章列表适配器：标题和发布时间，点击由列表的 OnItemClickListener 处理
 */
public class JpNewsAdapter extends BaseAdapter {

	private LayoutInflater listContainer;// 视图容器
	private List<JpNews> listItems;// 数据集合
	private Activity context;
	private AppContext appContext;

	/**
	 * Keeps the caller's list by reference, so its changes appear after notifyDataSetChanged; the
	 * list must not be null, because getCount reads its size.
	 */
	public JpNewsAdapter(Activity context, AppContext appContext, List<JpNews> data) {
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
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		// A new row is inflated and its two TextViews are cached in the tag once; recycled rows
		// reuse the cached views instead of calling findViewById again.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.jpnews_item, null);
			listItemView = new ListItemView();
			listItemView.title = (TextView) convertView.findViewById(R.id.title);
			listItemView.fbsj = (TextView) convertView.findViewById(R.id.fbsj);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JpNews news = listItems.get(position);
		listItemView.title.setText(news.getTitle());
		// getCreatedate already formats the epoch milliseconds as yyyy-MM-dd.
		listItemView.fbsj.setText(news.getCreatedate());
		return convertView;
	}

	static class ListItemView { // 自定义控件集合
		private TextView title;
		private TextView fbsj;// 发布时间
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
