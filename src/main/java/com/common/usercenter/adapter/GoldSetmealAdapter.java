/*
 * Shows gold-coin packages with a buy button on each row and starts checkout from it. A tap on a
 * row's button reads the package from the button's tag and sends an order-creation request for the
 * current user and that package. This adapter is registered as that request's listener, so the
 * result comes back to onFinish. On success onFinish opens the order payment screen with the new
 * order's id, code and formatted sum. Rows are recycled through a holder kept in each row view's
 * tag.
 */
package com.common.usercenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.DoubleUtils;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.OrderPayActivity;
import com.common.login.utils.CommentUtils;
import com.common.usercenter.domain.GoldSetmeal;
import com.common.usercenter.domain.OrderCreate;
import com.common.usercenter.http.HttpOrderCreate;

import java.util.List;

/**
 * 数据适配器
 */
public class GoldSetmealAdapter extends BaseAdapter implements OnHttpFinishListener{
  
	 
	
	/**
	 * Holder for one row's views, kept as the row's tag so recycled rows skip findViewById.
	 */
	static class ListItemView{   
		private TextView rmbNum;
		private TextView goldNum;
		private TextView btn_buy;
      }	

	/**
	 * 下面是logic代码
	 */
   private Activity context;
   private AppContext appContext;
   private LayoutInflater listContainer;    
   private List<GoldSetmeal> listItems;     
  
	/**
	 * 构造方法
	 * 
	 * @param context 上下文
	 */
	public GoldSetmealAdapter(Activity context, AppContext appContext, List<GoldSetmeal> data) {
	    this.context = context;
	    this.appContext = appContext;
	    listContainer = LayoutInflater.from(context);
	    listItems = data;
	}

	
	/**
	 * While true, buy taps send no request; it starts out false.
	 */
	private boolean pause;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		 ListItemView  listItemView = null;
		 if (convertView == null) {  
   			convertView = listContainer.inflate(R.layout.usercenter_goldsetmeal_item, null);
            listItemView = new ListItemView();
            listItemView.rmbNum = ((TextView) convertView.findViewById(R.id.rmbNum));
            listItemView.goldNum = ((TextView) convertView.findViewById(R.id.goldNum));
            listItemView.btn_buy = (TextView )convertView.findViewById(R.id.btn_buy);
            convertView.setTag(listItemView);
         }else{
            listItemView = (ListItemView)convertView.getTag();
         }
		 final  GoldSetmeal setmeal = listItems.get(position);
		 listItemView.rmbNum.setText( "￥"+setmeal.getRmbNum());
		 listItemView.goldNum.setText(setmeal.getGoldNum() + "金币");
		 // The package rides on the button itself so the shared listener knows which row was
		 // tapped; it is set again on every bind because a recycled button still carries the
		 // previous item.
		 listItemView.btn_buy.setTag(setmeal);
    	 listItemView.btn_buy.setOnClickListener(onClickListener);
      return convertView;
	}

	/**
	 * One listener serves every row; it tells views apart only by id and takes the row's data from
	 * the view's tag.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			   case R.id.btn_buy:
				   GoldSetmeal setmeal = (GoldSetmeal)v.getTag();
			      if (!pause)
			      {
				     // The request receives, in order, the user id from CommentUtils, the
				     // package's sourceId, "jb" and an empty string. The adapter itself is passed
				     // as the finish listener.
				     new HttpOrderCreate(context,appContext,"",GoldSetmealAdapter.this)
				     .execute(CommentUtils.getUserid(appContext) , setmeal.getSourceId(), "jb", "");
			      }
					break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		// Results of other request types are ignored, and a failed order creation opens nothing.
		if(http instanceof HttpOrderCreate){
			HttpOrderCreate orderCreate = (HttpOrderCreate)http;
			if(orderCreate.isSuccess){
				OrderCreate order = orderCreate.getResult();
				
				 Intent intent = new Intent(context, OrderPayActivity.class);
				 intent.putExtra("order_id", order.getOrderId());
				 intent.putExtra("order_no", order.getOrderCode());
				 
				 // orderSum arrives as a string and must parse as a double, otherwise parseDouble
				 // throws NumberFormatException before the payment screen opens.
				 String shifu =DoubleUtils.formatDouble5(Double.parseDouble(order.getOrderSum()));
				 intent.putExtra("allprice", shifu +"");	
				 intent.putExtra("shoping_des", "");	
				 // Launched from the Activity held since construction, with the order's id, code,
				 // formatted sum and an empty description as extras.
				 context.startActivity(intent);	
			}
			
		}
	}
	
	 
}
