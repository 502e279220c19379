/*
 * Lists a user's past gold-coin purchases in a ListView. The list given to the constructor is read
 * directly by getCount, getItem and getView, so changes made to that list show only after the
 * owner calls notifyDataSetChanged. getView inflates a row layout only when no recycled row is
 * offered, and otherwise reuses the holder kept in the recycled view's tag.
 */
package com.common.usercenter.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.jiepanxia.R;
import com.common.usercenter.domain.UserGoldBuy;

import java.util.List;

/**
 * 数据适配器
 */
public class GoldBuyAdapter extends BaseAdapter {
  
	 
	
	/**
	 * Holder for one row's three text views, stored as the row view's tag so a recycled row skips
	 * the findViewById lookups.
	 */
	static class ListItemView{   
		private TextView goldNum;
		private TextView orderSum;
		private TextView purchaseDate;
      }	

	/**
	 * 下面是logic代码
	 */
   private Activity context;
   private AppContext appContext;
   private LayoutInflater listContainer;    
   private List<UserGoldBuy> listItems;     
  
	/**
	 * 构造方法
	 * 
	 * @param context 上下文
	 */
	public GoldBuyAdapter(Activity context, AppContext appContext, List<UserGoldBuy> data) {
	    this.context = context;
	    this.appContext = appContext;
	    listContainer = LayoutInflater.from(context);
	    listItems = data;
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
		// The position doubles as the id, so an item's id changes whenever items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 ListItemView  listItemView = null;
		 // A null convertView means the ListView has no recycled row to offer; otherwise the
		 // holder attached at inflation time is read back from the tag.
		 if (convertView == null) {  
   			convertView = listContainer.inflate(R.layout.usercenter_goldbuy_item, null);
            listItemView = new ListItemView();
            listItemView.goldNum = ((TextView) convertView.findViewById(R.id.goldNum));
            listItemView.orderSum = ((TextView) convertView.findViewById(R.id.orderSum));
            listItemView.purchaseDate = ((TextView) convertView.findViewById(R.id.purchaseDate));
            convertView.setTag(listItemView);
         }else{
            listItemView = (ListItemView)convertView.getTag();
         }
		 final  UserGoldBuy goldBuy = listItems.get(position);
		 // All three fields are rewritten on every call because a recycled row still shows the
		 // previous item's values; a row reads, for example, "100金币", "￥30" and the date string as
		 // stored.
		 listItemView.goldNum.setText(goldBuy.getGoldNum() + "金币");
		 listItemView.orderSum.setText("￥"+goldBuy.getOrderSum());
		 listItemView.purchaseDate.setText(goldBuy.getPurchaseDate());
      return convertView;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			   
			default:
				break;
			}
		}
	};
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// The base class throws on a null observer, so this guard turns a null unregister into a
		// no-op.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	
	 
}
