package com.common.handan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.common.app.AppContext;
import com.common.handan.domain.Notice;
import com.common.jiepan.Tabs;
import com.common.jiepanshicenter.JiePanShiCenterActivity;
import com.common.jiepanxia.R;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/**
 * J4: 喊单, the trade calls and the row of recommended analysts, for 小散 (5 follow tickets).
 * Newest calls: 1 paid 8 tickets, 4 paid 2 tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class HanDanFragmentTest extends WithBackend {
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	@Test
	public void tradeCallsPageUnlockWithTicketsAndAnalystsRowPages() throws Exception {
		Tabs.signIn(app, "13900000002", "user1234");
		final HanDanFragment tab = Tabs.host(new HanDanFragment());
		final ListView list = (ListView) tab.getView().findViewById(R.id.listview);
		final LinearLayout analysts = (LinearLayout) tab.getView().findViewById(R.id.touxiang_layout);
		// The first page holds 10 calls, and the analysts row shows its first 4 of 5.
		Wait.until(() -> Tabs.items(list, Notice.class).size() == 10 && analysts.getChildCount() == 4);

		// 5 analysts, 4 a row: the switch shows the fifth, then the first four again
		tab.getView().findViewById(R.id.qiehuan).performClick();
		Wait.until(() -> analysts.getChildCount() == 1);
		tab.getView().findViewById(R.id.qiehuan).performClick();
		Wait.until(() -> analysts.getChildCount() == 4);
		analysts.getChildAt(0).findViewById(R.id.touxiang).performClick();
		// getNextStartedActivity consumes this intent, so the one read after tapping answer is the
		// next one started.
		Intent profile = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(JiePanShiCenterActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("1", profile.getStringExtra("jpid"));

		// 8 tickets are more than 小散 has; 2 unlock the call, also when the 8 ticket one is tapped
		// again while that is being paid
		ShadowToast.reset();
		Tabs.row(list, 1).findViewById(R.id.see).performClick();
		Wait.until(() -> "您的跟单券不足，请在个人中心-兑换跟单券".equals(ShadowToast.getTextOfLatestToast()));
		View locked = Tabs.row(list, 4);
		assertEquals(View.GONE, locked.findViewById(R.id.layout_content).getVisibility());
		assertEquals("2", Tabs.text(locked, R.id.paynum));
		locked.findViewById(R.id.see).performClick();
		// This is the 8 ticket call, tapped while the 2 ticket one is still being paid; it must
		// stay locked (isPay "1" below).
		Tabs.row(list, 1).findViewById(R.id.see).performClick();
		// isPay "0" marks the unlocked call, and "1" marks the one still locked.
		Wait.until(() -> "0".equals(Tabs.items(list, Notice.class).get(4).getIsPay()));
		assertEquals("1", Tabs.items(list, Notice.class).get(1).getIsPay());
		View open = Tabs.row(list, 4);
		assertEquals(View.VISIBLE, open.findViewById(R.id.layout_content).getVisibility());
		assertEquals("买入", Tabs.text(open, R.id.tradeType));
		assertEquals("止损:383.50", Tabs.text(open, R.id.lossPt));
		// 小散's 5 tickets less the 2 paid leave 3.
		assertEquals("3", backend.userBy("id", "2").get("dbillTotal").getAsString());
		assertEquals("2", backend.userBy("id", "1").get("dbillTotal").getAsString());

		open.findViewById(R.id.answer).performClick();
		assertEquals("hd", shadowOf(tab.getActivity()).getNextStartedActivity().getStringExtra("problemType"));

		// the list pulled down while its next page is still on its way starts over with page 1 only
		String newest = Tabs.items(list, Notice.class).get(0).getId();
		// The next page's request cannot finish until busy is counted down, so the pull lands
		// while it is pending.
		CountDownLatch busy = Wait.holdTasks();
		toTheEnd(list);
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// DOWN at y 10, then MOVE and UP at y 2000, drags far past the header, so the release
			// refreshes.
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 10 : 2000, 0));
		}
		// The refresh empties the list at once, before the held page comes back.
		assertEquals(0, Tabs.items(list, Notice.class).size());
		busy.countDown();
		// Only page 1 arrives, 10 items; the held page 2 must not be appended to it.
		Wait.until(() -> !tab.pause && Tabs.items(list, Notice.class).size() == 10);
		assertEquals(newest, Tabs.items(list, Notice.class).get(0).getId());

		// Paging still works after the restart: page 2 brings the 11th call.
		toTheEnd(list);
		Wait.until(() -> Tabs.items(list, Notice.class).size() == 11);
	}

	/** the list scrolled to its end, where the next page is asked for */
	private static void toTheEnd(ListView list) {
		// Idling lets the layout bring the last row on screen before the idle scroll state is
		// reported.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}
}
