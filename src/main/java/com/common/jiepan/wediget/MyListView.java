/*
 * Drives pull-to-refresh from onTouchEvent and load-more from the scroll state. A state field
 * moves through DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and
 * changeHeaderViewByState redraws the header's arrow, spinner, text and padding on each change.
 * The view registers itself as its own scroll listener and forwards each event to the caller's
 * listener, and it wraps item clicks to shift positions past the header.
 */
package com.common.jiepan.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.common.wediget.scrollviewrefresh.IPullDownElastic;
import com.common.jiepanxia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新、滑到底加载更多的列表。
 * 刷新头 listview_head 平时藏在顶上（负的上边距），在列表顶部下拉超过头的高度后松手即刷新，
 * 调用方拿到数据后调 onRefreshComplete 收起。
 * 刷新头是 header，但对调用方不占位置：点击和 onScroll_ 给出的位置都从第一条数据算起。
 * 调用方 setOnScrollListener 设的监听与本控件自己的滚动处理并存。
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
	/** 手指移动距离与刷新头露出距离之比 */
	private static final int RATIO = 3;

	private LinearLayout headView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	/**
	 * Measured once in the constructor; used both to hide the header and as the scaled pull
	 * distance needed before release refreshes.
	 */
	private int headContentHeight;

	/**
	 * While REFRESHING, pull handling is skipped until onRefreshComplete returns the state to
	 * DONE.
	 */
	private int state = IPullDownElastic.DONE;
	/** 这次触摸是否从列表顶部开始（只有这样才能下拉） */
	private boolean isRecored;
	/**
	 * Touch Y at ACTION_DOWN; every move is measured from it.
	 */
	private int startY;

	private OnRefreshListener refreshListener;
	private OnRefresh_Listener refresh_Listener;
	private OnScroll_Listener scroll_Listener;
	/**
	 * The caller's listener; this view stays the real scroll listener and forwards to it.
	 */
	private OnScrollListener outerScrollListener;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_head, null);
		arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Measured with UNSPECIFIED specs before any layout so its natural height is known up
		// front.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headContentHeight = headView.getMeasuredHeight();
		// Negative top padding equal to the height pushes the header fully above the list top.
		headView.setPadding(0, -headContentHeight, 0, 0);
		// Not selectable, so the header is not treated as a clickable row.
		addHeaderView(headView, null, false);
		// Goes to super because the override below only stores the caller's listener; without this
		// the load-more and middle-position callbacks would never run.
		super.setOnScrollListener(this);
	}

	/** 调用方的滚动监听接在本控件自己的滚动处理之后 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		outerScrollListener = l;
	}

	/** 位置去掉刷新头再交给调用方，刷新头和底部的加载行不算数据行 */
	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With one header, the third data row arrives as position 3 and is passed on as 2.
				int row = position - getHeaderViewsCount();
				// Taps on the header or on footers fall outside this range and are dropped.
				if (row >= 0 && row < getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
					listener.onItemClick(parent, view, row, id);
				}
			}
		});
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停下来时最后一行已露出：到底了，加载下一页
		if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
				&& getLastVisiblePosition() == getCount() - 1 && refresh_Listener != null) {
			refresh_Listener.onRefresh_();
		}
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 可见行中间那一条的数据位置
		if (scroll_Listener != null) {
			// With first visible position 5, six visible rows and one header this gives 5 + 3 - 1
			// = 7; it is clamped at 0 when the header is the middle row.
			scroll_Listener.onScroll_(Math.max(0, firstVisibleItem + visibleItemCount / 2 - getHeaderViewsCount()));
		}
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no refresh listener set, or a refresh already running, touches go straight to
		// ListView.
		if (refreshListener != null && state != IPullDownElastic.REFRESHING) {
			int y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Position 0 is the header, so a pull is tracked only when the list is at its top
				// as the finger lands.
				isRecored = getFirstVisiblePosition() == 0;
				startY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				if (isRecored) {
					// Integer division damps the pull: a 240px drag moves the header 80px.
					int offset = (y - startY) / RATIO;
					// Dragging up, or back above the start point, hides the header again.
					if (offset <= 0) {
						changeHeaderViewByState(IPullDownElastic.DONE);
					} else {
						// With an 80px header, a 300px drag gives offset 100, past 80, so
						// releasing refreshes; a 150px drag gives 50 and only shows the pull hint.
						changeHeaderViewByState(offset >= headContentHeight
								? IPullDownElastic.RELEASE_To_REFRESH : IPullDownElastic.PULL_To_REFRESH);
						// Padding rises from minus the height toward positive values, sliding the
						// header down; past the full height it adds space above it.
						headView.setPadding(0, offset - headContentHeight, 0, 0);
						// Holding the selection at 0 keeps the list at its top, and returning true
						// stops ListView from also scrolling on this move.
						setSelection(0);
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Cleared so the next gesture must again start at the top.
				isRecored = false;
				if (state == IPullDownElastic.RELEASE_To_REFRESH) {
					changeHeaderViewByState(IPullDownElastic.REFRESHING);
					// The header stays fully shown in REFRESHING until the caller calls
					// onRefreshComplete.
					refreshListener.onRefresh();
				} else if (state == IPullDownElastic.PULL_To_REFRESH) {
					// Released short of the threshold: the header hides without a refresh.
					changeHeaderViewByState(IPullDownElastic.DONE);
				}
				break;
			}
		}
		// Reached by every event except a pull move that returned above.
		return super.onTouchEvent(event);
	}

	private void changeHeaderViewByState(int newState) {
		// Repeated moves within one state skip relabelling; the header padding is set by the move
		// handler on each event.
		if (newState == state) {
			return;
		}
		state = newState;
		switch (state) {
		case IPullDownElastic.RELEASE_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			// Turned 180 degrees once releasing would refresh.
			arrowImageView.setRotation(180);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setText("松开刷新");
			break;
		case IPullDownElastic.PULL_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			arrowImageView.setRotation(0);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setText("下拉刷新");
			break;
		case IPullDownElastic.REFRESHING:
			// Zero padding shows the whole header while loading.
			headView.setPadding(0, 0, 0, 0);
			arrowImageView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipsTextView.setText("正在刷新...");
			break;
		case IPullDownElastic.DONE:
			headView.setPadding(0, -headContentHeight, 0, 0);
			arrowImageView.setRotation(0);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setText("下拉刷新");
			break;
		}
	}

	/** 刷新完成：收起刷新头，记下更新时间 */
	public void onRefreshComplete() {
		// Set only when a refresh finishes, so the label shows the last completed refresh time.
		lastUpdatedTextView.setText("最近更新:" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		changeHeaderViewByState(IPullDownElastic.DONE);
	}

	/**
	 * Pulling only works once this is set; with null the touch handling stays off.
	 */
	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setonRefresh_Listener(OnRefresh_Listener refresh_Listener) {
		this.refresh_Listener = refresh_Listener;
	}

	public void setonScroll_Listener(OnScroll_Listener scroll_Listener) {
		this.scroll_Listener = scroll_Listener;
	}

	/** 下拉刷新 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/** 滑到底，加载下一页 */
	public interface OnRefresh_Listener {
		void onRefresh_();
	}

	/** 滚动时可见行中间那一条的数据位置 */
	public interface OnScroll_Listener {
		void onScroll_(int position);
	}
}
