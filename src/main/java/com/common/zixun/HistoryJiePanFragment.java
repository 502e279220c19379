/*
 * Shows a paged list of JiePan items for a date picked on a calendar and keeps it in step with app
 * broadcasts. onCreateView builds the list and leaves calendar setup to the handler. The confirm
 * button calls search, which starts HttpSearchHistoryNewsList with date, page_goto and page_size;
 * onFinish appends each returned page to dataList. The pause flag blocks a second scroll-triggered
 * load while one runs, and isend stops loading after a short page. One broadcast resets paging
 * through research; another deducts a reward from the stored user's gold.
 */
package com.common.zixun;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.KCalendar;
import com.common.jiepan.adapter.JiePanXiaoXiAdapter;
import com.common.jiepan.domain.JiePan;
import com.common.jiepan.domain.JiePanList;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.UserUtils;
import com.common.zixun.http.HttpSearchHistoryNewsList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("HandlerLeak")
public class HistoryJiePanFragment extends MyFrament implements OnHttpFinishListener {

	private ListView listView;
	private JiePanXiaoXiAdapter adapter;

	private TextView dateView;

	private LinearLayout layout_calendar;
	private LinearLayout ll_popup;
	private KCalendar calendar;
	/**
	 * Null until initCalendar fills in today's date as yyyy-MM-dd; calendar clicks overwrite it,
	 * and search sends it as the first request parameter.
	 */
	private String date = null;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			initCalendar();
		}
	};

	private TextView sure;
	
	private LinearLayout main;//列表

	public View onCreateView(LayoutInflater inflaters, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflaters, container, savedInstanceState);
		view = inflaters.inflate(R.layout.zixun_historyjiepan_fragment, container, false);
		main_content.addView(view);

		main = (LinearLayout) main_content.findViewById(R.id.main);

		dateView = (TextView) main_content.findViewById(R.id.date);
		listView = (ListView) main_content.findViewById(R.id.listview);
		listView.setFocusable(false);
		adapter = new JiePanXiaoXiAdapter(getActivity(), appContext, dataList, dateView, "1");

		// The footer is added before setAdapter, as older Android ListViews require; onFinish
		// removes it once the last page has arrived.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ScrollListener());

		sure = (TextView) main_content.findViewById(R.id.sure);
		sure.setOnClickListener(onClickListener);

		// 等待片面完成再初始化日历
		new Thread() {
			public void run() {
				try {
					sleep(0L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msgMessage = handler.obtainMessage();
				msgMessage.sendToTarget();
				super.run();
			}
		}.start();

		return messageLayout;
	}

	private void initCalendar() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		date = sdf.format(new Date());
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		layout_calendar = (LinearLayout) view.findViewById(R.id.calendar);
		View views = inflater.inflate(R.layout.popupwindow_calendar_all, null);
		layout_calendar.addView(views);
		// 日历标题年月
		final TextView popupwindow_calendar_month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
		calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
		popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
		if (date != null) {
			// In a yyyy-MM-dd string the year is the text before the first '-' and the month is
			// the text between the first and last '-', so a month field "03" parses to 3.
			int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
			int month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
			popupwindow_calendar_month.setText(years + "年" + month + "月");
			calendar.showCalendar(years, month);
			calendar.setCalendarDayBgColor(date, R.drawable.calendar_date_focused);
		}
		calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

			public void onCalendarClick(int row, int col, String dateFormat) {
				int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
				// A click on a day outside the shown month pages the calendar instead of selecting
				// that day. Showing month 5, a day in month 4 gives 5-4=1 and goes back. Showing
				// month 1, a day in month 12 gives 1-12=-11 and also goes back. Showing month 12,
				// a day in month 1 gives 1-12=-11 in the second test and goes forward.
				if (calendar.getCalendarMonth() - month == 1//跨年跳转
						|| calendar.getCalendarMonth() - month == -11) {
					calendar.lastMonth();

				} else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
						|| month - calendar.getCalendarMonth() == -11) {
					calendar.nextMonth();

				} else {
					// Only a click inside the shown month changes the selection; it updates date
					// but starts no request until the confirm button is pressed.
					calendar.removeAllBgColor();
					calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
					date = dateFormat;//最后返回给全局 date
				}

			}

		});

		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
			public void onCalendarDateChanged(int year, int month) {
				popupwindow_calendar_month.setText(year + "年" + month + "月");
			}
		});

		RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
		popupwindow_calendar_last_month.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				calendar.lastMonth();
			}

		});

		RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
		popupwindow_calendar_next_month.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				calendar.nextMonth();
			}
		});
		updateSuccessView();
	}

	/**
	 * Starts over from page 1. If the last page was reached, onFinish had removed the footer and
	 * scroll listener, so they are put back first, and the adapter is set again after the footer.
	 * Old rows are cleared and the list refreshed before the new request.
	 */
	private void research() {
		//若已加载到底部，重新加上底部加载行
		if(isend){
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener());
		}
		isend=false;
		page_goto = 1;
		dataList.clear();
		adapter.notifyDataSetChanged();
		search();
	}

	/**
	 * Sets pause so scroll events cannot start another load until onFinish clears it. page_goto
	 * and dataList are kept as they are; research is the path that resets them.
	 */
	private void search() {
		pause = true;
		new HttpSearchHistoryNewsList(context, appContext, userID, HistoryJiePanFragment.this).execute(this.date, page_goto+"", page_size);
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure:
				search();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void tryagain() {
		init();
		search();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The receivers are registered once here and unregistered in onDestroy, so the tip
		// dialog's broadcast reaches this tab while the dialog covers it.
		IntentFilter intentFilter = new IntentFilter("BR_JIEPAN_XIAOXI");
		registerAppReceiver(myBroadcastReceiver, intentFilter);
		IntentFilter intentFilter1 = new IntentFilter("BR_JIEPANDASHANG_");
		registerAppReceiver(myBroadcastReceiver_dashang, intentFilter1);
		super.onCreate(savedInstanceState);
	}

	/**
	 * From TIRAMISU on, a runtime-registered receiver must state whether it is exported;
	 * RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
	 */
	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onDestroy() {
		context.unregisterReceiver(myBroadcastReceiver);
		context.unregisterReceiver(myBroadcastReceiver_dashang);

		super.onDestroy();
	}

	private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
	private MyBroadcastReceiver_dashang myBroadcastReceiver_dashang = new MyBroadcastReceiver_dashang();

	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any BR_JIEPAN_XIAOXI broadcast reloads the list from the first page.
			research();
		}

	}

	class MyBroadcastReceiver_dashang extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String num = intent.getStringExtra("num");
			// A missing or non-numeric num extra makes parseInt throw NumberFormatException, and
			// the broadcast is then ignored. Otherwise the reward is taken from the saved user's
			// gold total, so a total of "100" with num "20" stores "80", and the adapter receives
			// the raw num string.
			int reward;
			try {
				reward = Integer.parseInt(num);
			} catch (NumberFormatException e) {
				return;
			}
			User user = UserUtils.getUser(appContext, userID);
			int gold = Integer.parseInt(user.getGoldTotal());
			user.setGoldTotal(gold - reward + "");
			UserUtils.setUser(appContext, user);
			adapter.updateDaShang(num);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// 当不滚动时
			if (view.getLastVisiblePosition() == view.getCount() - 1 && !isend // 是否还有数据，有的话就继续加载数据
					&& !pause && view.getCount() > 0) // 是否还有执行中的请求,有的话就不继续加载数据
			{
				search();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// The date header follows the row in the middle of the visible range: first 4 with 5
			// visible gives row 6. The size check skips positions past dataList, such as the
			// footer.
			int i=firstVisibleItem+visibleItemCount/2;
			if(dataList.size()>i){
				JiePan jiePan=dataList.get(i);
				dateView.setText(jiePan.getPublishDate());
			}
		}
	}
	@Override
	public void onFinish(HttpMain http) {
		// Only history search requests are handled. pause is cleared on success and failure alike,
		// so scrolling can retry, and the list is shown and the calendar popup hidden either way.
		if (http instanceof HttpSearchHistoryNewsList) {
			final HttpSearchHistoryNewsList request = (HttpSearchHistoryNewsList) http;
			pause = false;
			main.setVisibility(View.VISIBLE);
			ll_popup.setVisibility(View.GONE);
			if (!request.isSuccess) {
				updateErrorView();
			} else {
				JiePanList result = request.getResult();
				List<JiePan> domains = result.getList();
				dataList.addAll(domains);
				adapter.notifyDataSetChanged();
				// A full page means more may follow. With page_size "10", 10 items advance
				// page_goto, while 7 or 0 items end paging and drop the footer and scroll listener
				// until research restores them.
				if (domains.size() > 0 // 继续加载数据
						&& domains.size() == Integer.parseInt(page_size)) {
					page_goto++;
				} else {
					// 提示数据已经加载完成
					isend = true;
					listView.setOnScrollListener(null);
					listView.removeFooterView(module_prompt_footer);
				}
				updateSuccessView();
			}

		}

	}

	/**
	 * Declared last but initialized with the other fields at construction, before onCreateView
	 * hands it to the adapter.
	 */
	private List<JiePan> dataList = new ArrayList<JiePan>();

}
