/*
 * Tests MyListView on its own, with 30 plain text rows in a bare activity and two listeners that
 * log their calls into calls. It checks three things: a pull down past the header asks for a
 * refresh and shows the right tips, reaching the last row asks for more while a caller's own
 * scroll listener still runs, and item click positions leave out the header row.
 */
package com.common.jiepan.wediget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.common.jiepanxia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyListViewTest {
	private MyListView list;
	private List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new MyListView(activity, null);
		List<String> rows = new ArrayList<String>();
		// Thirty rows run past the screen, so the end is reached only after setSelection.
		for (int i = 0; i < 30; i++) {
			rows.add("第" + i + "条");
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		list.setonRefreshListener(new MyListView.OnRefreshListener() {
			public void onRefresh() {
				calls.add("refresh");
			}
		});
		list.setonRefresh_Listener(new MyListView.OnRefresh_Listener() {
			public void onRefresh_() {
				calls.add("more");
			}
		});
		activity.setContentView(list);
		// Idling runs layout, so the header has a real height for the drag distances below.
		ShadowLooper.idleMainLooper();
	}

	private void touch(int action, float y) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
	}

	@Test
	public void pullDownPastHeaderRefreshesUntilComplete() {
		View head = list.findViewById(R.id.head_contentLayout);
		TextView tips = (TextView) list.findViewById(R.id.head_tipsTextView);
		touch(MotionEvent.ACTION_DOWN, 10);
		// The move goes well past the header's height, so the tip switches to 松开刷新 before the
		// finger is lifted.
		touch(MotionEvent.ACTION_MOVE, 10 + head.getHeight() * 3 + 30);
		assertEquals("松开刷新", tips.getText().toString());
		touch(MotionEvent.ACTION_UP, 10 + head.getHeight() * 3 + 30);
		assertEquals("[refresh]", calls.toString());
		assertEquals("正在刷新...", tips.getText().toString());

		list.onRefreshComplete();
		// A negative top padding hides the header again once the refresh is complete.
		assertTrue(((View) head.getParent()).getPaddingTop() < 0);
		assertTrue(((TextView) list.findViewById(R.id.head_lastUpdatedTextView)).getText().toString().startsWith("最近更新:"));
	}

	@Test
	public void endReachedLoadsMoreAndCallerScrollListenerStillRuns() {
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				calls.add("caller");
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
		// At the top of the list an idle scroll state reaches only the caller's listener; no
		// "more" is logged.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("[caller]", calls.toString());

		list.setSelection(list.getCount() - 1);
		ShadowLooper.idleMainLooper();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// At the end, the list logs "more" first and then passes the event on to the caller's
		// listener.
		assertEquals("[caller, more, caller]", calls.toString());
	}

	@Test
	public void itemClickPositionsSkipTheHeader() {
		final int[] clicked = { -1 };
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked[0] = position;
			}
		});
		// Position 1 is the first data row after the header, and the listener receives it as 0.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(0, clicked[0]);
	}
}
