/*
 * Shows the current user's notes as a list that loads page by page. onCreate registers a receiver
 * for "BR_JIEPANSHI_XIAOZHITIAO" and requests page 1; the scroll listener requests the next page
 * when the last row is reached; onFinish appends each page and either advances page_goto or marks
 * the end, removing the footer and the listener. A broadcast with msgTransfer "true" calls
 * research, which clears the list and starts again from page 1. The flags pause and isend,
 * together with page_goto and the field searching, are shared by these paths.
 */
package com.common.jiepanshicenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.adapter.JiePanShiXiaoZhiTiaoAdapter;
import com.common.jiepanshicenter.domain.XiaoZhiTiao;
import com.common.jiepanshicenter.domain.XiaoZhiTiaoList;
import com.common.jiepanshicenter.http.HttpSearchJiePanQuestionList;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

/**
 *@description:小纸条
 */
public class JiePanShiXiaoZhiTiaoActivity extends MainContentActivity implements OnHttpFinishListener{
	private JiePanShiXiaoZhiTiaoAdapter adapter;
	private List<XiaoZhiTiao> datas = new ArrayList<XiaoZhiTiao>();
	private ListView listView;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
	
	/**
	 * The request whose answer the list takes; an answer to an earlier one is dropped.
	 */
	private HttpSearchJiePanQuestionList searching;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = inflater.inflate(R.layout.jiepanshicenter_xiaozhitiao_activity, null);
		main_content.addView(view);
		title.setText("解盘侠");
		
		initCommomData();
		initViews();
		
		search();
		
		initData();
		
		IntentFilter intentFilter = new IntentFilter("BR_JIEPANSHI_XIAOZHITIAO");
		registerReceiver(myBroadcastReceiver, intentFilter);
		AppManager.getAppManager().addActivity(this);
	}


	private void initData() {
		
		
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}


	private void initCommomData(){
		this.getIntent();
		
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		adapter = new JiePanShiXiaoZhiTiaoAdapter(this, appContext, datas);
		listView = (ListView) findViewById(R.id.listview);
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		// The scroll listener drives paging; onFinish removes it and the footer once the last page
		// arrives.
		listView.setOnScrollListener(new ScrollListener()); 
		
	}
	
	
	/**
	 * Restarts paging from page 1.
	 */
	private void research(){
		if ( isend ) {
			// After the end, onFinish had removed the footer and the listener, so both are
			// attached again here.
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener()); 
		}
		
		isend = false;
		// Pages start at 1. Data is cleared before the new request so old and new items are not
		// mixed; a request still in flight is not waited for, its answer is dropped in onFinish.
		pause = false;
		page_goto = 1;
		datas.clear();
		adapter.notifyDataSetChanged();
		search();
	}
	
	
	private void search(){
		// pause blocks duplicate requests while one is in flight. It is reset in onFinish, and by
		// research, which drops the request in flight.
		if ( !pause ) {
			pause = true;
			searching = new HttpSearchJiePanQuestionList(context, appContext, userID, this);
			// Asks for page page_goto, as a string, of page_size items for userID.
			searching.execute(userID,page_size,page_goto + "");
		}
		
	}

	@Override
	public void tryagain() {
		search();
	}



	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(myBroadcastReceiver);
		super.onDestroy();
	}



	@Override
	public void onFinish(HttpMain http) {
		if ( http instanceof HttpSearchJiePanQuestionList && http == searching) {
			HttpSearchJiePanQuestionList searchQuestionList = (HttpSearchJiePanQuestionList)http;
			// pause is cleared before the success check, so after a failure tryagain or a scroll
			// can send the request again.
			pause = false;
			if (!searchQuestionList.isSuccess) {
				updateErrorView();
			}else{
				XiaoZhiTiaoList result = searchQuestionList.getResult();
				List<XiaoZhiTiao> domains = result.getList();
				datas.addAll(domains);
				adapter.notifyDataSetChanged();
				// A full page means more may follow: with page_size "10", 10 items move page_goto
				// to 2, while 7 or 0 items end paging. page_size must be a decimal integer string.
				if ( domains.size() > 0 && domains.size() == Integer.parseInt(page_size)) {
					page_goto ++;
				}else{
					isend = true;
					listView.setOnScrollListener(null); 
					listView.removeFooterView(module_prompt_footer);
				}
				updateSuccessView();
			}
		}
	}

	//接收广播
	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) { 
			String msgTransfer = intent.getStringExtra("msgTransfer");
			// Only the exact extra value "true" restarts the list; anything else, null included,
			// is ignored.
			if( "true".equals(msgTransfer)){
				research();
			}
		}
	}
	
	
	
	/**
	 * 滚动监听
	 */
	class ScrollListener implements AbsListView.OnScrollListener {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			//当前显示ListView的child item中的最后一个
			if (view.getLastVisiblePosition() == view.getCount()-1) {
				if ( !isend && !pause && view.getCount() > 0) {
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
