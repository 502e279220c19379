/*
 * Shows a list of JiaoYiSuo records, loaded by HttpSearchJiaoYiSuo, in a ListView inside
 * MainContentActivity's content area. onCreate reads the isselect flag, builds the adapter over
 * the shared datas list and starts a search. On success, onFinish appends the reply to datas and
 * marks loading finished: it sets isend, drops the scroll listener and removes the footer. The
 * inherited pause flag blocks a second request while one is running and is cleared in onFinish.
 */
package com.common.jiepan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.adapter.JiaoYiSuoAdapter;
import com.common.jiepan.domain.JiaoYiSuo;
import com.common.jiepan.domain.JiaoYiSuoList;
import com.common.jiepan.http.HttpSearchJiaoYiSuo;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

public class JiaoYiSuoActivity extends MainContentActivity implements
		OnHttpFinishListener {

	private ListView listView;
	private JiaoYiSuoAdapter adapter; 
	private List<JiaoYiSuo> datas = new ArrayList<JiaoYiSuo>();
	/**
	 * Passed to the adapter; taken from the "isselect" intent extra, which defaults to false when
	 * absent.
	 */
	private boolean isselect;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.jiepan_jiaoyisuo_activity, null);
		main_content.addView(view);
		title.setText("解盘侠");
		// Must run before initViews, because the adapter is built with isselect.
		initCommomData();
		initViews();
		search();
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
	
	
	/**
	 * 初始化一些共同数据
	 */
	private void initCommomData() {
		isselect =  getIntent().getBooleanExtra("isselect", false);
	}

	public void initViews() {
		
		adapter = new JiaoYiSuoAdapter(this, appContext, datas,isselect);
		listView = (ListView) findViewById(R.id.listview);
		// The footer is added before setAdapter and stays until a successful reply removes it.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
	}

	/**
	 * Restarts loading from page 1. If a previous load had finished, the footer, adapter and
	 * scroll listener are restored first. Then datas is emptied and the adapter refreshed before a
	 * new search starts.
	 */
	private void research() {
		if (isend) {
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener());
		}
		isend = false;
		page_goto = 1;
		datas.clear();
		adapter.notifyDataSetChanged();
		search();
	}

	private void search() {
		// Does nothing while a request is running; pause is set here and cleared in onFinish.
		if (!pause) {
			pause = true;
			new HttpSearchJiaoYiSuo(context, appContext, userID, this).execute();
		}
	}

	@Override
	public void tryagain() {
		search();
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpSearchJiaoYiSuo) {
			HttpSearchJiaoYiSuo request = ((HttpSearchJiaoYiSuo) http);
			// Cleared before either branch, so tryagain can start a new request after an error.
			pause = false;
			if (!request.isSuccess) {
				updateErrorView();
			} else {
				JiaoYiSuoList result = request.getResult();
				List<JiaoYiSuo> domains = result.getList();
				// Replies are appended rather than replacing datas; research clears the list
				// before reloading.
				datas.addAll(domains);
				adapter.notifyDataSetChanged();
				// The whole list counts as loaded after one reply, so scrolling requests nothing
				// more.
				isend = true;
				listView.setOnScrollListener(null);
				listView.removeFooterView(module_prompt_footer);
				updateSuccessView();
			}
		}
	}

	class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Fires when the last row, footer included, is visible. With 10 rows plus the footer,
			// getCount is 11, so the last visible position must be 10.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (!isend && !pause && view.getCount() > 0) {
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
