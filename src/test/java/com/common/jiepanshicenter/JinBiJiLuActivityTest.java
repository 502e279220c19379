package com.common.jiepanshicenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.jiepanxia.R;
import com.common.testutil.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** C5: the analyst's gold records by kind, 10 a page, the next page when the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class JinBiJiLuActivityTest extends AnalystTestBase {

	@Test
	public void pagesTheTradeCallRecordsThenShowsTheTips() {
		// myIndex is static and outlives a test, so each test sets the starting tab itself.
		JinBiJiLuActivity.myIndex = 1;
		JinBiJiLuActivity activity = Robolectric.buildActivity(JinBiJiLuActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		Wait.until(() -> rows(list) == 10);
		View first = row(list, 0);
		assertEquals("夜盘侠", ((TextView) first.findViewById(R.id.titile)).getText().toString());
		assertEquals("2金币", ((TextView) first.findViewById(R.id.jinbi)).getText().toString());
		// The time is shown as stored, down to the second.
		assertEquals("2025-06-04 21:08:36", ((TextView) first.findViewById(R.id.time_notice)).getText().toString());

		// scrolled to the end: the second page brings the last two
		list.setSelection(list.getCount() - 1);
		Wait.until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		// Idle scroll at the last row asks for the next page.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Twelve rows: the first page of ten plus the last two.
		Wait.until(() -> rows(list) == 12);

		activity.findViewById(R.id.three_rb).performClick();
		// Tab three sets myIndex to 3, and its list holds a single tip.
		Wait.until(() -> JinBiJiLuActivity.myIndex == 3 && rows(visibleList(activity)) == 1);
		View tip = row(visibleList(activity), 0);
		assertEquals("阿强", ((TextView) tip.findViewById(R.id.titile)).getText().toString());
		assertEquals("10金币", ((TextView) tip.findViewById(R.id.jinbi)).getText().toString());
	}

	@Test
	public void recreatedFromItsSavedStateShowsItsTabOnce() {
		JinBiJiLuActivity.myIndex = 1;
		ActivityController<JinBiJiLuActivity> controller = Robolectric.buildActivity(JinBiJiLuActivity.class).setup();
		controller.get().findViewById(R.id.three_rb).performClick();
		Wait.until(() -> rows(visibleList(controller.get())) == 1);

		// as on a rotation: the framework restores both tabs' fragments and the third tab shows
		controller.recreate();
		ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.content);
		Wait.until(() -> rows(visibleList(controller.get())) == 1);
		// Two children: tab one's fragment hidden and tab three's shown.
		assertEquals(2, content.getChildCount());
		assertEquals(View.GONE, content.getChildAt(0).getVisibility());
		assertEquals("阿强", ((TextView) row(visibleList(controller.get()), 0).findViewById(R.id.titile)).getText().toString());
	}

	/** data rows: without the pull-to-refresh header and the loading footer */
	private static int rows(ListView list) {
		// Returns -1 when no tab shows, so a wait on a row count cannot match before a list
		// appears.
		return list == null ? -1 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static View row(ListView list, int i) {
		// Adapter positions include the header, so the data index is shifted by the header count.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** the list of the tab on show (the fragments of the other tabs are hidden) */
	private static ListView visibleList(JinBiJiLuActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
				return (ListView) content.getChildAt(i).findViewById(R.id.listview);
			}
		}
		return null;
	}
}
