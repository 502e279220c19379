/*
 * Lists what the user follows, loaded in one request, and shows the des text when that list comes
 * back empty. onCreate builds the list with a loading footer and calls search, which sends only
 * when pause is clear. onFinish appends the reply, ends paging by removing the footer and scroll
 * listener, and toggles des. research resets to page 1, clears the rows and searches again. If
 * paging had ended, it first restores the footer and scroll listener.
 */
package com.common.usercenter;

import android.content.Intent;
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
import com.common.usercenter.adapter.MyGuanZhuJiePanShiAdapter;
import com.common.usercenter.domain.FollowJiePanList;
import com.common.usercenter.domain.FollowJiepan;
import com.common.usercenter.http.HttpSearchFollowJiepanList;

import java.util.ArrayList;
import java.util.List;

public class MyGuanZhuJiePanShiActivity extends MainContentActivity implements OnHttpFinishListener
{
	private ListView listView;
	/**
	 * Backing list shared with the adapter; replies are appended to it.
	 */
	private List<FollowJiepan> datas = new ArrayList<FollowJiepan>();
	private MyGuanZhuJiePanShiAdapter adapter;
	private TextView des;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
    	view = inflater.inflate(R.layout.usercenter_guanzhujiepanshi_activity, null);
		main_content.addView(view);
		title.setText("解盘侠");
		this.initCommomData();
    	this.initViews();
    	this.search();
		this.initData();
		AppManager.getAppManager().addActivity(this);
	}
	private void initData()
	{
		
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}
	
	private void initCommomData()
	{
		this.getIntent();
	}
	public void initViews()
	{
		adapter = new MyGuanZhuJiePanShiAdapter(MyGuanZhuJiePanShiActivity.this, appContext, datas);
		listView = (ListView) findViewById(R.id.listview);
		// The footer is added before setAdapter, as older platform versions require.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		des = (TextView)findViewById(R.id.des);
	}
	
	private void research()
	{
		// isend means onFinish has removed the footer and scroll listener. They are put back, with
		// the adapter set again after the footer, before refetching.
		if(isend)
		{
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener());
		}
		this.isend = false;
		this.page_goto = 1;
		// Cleared so the next reply does not follow the old rows.
		datas.clear();
		adapter.notifyDataSetChanged();
		this.search();
	}
	private void search()
	{
		// Drops a call made while a request is still pending.
		if(!pause)
		{
			pause = true;
			// Sent with no arguments; the user id goes to the constructor.
			new HttpSearchFollowJiepanList(context,appContext,userID,this).execute();
		}
	}
	
	@Override
	public void tryagain()
	{
		this.search();
	}
	
	@Override
	public void onFinish(HttpMain http) 
	{
		if(http instanceof HttpSearchFollowJiepanList)
		{
			HttpSearchFollowJiepanList httpSearch = (HttpSearchFollowJiepanList)http;
			// Cleared whatever the outcome, so tryagain can send again.
			pause = false;
			if(!httpSearch.isSuccess)
			{
				this.updateErrorView();
			}else{
				FollowJiePanList detail = httpSearch.getResult();
				List<FollowJiepan> result = detail.getList();
				datas.addAll(result);
				adapter.notifyDataSetChanged();
				this.isend = true;
				listView.setOnScrollListener(null);
				listView.removeFooterView(module_prompt_footer);
				// des is shown only when the whole list is empty.
				if(datas.size() == 0)
				{
					des.setVisibility(View.VISIBLE);
				}else{
					des.setVisibility(View.GONE);
				}
				this.updateSuccessView();
			}
		}
	}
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
