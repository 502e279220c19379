/*
 * Shows the list of gold packages, loaded in a single request. onCreateView sets up the list with
 * a loading footer and calls search. onFinish appends the reply to the adapter's list, marks
 * paging as ended and removes the footer.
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
import com.common.usercenter.adapter.GoldSetmealAdapter;
import com.common.usercenter.domain.GoldSetmeal;
import com.common.usercenter.domain.GoldSetmealList;
import com.common.usercenter.http.HttpSearchGoldSetMealList;

import java.util.ArrayList;
import java.util.List;

public class GoldSetmealFragment extends MyFrament implements OnHttpFinishListener
{
	View.OnClickListener onClickListener =  new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.getId();
		}
	};
	
	private ListView listView;
	/**
	 * Backing list shared with the adapter; the reply's items are appended to it.
	 */
	private List<GoldSetmeal> dataList = new ArrayList<GoldSetmeal>();
	private GoldSetmealAdapter adapter;
	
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
		adapter = new GoldSetmealAdapter(getActivity(), appContext, dataList);
		// The footer goes in before setAdapter, as older platform versions require.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
        
        search();
		return messageLayout;
	}
	private void search()
	{
		// pause marks a request in flight, and onFinish clears it.
		pause = true;
		// Sends page_goto and page_size, although onFinish treats the reply as the whole list.
		new HttpSearchGoldSetMealList(context,appContext,userID,this).execute(userID,page_goto+"",page_size);
	}
	@Override
	public void tryagain()
	{
		// Calls the base class's init before requesting again.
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
		if(http instanceof HttpSearchGoldSetMealList)
		{
			HttpSearchGoldSetMealList tmp = (HttpSearchGoldSetMealList)http;
			// Cleared whatever the outcome.
			pause = false;
			if(!tmp.isSuccess)
			{
				this.updateErrorView();
			}else{
				GoldSetmealList detail = tmp.getResult();
				List<GoldSetmeal> datas = detail.getList();
				dataList.addAll(datas);
				adapter.notifyDataSetChanged();
				// the whole list arrives in one response, so paging ends here
				this.isend = true;
				listView.setOnScrollListener(null);
				listView.removeFooterView(module_prompt_footer);
				this.updateSuccessView();
			}
		}
	}
	/**
	 * Requests more rows when the last row is reached, unless paging has ended or a request is
	 * pending.
	 */
	class ScrollListener implements AbsListView.OnScrollListener{
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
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
