/*
 * Shows one paged list of gold records for the source id given at construction. search requests
 * page page_goto of size page_size for userID and that id, and sets pause. onFinish clears pause
 * and appends the page to dataList. A full page advances page_goto; anything shorter marks the end
 * and removes the footer and the scroll listener. ScrollListener calls search again when the list
 * reaches its last row with no request pending and no end reached.
 */
package com.common.jiepanshicenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.adapter.JinBiJiLuAdapter;
import com.common.jiepanshicenter.domain.GoldBuy;
import com.common.jiepanshicenter.domain.GoldBuyList;
import com.common.jiepanshicenter.http.HttpSearchGoldBuyList;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

public class JinBiJiLuFragment extends MyFrament implements OnHttpFinishListener{
	
	private List<GoldBuy> dataList=new ArrayList<GoldBuy>();
	private ListView listView;
	private JinBiJiLuAdapter adapter;
	private String sourseId;

	/**
	 * For the framework, which recreates the fragment from its arguments when the activity is
	 * restored.
	 */
	public JinBiJiLuFragment() {
	}
	
	/**
	 * Stores the id in the arguments too, so a fragment the framework rebuilds through the empty
	 * constructor still gets it back in onCreateView.
	 */
	public JinBiJiLuFragment(String sourseId) {
		this.sourseId=sourseId;
		Bundle args=new Bundle();
		args.putString("sourseId", sourseId);
		setArguments(args);
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Read from the arguments so both constructors lead to the same value.
		sourseId=getArguments().getString("sourseId");
	    this.view=inflater.inflate(R.layout.xiaoxi_fragment, container, false);
	    main_content.addView(this.view);
		listView=(ListView)this.main_content.findViewById(R.id.listview);
		listView.setFocusable(false);

		adapter=new JinBiJiLuAdapter(getActivity(), appContext, dataList);
		// The footer goes in before setAdapter, which older platform versions require for footers.
		listView.addFooterView(module_prompt_footer);

		listView.setAdapter(adapter);
		
		
		listView.setOnScrollListener(new ScrollListener());
		
		search();
		
		return this.messageLayout;
	}
	
	private void search(){
		// Blocks scroll-triggered loads until onFinish clears it, so at most one request from this
		// fragment runs at once.
		pause=true;
		new HttpSearchGoldBuyList(context, appContext, userID,this).execute(userID,sourseId,page_goto+"",page_size);
	}
	
	@Override
	public void tryagain(){
		init();
		search();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}
	

	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpSearchGoldBuyList){
			HttpSearchGoldBuyList searchGoldBuyList=(HttpSearchGoldBuyList)http;
			// Cleared before the success check, so a failed request does not stop later loads.
			pause=false;
			if(!searchGoldBuyList.isSuccess){
				updateErrorView();
				return;
			}
			GoldBuyList result=searchGoldBuyList.getResult();
		    List<GoldBuy> domains=result.getList();
		    
		    dataList.addAll(domains);
		    adapter.notifyDataSetChanged();
		    // a full page means more records may follow
		    if(domains.size()>0&&domains.size()==Integer.parseInt(page_size)){
		    	page_goto++;
		    }else{
		    	isend=true;
		    	listView.setOnScrollListener(null);
		    	listView.removeFooterView(module_prompt_footer);
		    }
		    
		    updateSuccessView();
		}
	}
	// loads the next page when the list is scrolled to its end
	class ScrollListener implements AbsListView.OnScrollListener{

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {
            int lastItem = view.getLastVisiblePosition();
            // getCount includes the footer, so the footer row being visible triggers the load.
            // This runs only when the scroll state changes, not on every scroll movement.
            if (lastItem == view.getCount() - 1&&!isend&&!pause&&view.getCount()>0)
            {
            	search();
            }
		}
	}
	
	View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			}
		}
	};

}
