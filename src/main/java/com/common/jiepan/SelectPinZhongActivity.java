/*
 * Lets the user pick one or more varieties of an exchange in a grid and confirm them. For a
 * logged-in user the followed varieties are fetched first and preselect matching entries once the
 * exchange's category list arrives; a logged-out user gets the category list directly. Tapping an
 * entry toggles its selected flag. The confirm button joins the selected ids and either hands them
 * to ApiClient.updateJiePanXiaoXi or saves them to the server, then closes this screen and
 * JiaoYiSuoActivity, the save path only after the save succeeds.
 */
package com.common.jiepan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.MyGridView;
import com.common.jiepan.adapter.SelectPinZhongAdapter;
import com.common.jiepan.domain.TradeCategory;
import com.common.jiepan.domain.TradeCategoryList;
import com.common.jiepan.http.HttpSaveTradeSetInfo;
import com.common.jiepan.http.HttpSearchTradeCategoryList;
import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.usercenter.domain.AttentionVariety;
import com.common.usercenter.domain.AttentionVarietyList;
import com.common.usercenter.http.HttpSearchAttentionVarietyList;

import java.util.ArrayList;
import java.util.List;

/**
 * 品种选择
 * 
 *
 */
public class SelectPinZhongActivity extends MainContentActivity implements OnHttpFinishListener{

	/**
	 * Exchange id from the launching intent, sent with the category request and with the save.
	 */
	private String tradeId;
	private TextView trade;
	TradeCategory clicked;
	/**
	 * The user's followed varieties; stays null for a logged-out user, so initDatas preselects
	 * nothing.
	 */
	AttentionVarietyList followed;
	public SelectPinZhongAdapter adapter;
	public MyGridView girdview;
	private TextView sure;
	/**
	 * From the intent extra, false when absent. When true, confirming passes the ids to
	 * ApiClient.updateJiePanXiaoXi and sends no save request.
	 */
	private boolean isselect;
	
	public List<TradeCategory> dataList = new ArrayList<TradeCategory>();

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
			{
				// Joins the ids of all selected entries in grid order with commas, so ids 3 and 7
				// become "3,7"; an empty result means nothing is selected.
				String tradeCategoryId = "";
				for(TradeCategory category:dataList){
					if(category.isSelect()){
						if(tradeCategoryId.equals("")){
							tradeCategoryId = tradeCategoryId+category.getTradeCategoryId();
						}else{
							tradeCategoryId = tradeCategoryId+","+category.getTradeCategoryId();
						}
					}
				}
				
				if("".equals(tradeCategoryId)){
					appContext.showHanderMessage("请选择品种");
				}else{
					if(isselect){
						ApiClient.updateJiePanXiaoXi(appContext,tradeCategoryId);
						appManager.finishActivity(JiaoYiSuoActivity.class);
						finish();
					}else{
						// pause keeps a second tap from sending another save while one is in
						// flight. onFinish clears it, so a failed save can be sent again.
						if (!pause) {
							pause = true;
							new HttpSaveTradeSetInfo(context,appContext,userID, SelectPinZhongActivity.this).execute(tradeCategoryId,tradeId);
						}
					}
				}
			}
				break;
			}
		}
	};
	
	private TradeCategoryList categoryList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view = inflater.inflate(R.layout.jiepan_selectpinzhong_activity, null);
		main_content.addView(view);
		
		title.setText("品种选择");
		
		tradeId = getIntent().getStringExtra("tradeId");
		isselect = getIntent().getBooleanExtra("isselect",false);
		
		initViews();
		search();
		
		AppManager.getAppManager().addActivity(this);
	}

	/**
	 * For a logged-in user the followed list comes first and its onFinish branch requests the
	 * categories, so preselection data is ready before initDatas runs.
	 */
	private void search() {
		String islogin = CommentUtils.getIslogin(getApplicationContext());
		if(islogin != null && islogin.equals("true")){
			new HttpSearchAttentionVarietyList(context, appContext,"", this).execute();
		}else{
			new HttpSearchTradeCategoryList(context, appContext,"", this).execute(tradeId);
		}
	}

	public void initViews() {
		trade = (TextView) findViewById(R.id.trade);
		girdview = (MyGridView) findViewById(R.id.girdview);
		adapter = new SelectPinZhongAdapter(this, appContext,dataList);
		girdview.setAdapter(adapter);
		girdview.setOnItemClickListener(new MyOnItemClickListener());
		sure = (TextView) findViewById(R.id.sure);
		sure.setOnClickListener(onClickListener);
	}
	
	/**
	 * Marks each category whose id matches a followed variety as selected, then adds the whole
	 * category list to dataList and shows the exchange name; it runs after each successful
	 * category request.
	 */
	private void initDatas() {
		if (categoryList != null) {
			trade.setText(categoryList.getTrade());
			if(followed != null && followed.getList() != null){
				for(AttentionVariety variety:followed.getList()){
					for(TradeCategory tradeCategory:categoryList.getList()){
						if(variety.getTradeCategoryId().equals(tradeCategory.getTradeCategoryId())){
							tradeCategory.setSelect(true);
						}
					}
				}
			}
			dataList.addAll(categoryList.getList());
			adapter.notifyDataSetChanged();
		}
	}
	
	// 条目点击事件
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// position is the grid position, which indexes dataList directly since the adapter shows
			// that same list.
			clicked = dataList.get(position);
			// Flips the entry's selected flag; the confirm button reads these flags straight from
			// dataList.
			if(clicked.isSelect()){
				clicked.setSelect(false);
			}else{
				clicked.setSelect(true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void tryagain() {
		search();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpSearchTradeCategoryList){
			HttpSearchTradeCategoryList request = (HttpSearchTradeCategoryList) http;
			if(!request.isSuccess){
				updateErrorView();
			}else{
				updateSuccessView();
				categoryList = request.getResult();
				initDatas();
			}
		}else if(http instanceof HttpSaveTradeSetInfo){
			HttpSaveTradeSetInfo request = (HttpSaveTradeSetInfo) http;
			// pause is cleared on both outcomes; a failed save leaves the screen open with the
			// selection intact, so confirm can be tapped again.
			pause = false;
			if(request.isSuccess){
				// After a save, updateJiePanXiaoXi gets an empty string in place of the ids, which
				// were already sent with the save.
				ApiClient.updateJiePanXiaoXi(appContext,"");
				appManager.finishActivity(JiaoYiSuoActivity.class);
				finish();
			}
		}else if(http instanceof HttpSearchAttentionVarietyList){
			HttpSearchAttentionVarietyList request = (HttpSearchAttentionVarietyList) http;
			// On failure the error view is shown; its retry asks for the followed varieties again.
			if(request.isSuccess){
				followed = request.getResult();
				new HttpSearchTradeCategoryList(context, appContext,"", this).execute(tradeId);
			}else{
				updateErrorView();
			}
		}
	}
}
