/*
 * Pages a news list of one type into a pull-to-refresh list, and opens NewsDetailActivity with the
 * id of a tapped item. search asks HttpSearchNewsList for page page_goto and sets pause, so that
 * pull-up and scrolling cannot start a second request. onFinish appends the page to dataList,
 * which the adapter shows, then either advances the page or marks the list ended. research, run by
 * pull-down, starts again from page 1 with an empty list.
 */
package com.common.zixun;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.wediget.MyListView;
import com.common.jiepanxia.R;
import com.common.zixun.adapter.ZiXunAdapter;
import com.common.zixun.domain.News;
import com.common.zixun.domain.NewsList;
import com.common.zixun.http.HttpSearchNewsList;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends MyFrament implements OnHttpFinishListener {
	private List<News> dataList = new ArrayList<News>();
	private MyListView listView;
	private ZiXunAdapter adapter;
	private String type;
	/** The page request in flight; research cancels it, so its page never reaches the new list. */
	private HttpSearchNewsList searching;

	/** the fragment as the system restores it; its type comes from the kept arguments */
	public NewsFragment() {
	}

	/**
	 * type is sent as the first request argument. ZiXunFragment passes "1" or "2". It is kept in
	 * the arguments, so a fragment restored after its process or activity is recreated has it too.
	 */
	public NewsFragment(String type) {
		Bundle arguments = new Bundle();
		arguments.putString("type", type);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		type = getArguments().getString("type");
		view = inflater.inflate(R.layout.xiaoxi_fragment, container, false);
		main_content.addView(view);
		listView = (MyListView) main_content.findViewById(R.id.listview);
		listView.setFocusable(false);
		adapter = new ZiXunAdapter(getActivity(),appContext, dataList);
		// The footer is added before setAdapter, as older ListView versions accept footers only
		// then; it is the load-more prompt and is removed once the list ends.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyOnItemClickListener());
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				research();
			}
		});
		listView.setonRefresh_Listener(new MyListView.OnRefresh_Listener() {

			@Override
			public void onRefresh_() {
				// Pull-up loads the next page only while more may exist and no request is in
				// flight.
				if (!isend&&!pause)
					search();
			}
		});
		search();
		return messageLayout;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			default:
				break;
			}
		}
	};

	public void research() {
		listView.onRefreshComplete();
		// When the list had ended, the footer and scroll listener had been removed; both are put
		// back here so the new list can page again.
		if (isend) {
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener());
		}
		isend = false;
		if (searching != null) {
			searching.cancel(false);
		}
		// Pages start at 1; clearing dataList and notifying the adapter empties the shown list
		// before the first page arrives.
		page_goto = 1;
		dataList.clear();
		adapter.notifyDataSetChanged();
		search();
	}

	/* 数据列表加载 */
	private void search() {
		pause = true;
		searching = new HttpSearchNewsList(context, appContext, userID, this);
		searching.execute(type,page_goto+"",page_size);
	}

	@Override
	public void tryagain() {
		init();
		search();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpSearchNewsList) {
			HttpSearchNewsList request = (HttpSearchNewsList) http;
			// pause is cleared on failure too, and page_goto stays the same, so a retry asks for
			// the same page.
			pause = false;
			if (!request.isSuccess) {
				updateErrorView();
			} else {
				NewsList result = request.getResult();
				List<News> domains = result.getList();
				dataList.addAll(domains);
				adapter.notifyDataSetChanged();
				// A page counts as full only when it holds exactly page_size items: with page_size
				// "10", 10 items move on to page 2, while 7 or 0 items end the list and drop the
				// footer.
				if (domains.size() > 0
						&& domains.size() == Integer.parseInt(page_size)) {
					page_goto++;
				} else {
					isend = true;
					listView.setOnScrollListener(null);
					listView.removeFooterView(module_prompt_footer);
				}
				listView.onRefreshComplete();
				updateSuccessView();
			}
		}

	}
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			News detail = dataList.get(position);
			Intent intent = new Intent(context, NewsDetailActivity.class);
			intent.putExtra("id", detail.getId());
			startActivity(intent);
		}
	}

	class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Loads the next page when scrolling stops with the last adapter row visible, provided
			// the list has rows, has not ended and no request is in flight.
			if (view.getLastVisiblePosition() == view.getCount() - 1 && !isend
					&& !pause && view.getCount() > 0) {
				search();
			}
		}

	}
}
