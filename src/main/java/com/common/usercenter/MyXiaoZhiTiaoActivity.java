/*
 * Shows the current user's XiaoZhiTiao entries in a list loaded through HttpSearchQuestionList.
 * onCreate builds the list with a loading footer and starts the first search, and the base-class
 * pause flag allows only one request at a time. onFinish appends the results, then treats the load
 * as complete by setting isend and removing the footer and scroll listener. A
 * "BR_JIEPANSHI_XIAOZHITIAO" broadcast whose msgTransfer extra is "true" calls research, which
 * restores the footer, clears the list and loads again.
 */
package com.common.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.usercenter.adapter.UserXiaoZhiTiaoAdapter;
import com.common.usercenter.domain.XiaoZhiTiao;
import com.common.usercenter.domain.XiaoZhiTiaoList;
import com.common.usercenter.http.HttpSearchQuestionList;

import java.util.ArrayList;
import java.util.List;

public class MyXiaoZhiTiaoActivity extends MainContentActivity implements OnHttpFinishListener{

	private ListView listView;
	/**
	 * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
	 * refreshes the rows.
	 */
	private List<XiaoZhiTiao> datas = new ArrayList<XiaoZhiTiao>();
	private UserXiaoZhiTiaoAdapter adapter;
	/**
	 * Empty-state label, made visible only when a successful load leaves the list empty.
	 */
	private TextView des;
	//自己定义的一个广播接收者
	private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.usercenter_xiaozhitiao_activity, null);
		main_content.addView(view);
		this.title.setText("解盘侠");;
		initCommomData();
		initViews();
		this.search();
		initData();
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

	private void initCommomData() {
		Intent intent = this.getIntent();
	}

	
	public void initViews(){
		adapter = new UserXiaoZhiTiaoAdapter(this,appContext,datas);
		listView = (ListView)this.findViewById(R.id.listview);
		// The footer is added before setAdapter, which ListView footers need on older Android
		// versions.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);		
		des = (TextView)this.findViewById(R.id.des);
	}
	
	// 重新搜索数据
	private void research(){
		// After a finished load, onFinish has removed the footer and scroll listener, so they are
		// restored here before the list is cleared.
		if(isend){
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener());
		}
		this.isend = false;
		this.page_goto = 1;
		datas.clear();
		adapter.notifyDataSetChanged();
		search();
	}
	
	private void search(){
		// pause marks a request in flight and is cleared in onFinish, so calls made while a
		// request is running do nothing.
		if(!pause){
			pause = true;
			new HttpSearchQuestionList(context,appContext,userID,this).execute(userID);
		}		
	}
	
	@Override
	public void tryagain() {
		this.search();
	}
	

	@Override
	public void onStart() {
// 注册广播接收者
		IntentFilter intentFilter = new IntentFilter("BR_JIEPANSHI_XIAOZHITIAO");
		registerReceiver(myBroadcastReceiver, intentFilter);
		super.onStart();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(myBroadcastReceiver);
		super.onDestroy();
	}
	
			
	class ScrollListener implements AbsListView.OnScrollListener{     
	    @Override 
	    public void onScroll(AbsListView view, int firstVisibleItem,  
	            int visibleItemCount, int totalItemCount) { 
	    } 
	    @Override 
	    public void onScrollStateChanged(AbsListView view, int scrollState) {  
            // Loads more when the last position (the footer counts in getCount) is visible,
            // loading has not ended, no request is running and the list has items.
            if (view.getLastVisiblePosition() == view.getCount() - 1 && !isend && !pause && view.getCount()>0) {  
            	    search();
            }
	    }  
	}
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpSearchQuestionList){
			HttpSearchQuestionList httpSearchQuestionList = (HttpSearchQuestionList)http;
			// pause is cleared before the success check, so tryagain can run search again after a
			// failure.
			pause = false;
			if(!httpSearchQuestionList.isSuccess){
				this.updateErrorView();
			}else{									
				XiaoZhiTiaoList result = httpSearchQuestionList.getResult();		
				List<XiaoZhiTiao> domains = result.getList();							
				datas.addAll(domains);
				adapter.notifyDataSetChanged();
				// One response is the whole list, so loading is marked ended and the footer and
				// scroll listener are removed.
				isend = true;
				listView.setOnScrollListener(null);
				listView.removeFooterView(module_prompt_footer);
				
				if(datas.size()==0){
					des.setVisibility(View.VISIBLE);
				}else{
					des.setVisibility(View.GONE);
				}
				this.updateSuccessView();
			}
		}
	}
	
	/**
	 * 1.自定义广播接收者
	 */
	class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// 接收发过来的广播
			// 获取发过来的消息
			String msgTransfer = intent.getStringExtra("msgTransfer");
			// Only the exact string "true" triggers a reload. A missing extra gives null, which
			// does not match.
			if("true".equals(msgTransfer)){
				research();
			}
		}
		
		

	}

	
	
}
