/*
 * Shows GoldBuy coin records as rows of three texts: the record's nick as the title, its
 * consumption number with a 金币 suffix, and its record date. Rows are recycled through a
 * ListItemView holder kept in the view tag. The adapter reads the caller's list directly, so the
 * row count follows that list.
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
import com.common.jiepanshicenter.domain.GoldBuy;
import com.common.jiepanxia.R;

import java.util.List;

public class JinBiJiLuAdapter extends BaseAdapter{

	private Activity context;
	private LayoutInflater listContainer;
	private List<GoldBuy> listItems;
	private AppContext appContext;
	
	public JinBiJiLuAdapter(Activity context, AppContext appContext, List<GoldBuy> listItems) {
		this.context = context;
		this.appContext = appContext;
		this.listContainer = LayoutInflater.from(context);
		this.listItems = listItems;
	}
	
	public void onDestory(){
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
		ListItemView  listItemView = null;
		if (convertView == null) {
			// Uses the xiaoxi_item layout; the time text is bound to R.id.time_notice.
			convertView = listContainer.inflate(R.layout.xiaoxi_item, null);
			listItemView = new ListItemView();
			listItemView.titile=(TextView)convertView.findViewById(R.id.titile);
			listItemView.jinbi=(TextView)convertView.findViewById(R.id.jinbi);
			listItemView.time=(TextView)convertView.findViewById(R.id.time_notice);
			convertView.setTag(listItemView);
		}else {
			listItemView = (ListItemView)convertView.getTag();
		}
		GoldBuy record=listItems.get(position);
		listItemView.titile.setText(record.getNick());
		// String concatenation turns the value into text, so a consumption of 30 shows as "30金币"
		// and a null value shows as "null金币".
		listItemView.jinbi.setText(record.getConsumptionNum()+"金币");
		listItemView.time.setText(record.getRecordDate());
		return convertView;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	};
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Ignores a null observer instead of passing it on to the base observable, which rejects
		// null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
	
	static class ListItemView{
		private TextView titile;
		private TextView jinbi;
		private TextView time;
	}

}
