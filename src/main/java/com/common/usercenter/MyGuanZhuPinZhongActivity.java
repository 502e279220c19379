/*
 * Shows a grid of varieties that the user follows or unfollows by tapping. The list comes from one
 * request and is copied into dataList by initDatas. A tap sends a delete request for a selected
 * item or an add request for an unselected one, and keeps that item in variety. When the reply
 * succeeds, onFinish flips the item's selection, redraws the grid and calls
 * ApiClient.updateJiePanXiaoXi. The pause flag allows only one tap's request to be pending at a
 * time.
 */
package com.common.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.MyGridView;
import com.common.jiepanxia.R;
import com.common.usercenter.adapter.MyGuanZhuPinZhongAdapter;
import com.common.usercenter.domain.AttentionVariety;
import com.common.usercenter.domain.AttentionVarietyList;
import com.common.usercenter.http.HttpAddUserCategory;
import com.common.usercenter.http.HttpDeleteUserCategory;
import com.common.usercenter.http.HttpSearchAttentionVarietyList;

import java.util.ArrayList;
import java.util.List;

public class MyGuanZhuPinZhongActivity extends MainContentActivity implements
		OnHttpFinishListener {

	public MyGridView girdview;
	/**
	 * Last list reply, which initDatas copies into dataList.
	 */
	private AttentionVarietyList detail;
	/**
	 * Backing list shared with the grid's adapter.
	 */
	public List<AttentionVariety> dataList = new ArrayList<AttentionVariety>();
	public MyGuanZhuPinZhongAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater
				.inflate(R.layout.usercenter_guanzhupinzhong_activity, null);
		main_content.addView(view);
		title.setText("解盘侠");
		initViews();
		search();
		AppManager.getAppManager().addActivity(this);
	}

	private void search() {
		new HttpSearchAttentionVarietyList(context, appContext, "", this)
				.execute();
	}

	public void initViews() {
		girdview = (MyGridView) findViewById(R.id.girdview);
		adapter = new MyGuanZhuPinZhongAdapter(MyGuanZhuPinZhongActivity.this,
				appContext, dataList);
		girdview.setAdapter(adapter);
		girdview.setOnItemClickListener(new MyOnItemClickListener());
	}

	private void initDatas() {
		if (detail != null) {
			// Appends to dataList rather than replacing its contents.
			dataList.addAll(detail.getList());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void tryagain() {
		this.search();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.getId();
		}
	};

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpSearchAttentionVarietyList) {
			HttpSearchAttentionVarietyList r = (HttpSearchAttentionVarietyList) http;
			if (!r.isSuccess) {
				this.updateErrorView();
			} else {
				// The success view is shown before the rows are filled in.
				this.updateSuccessView();
				detail = r.getResult();
				initDatas();
			}
		} else if (http instanceof HttpDeleteUserCategory) {
			HttpDeleteUserCategory r = (HttpDeleteUserCategory) http;
			// pause, set by the tap that sent this request, is cleared on every outcome.
			pause = false;
			// On failure the item keeps its current selection.
			if (r.isSuccess) {
				// variety is the item this request was sent for; taps made before the response
				// were dropped, so it has not been replaced.
				variety.setSelect(false);
				adapter.notifyDataSetChanged();
				ApiClient.updateJiePanXiaoXi(appContext, "");
			}
		} else if (http instanceof HttpAddUserCategory) {
			HttpAddUserCategory r = (HttpAddUserCategory) http;
			pause = false;
			if (r.isSuccess) {
				variety.setSelect(true);
				adapter.notifyDataSetChanged();
				ApiClient.updateJiePanXiaoXi(appContext, "");
			}
		}
	}

	/**
	 * Item of the pending tap, read by onFinish when the reply arrives.
	 */
	AttentionVariety variety;

	class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (!pause) {
				pause = true;
				// position indexes dataList, the list the adapter shows.
				variety = dataList.get(position);
				// The current selection picks the request: a selected item is deleted and an
				// unselected one is added. The selection itself changes only when the reply
				// succeeds.
				if (variety.isSelect()) {
					new HttpDeleteUserCategory(context, appContext,
							MyGuanZhuPinZhongActivity.this.userID,
							MyGuanZhuPinZhongActivity.this).execute(variety
							.getTradeCategoryId());
				} else {
					new HttpAddUserCategory(context, appContext,
							MyGuanZhuPinZhongActivity.this.userID,
							MyGuanZhuPinZhongActivity.this).execute(variety
							.getTradeCategoryId());
				}
			}
		}

	}
}
