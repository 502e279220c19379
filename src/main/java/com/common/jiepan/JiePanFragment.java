/*
 * Shows a pull-to-refresh, paged list of market commentary entries and keeps a date header in step
 * with the scrolled row. Logged-in users first get their followed varieties, and only then pages
 * of entries. Other users get pages for the exchange id last received by broadcast, and are sent
 * to the exchange picker when the tab opens. search starts each request, onFinish appends results
 * and decides whether more pages remain, and research resets paging. The shared flags pause and
 * isend gate load-more, so it sends no request while one is running or after the last page; a
 * second broadcast deducts a tip from the stored gold balance.
 */
package com.common.jiepan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.adapter.JiePanXiaoXiAdapter;
import com.common.jiepan.domain.JiePan;
import com.common.jiepan.domain.JiePanList;
import com.common.jiepan.http.HttpSearchJiePan;
import com.common.jiepan.http.HttpSearchJiePanUnLogin;
import com.common.jiepan.wediget.MyListView;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.usercenter.domain.AttentionVarietyList;
import com.common.usercenter.http.HttpSearchAttentionVarietyList;

import java.util.ArrayList;
import java.util.List;

/**
 * 解盘小溪
 *
 */
public class JiePanFragment extends MyFrament implements OnHttpFinishListener{

	private JiePanXiaoXiAdapter adapter;
	private TextView date,des;
	private MyListView listView;
	/**
	 * Backs the adapter. onFinish appends each page here and research empties it, so its order is
	 * the display order and the scroll listener can index it by row.
	 */
	private List<JiePan> dataList = new ArrayList<JiePan>();
	/**
	 * Exchange id sent with each logged-out page request; within this class it is set only by the
	 * picker broadcast, so it is null until one arrives.
	 */
	public String tradeid;
	private TextView qiehuan;
	
	/**
	 * While true, a logged-in search first fetches the followed varieties, and pages are requested
	 * only if that list is non-empty. It is cleared after the first such request, and set again if
	 * that request fails, so a retry asks for the list again.
	 */
	public boolean isfirst = true;

