/*
 * Shows a row of avatar images above a paged list of notices, both loaded over HTTP, with this
 * fragment as the listener for both requests. onCreateView wires pull-to-refresh to research,
 * load-more to search, and the qiehuan label to the next avatar page, then starts the first
 * request of each kind. onFinish tells the two responses apart by type. Notice pages are appended
 * to dataList, which the adapter shares, and a short page ends paging. Avatar responses rebuild
 * the row and advance or wrap the avatar page. The flags pause and pause_jiepanshi each block a
 * second request of their kind while one is running.
 */
package com.common.handan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.CircularImage;
import com.common.handan.adapter.HanDanAdapter;
import com.common.handan.domain.JiePanShi;
import com.common.handan.domain.JiePanShiList;
import com.common.handan.domain.Notice;
import com.common.handan.domain.NoticeList;
import com.common.handan.http.HttpSearchJiePanShi;
import com.common.handan.http.HttpSearchNoticeList;
import com.common.jiepan.wediget.MyListView;
import com.common.jiepanshicenter.JiePanShiCenterActivity;
import com.common.jiepanxia.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class HanDanFragment extends MyFrament implements OnHttpFinishListener {

	private LinearLayout touxiang_layout;
	private TextView qiehuan;
	private MyListView listView;
	private HanDanAdapter adapter;
	private List<Notice> dataList = new ArrayList<Notice>();
	/**
	 * pause_jiepanshi is true from search_jiepanshi until the avatar response arrives, so repeated
	 * qiehuan taps start only one request.
	 */
	public boolean isend_jiepanshi, pause_jiepanshi;
	/** The page request in flight; research cancels it, so its page never reaches the new list. */
	private HttpSearchNoticeList searching;

	// DisplayImageOptions
	private DisplayImageOptions options;
	private ImageLoader mImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated screen goes into the inherited main_content, but the inherited
		// messageLayout is what is returned as the fragment's view.
		view = inflater.inflate(R.layout.handan_activity, container, false);
		main_content.addView(view);
		touxiang_layout = (LinearLayout) main_content.findViewById(R.id.touxiang_layout);
		qiehuan = (TextView) main_content.findViewById(R.id.qiehuan);
		listView = (MyListView) main_content.findViewById(R.id.listview);
		listView.setFocusable(false);
		// The adapter holds dataList itself, so changes made here show up after
		// notifyDataSetChanged.
		adapter = new HanDanAdapter(getActivity(), appContext, dataList);
		// The footer is added before the adapter is set, which older ListView versions require.
		listView.addFooterView(module_prompt_footer);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				research();
			}
		});

		listView.setonRefresh_Listener(new MyListView.OnRefresh_Listener() {
			@Override
			public void onRefresh_() {
				// isend, pause and page_goto are inherited state; load-more does nothing once the
				// last page has arrived or while a page is loading.
				if (!isend && !pause) {
					search();
				}
			}
		});
		qiehuan.setOnClickListener(onClickListener);
		search();
		search_jiepanshi();
		mImageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_touxiang)
				.showImageForEmptyUri(R.drawable.default_touxiang).showImageOnFail(R.drawable.default_touxiang)
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		return messageLayout;
	}

	public void research() {
		listView.onRefreshComplete();
		// The footer was removed when the end was reached, so it is added back and the adapter is
		// set again before the list restarts at page 1.
		if (isend) {
			listView.addFooterView(module_prompt_footer);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(new ScrollListener());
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

	private void initJiePanShi(List<JiePanShi> list) {
		touxiang_layout.removeAllViews();
		if (list != null && list.size() > 0) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				JiePanShi jiePanShi = list.get(i);
				View view;
				// Only the first avatar uses the left-edge layout variant; the others share the
				// plain one.
				if (i == 0) {
					view = inflater.inflate(R.layout.jiepanshi_touxiang_left_layout, null);
				} else {
					view = inflater.inflate(R.layout.jiepanshi_touxiang_layout, null);
				}
				CircularImage image = (CircularImage) view.findViewById(R.id.touxiang);
				// Each listener keeps its own id, so a tap opens the centre for that avatar.
				image.setOnClickListener(new OnClick(jiePanShi.getId()));
				mImageLoader.displayImage(jiePanShi.getHeadimgUrl(), image, options);
				touxiang_layout.addView(view);
			}
		}
	}

	class OnClick implements View.OnClickListener {

		private String jpid;

		public OnClick(String jiePanShiId) {
			jpid = jiePanShiId;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, JiePanShiCenterActivity.class);
			intent.putExtra("jpid", jpid);
			startActivity(intent);
		}
	}

	private void search_jiepanshi() {
		if (!isend_jiepanshi && !pause_jiepanshi) {
			pause_jiepanshi = true;
			// Avatars are asked for four per page, the same count onFinish checks to decide
			// whether more pages follow.
			new HttpSearchJiePanShi(context, appContext, userID, this).execute(userID, "4", page_goto_jiepanshi + "");
		}
	}

	private void search() {
		// pause stays true until onFinish handles this request, whether it succeeds or fails.
		pause = true;
		searching = new HttpSearchNoticeList(context, appContext, userID, this);
		searching.execute(page_size, page_goto + "");
	}

	@Override
	public void tryagain() {
		// init is inherited and runs before the first page is requested again.
		init();
		search();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpSearchNoticeList) {
			HttpSearchNoticeList request = (HttpSearchNoticeList) http;
			pause = false;
			if (!request.isSuccess) {
				updateErrorView();
				return;
			}
			NoticeList result = request.getResult();
			List<Notice> domains = result.getList();
			dataList.addAll(domains);
			adapter.notifyDataSetChanged();
			// The page is full only if its size equals page_size. With page_size "10", 10 items
			// advance page_goto, while 7 or 0 set isend and drop the footer. A non-numeric
			// page_size would throw here.
			if (domains.size() <= 0 || domains.size() != Integer.parseInt(page_size)) {
				isend = true;
				listView.removeFooterView(module_prompt_footer);
			} else {
				page_goto++;
			}
			listView.onRefreshComplete();
			updateSuccessView();
		}
		if (http instanceof HttpSearchJiePanShi) {
			// The flag is cleared even on failure, so the next tap can retry.
			pause_jiepanshi = false;
			HttpSearchJiePanShi searchJiePanShi = (HttpSearchJiePanShi) http;
			if (searchJiePanShi.isSuccess) {
				JiePanShiList jiePanShiList = searchJiePanShi.getResult();
				List<JiePanShi> resultList = jiePanShiList.getList();
				initJiePanShi(resultList);
				// A short page wraps the avatar page back to 1, so qiehuan cycles. With 4 items
				// the page advances; with 3 the next request asks for page 1.
				if (resultList.size() <= 0 || resultList.size() != 4) {
					page_goto_jiepanshi = 1;
				} else {
					page_goto_jiepanshi++;
				}
			}
		}
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.qiehuan:
				search_jiepanshi();
				break;
			default:
				break;
			}
		}
	};

	class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// getCount includes the footer, so the next page loads once the footer row is visible
			// when scrolling changes state.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (!isend && !pause) {
					if (view.getCount() > 0) {
						search();
					}
				}
			}
		}
	}

	int page_goto_jiepanshi = 1;
}
