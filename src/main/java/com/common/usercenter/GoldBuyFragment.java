/*
 * Shows the user's gold purchase records as a paged list that grows as the user scrolls to the
 * bottom. search asks for page page_goto of size page_size and raises pause so the scroll listener
 * sends no second request. onFinish appends the page. A full page advances page_goto, while a
 * short or empty page marks the end and removes the scroll listener and the footer. The page state
 * and the views come from the base class.
 */
package com.common.usercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.usercenter.adapter.GoldBuyAdapter;
import com.common.usercenter.domain.UserGoldBuy;
import com.common.usercenter.domain.UserGoldBuyList;
import com.common.usercenter.http.HttpSearchUserGoldBuyList;

import java.util.ArrayList;
import java.util.List;

public class GoldBuyFragment extends MyFrament implements OnHttpFinishListener
{
	View.OnClickListener onClickListener =  new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.getId();
		}
	};
	
	private ListView listView;
	/**
	 * Backing list shared with the adapter. Pages are appended to it and never replace it.
	 */
	private List<UserGoldBuy> dataList = new ArrayList<UserGoldBuy>();
	private GoldBuyAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) 
	{
		super.onCreateView( inflater,  container,
	             savedInstanceState);
		
		view = inflater.inflate(R.layout.xiaoxi_fragment, container, false);
		main_content.addView(view);
		
		listView = (ListView) main_content.findViewById(R.id.listview);
		listView.setFocusable(false);
		adapter = new GoldBuyAdapter(getActivity(), appContext, dataList);
		// The footer is added before setAdapter, which older platform versions require for list
		// footers.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ScrollListener());
        
        search();
		// Returns the base class's layout, which now holds the inflated list.
		return messageLayout;
	}
	private void search()
	{
		pause = true;
		new HttpSearchUserGoldBuyList(context,appContext,userID,this).execute(userID,page_goto+"",page_size);
	}
	@Override
	public void tryagain()
	{
		// Calls the base class's init before fetching again.
		init();
		this.search();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}

	@Override
	public void onFinish(HttpMain http) 
	{
		if(http instanceof HttpSearchUserGoldBuyList)
		{
			HttpSearchUserGoldBuyList tmp = (HttpSearchUserGoldBuyList)http;
			// Cleared on both success and failure, so scrolling can request again.
			pause = false;
			if(!tmp.isSuccess)
			{
				this.updateErrorView();
			}else{
				UserGoldBuyList detail = tmp.getResult();
				List<UserGoldBuy> datas = detail.getList();
				dataList.addAll(datas);
				adapter.notifyDataSetChanged();
				// With page_size "10", ten records mean more may follow and page_goto advances.
				// Seven or zero records end paging.
				if(datas.size()>0 && datas.size() == Integer.parseInt(page_size))
				{
					page_goto ++;
				}else{
					this.isend = true;
					listView.setOnScrollListener(null);
					listView.removeFooterView(module_prompt_footer);
				}
				this.updateSuccessView();
			}
		}
	}
	class ScrollListener implements AbsListView.OnScrollListener{
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// A request is made only when the last row, which is the footer, is visible as the
			// scroll state changes.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (!isend && !pause && view.getCount()>0) {
					search();
				} 
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}
}