	/** The list request in flight; research cancels it, so its page never reaches the new list. */
	private HttpMain searching;
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.qiehuan:
			{
				// Logged-in users open the picker with isselect false, so it saves the choice to
				// the server; logged-out users get true, and the picker hands the chosen ids to
				// ApiClient.updateJiePanXiaoXi without saving.
				Intent intent = new Intent(context, JiaoYiSuoActivity.class);
				String islogin = CommentUtils.getIslogin(appContext);
				if(islogin != null && islogin.equals("true")){
					intent.putExtra("isselect", false);
				}else{
					intent.putExtra("isselect", true);
				}
				startActivity(intent);
			}
				break;
			}
		}
	};
	
	private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.jiepan_fragment, container, false);
		main_content.addView(view);
		date = (TextView) main_content.findViewById(R.id.date);
		qiehuan = (TextView) main_content.findViewById(R.id.qiehuan);
		listView = (MyListView) main_content.findViewById(R.id.listview);
		adapter = new JiePanXiaoXiAdapter(getActivity(),appContext, dataList, date,"0");
		// The footer stays while more pages may follow; onFinish removes it at the last page, and
		// research adds it back.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			public void onRefresh() {
				research();
			}
		});
		// Load-more runs only when no request is in flight (pause) and the last page has not
		// arrived (isend), so a fast scroll cannot ask for the same page_goto twice.
		listView.setonRefresh_Listener(new MyListView.OnRefresh_Listener(){
			public void onRefresh_() {
				if ((!isend) && (!pause)) {
					search();
				}
			}
		});
		// dis is used as an index into dataList, and the header shows that entry's publish date.
		listView.setonScroll_Listener(new MyListView.OnScroll_Listener(){
			public void onScroll_(int dis) {
				if (dataList.size() > dis) { // 防止越界异常
					JiePan jiePan = dataList.get(dis);
					date.setText(jiePan.getPublishDate());
				}
			}
		});
		qiehuan.setOnClickListener(onClickListener);
		des = (TextView) main_content.findViewById(R.id.des);
		// A logged-out user has nothing chosen yet, so the picker opens instead of a request and
		// the list is marked finished with a message; entries load only after the picker's
		// broadcast triggers research.
		String islogin = CommentUtils.getIslogin(appContext);
		if(islogin != null && islogin.equals("true")){
			search();
		}else{
			Intent intent = new Intent(context, JiaoYiSuoActivity.class);
			intent.putExtra("isselect", true);
			startActivity(intent);
			des.setVisibility(View.VISIBLE);
			des.setText("抱歉，目前您没有选择交易所品种，请点击右上角品种切换进行选择");
			isend = true;
			listView.removeFooterView(module_prompt_footer);
			updateSuccessView();
		}
		return messageLayout;
	}

	/**
	 * Restarts paging from page 1: the request in flight is cancelled, the list is emptied and the
	 * first page is requested. Reaching the last page had removed the footer, so it is added back
	 * and the adapter set again.
	 */
	public void research(){
		if(isend){
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
		}
		isend = false;
		if (searching != null) {
			searching.cancel(false);
		}
		page_goto = 1;
		dataList.clear();
		adapter.notifyDataSetChanged();
		search();
	}

	private void search() {
		// Set before every request, so load-more stays blocked until onFinish clears it.
		pause = true;
		String islogin = CommentUtils.getIslogin(appContext);
		if(islogin != null && islogin.equals("true")){
			// Once the followed-variety check has run, later calls, research included, go straight
			// to entry pages with page_goto as the page number.
			if(isfirst){
				searching = new HttpSearchAttentionVarietyList(context, appContext,userID, this);
				searching.execute();
				isfirst = false;
			}else{
				searching = new HttpSearchJiePan(context, appContext,userID, this);
				searching.execute(page_size, page_goto+ "");
			}
		}else{
			searching = new HttpSearchJiePanUnLogin(context, appContext,userID, this);
			searching.execute(page_size, page_goto+ "",tradeid);
		}
	}
	

	@Override
	public void tryagain() {
		init();
		search();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		IntentFilter intentFilter = new IntentFilter("BR_JIEPAN_XIAOXI");
		// Both receivers are registered once here and unregistered in onDestroy, so the picker's
		// and the tip dialog's broadcasts reach this tab while their screens cover it.
		registerAppReceiver(myBroadcastReceiver, intentFilter);
		//打赏
		IntentFilter intentFilter_dashang = new IntentFilter("BR_JIEPANDASHANG");
		registerAppReceiver(myBroadcastReceiver_dashang, intentFilter_dashang);
		super.onCreate(savedInstanceState);
	}

	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// The three-argument form with RECEIVER_NOT_EXPORTED, available from Android 13, keeps
		// broadcasts from other apps out; older versions take only the filter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(receiver, filter);
		}
	}
	
	@Override
	public void onDestroy() {
		context.unregisterReceiver(myBroadcastReceiver);
		//打赏
		context.unregisterReceiver(myBroadcastReceiver_dashang);
		super.onDestroy();
	}

	
	@Override
	public void onResume() {
		super.onResume();
	}
	

	@Override
	public void onFinish(HttpMain http) {
		// Page result for a logged-in user. A page of exactly page_size entries means more may
		// follow: with page_size "10", 10 entries move page_goto from 1 to 2, while 7 or 0 entries
		// set isend and drop the footer. If nothing at all has loaded, a no-entries message is
		// shown.
		if(http instanceof HttpSearchJiePan){
			des.setVisibility(View.GONE);
			HttpSearchJiePan request = (HttpSearchJiePan) http;
			pause = false;
			if(!request.isSuccess){
				updateErrorView();
			}else{
				JiePanList result = request.getResult();
				List<JiePan> domains = result.getList();
				dataList.addAll(domains);
				adapter.notifyDataSetChanged();
				if(domains.size() > 0 && domains.size() == Integer.parseInt(page_size)){
					page_goto++;
				}else{
					isend = true;
					listView.removeFooterView(module_prompt_footer);
				}
				listView.onRefreshComplete();
				if(dataList.size() == 0){
					des.setVisibility(View.VISIBLE);
					des.setText("该品种目前没有解盘信息，请选择其他品种");
					isend = true;
					listView.removeFooterView(module_prompt_footer);
				}
				updateSuccessView();
			}
			
		}else if(http instanceof HttpSearchJiePanUnLogin){
			des.setVisibility(View.GONE);
			HttpSearchJiePanUnLogin request = (HttpSearchJiePanUnLogin) http;
			pause = false;
			if(!request.isSuccess){
				updateErrorView();
			}else{
				JiePanList result = request.getResult();
				List<JiePan> domains = result.getList();
				dataList.addAll(domains);
				adapter.notifyDataSetChanged();
				if(domains.size() > 0 && domains.size() == Integer.parseInt(page_size)){
					page_goto++;
				}else{
					isend = true;
					listView.removeFooterView(module_prompt_footer);
				}
				listView.onRefreshComplete();
				if(dataList.size() == 0){
					des.setVisibility(View.VISIBLE);
					des.setText("该品种目前没有解盘信息，请选择其他品种");
					isend = true;
					listView.removeFooterView(module_prompt_footer);
				}
				updateSuccessView();
			}
		}else if(http instanceof HttpSearchAttentionVarietyList){
			HttpSearchAttentionVarietyList request = (HttpSearchAttentionVarietyList) http;
			if(request.isSuccess){
				updateSuccessView();
				AttentionVarietyList attentionVarietyList = request.getResult();
				if(attentionVarietyList.getList().size() == 0){
					des.setVisibility(View.VISIBLE);
					des.setText("抱歉，目前您没有选择交易所品种，请点击右上角品种切换进行选择");
					isend = true;
					listView.removeFooterView(module_prompt_footer);
					Intent intent = new Intent(context, JiaoYiSuoActivity.class);
					startActivity(intent);
				}else{
					des.setVisibility(View.GONE);
					searching = new HttpSearchJiePan(context, appContext,userID, this);
					searching.execute(page_size, page_goto+ "");
				}
				
			}else{
				isfirst = true;
				pause = false;
				updateErrorView();
			}
		}
	}
	
	
	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The picker's broadcast carries the chosen exchange id, and research reloads from
			// page 1 with it.
			tradeid = intent.getStringExtra("tradeid");
			research();
		}
	}
	
	// 用来监听滚动到最下面
	class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (view.getLastVisiblePosition() == (view.getCount() - 1)&& !isend&&!pause&&view.getCount()>0) {
				search();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		}
	}
	
	
	//打赏成功后，把用户的金币数刷新一下
	private MyBroadcastReceiver_dashang myBroadcastReceiver_dashang = new MyBroadcastReceiver_dashang();
	class MyBroadcastReceiver_dashang extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// num is the tip just paid, deducted from the stored gold total: a total of "100" and
			// num "5" store "95". Both strings must parse as integers or parseInt throws. The
			// adapter then gets the same amount.
			String num = intent.getStringExtra("num");
			User user = UserUtils.getUser(appContext, userID);
			int gold = Integer.parseInt(user.getGoldTotal());
			int reward = Integer.parseInt(num);
			user.setGoldTotal(gold-reward+ "");
			UserUtils.setUser(appContext, user);
			adapter.updateDaShang(num);
		}
	}


}
