/*
 * Robolectric tests for the 解盘 tab against the WithBackend fake server. A guest or signed-in user
 * goes from the tab to the exchange list, then to the variety picker, and saves 黄金T+D. The tab
 * then loads a first page of 10 messages and fetches the rest when the list's end is reached. pick
 * calls openExchange, which builds each screen from the intent the previous one started, so the
 * extras a screen reads are the ones the app really sent. firstPage and nextPage work out their
 * expected values from the backend's current message list, so a message a test adds is counted.
 */
package com.common.jiepan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.common.backend.JiePanApi;
import com.common.common.app.AppContext;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.jiepan.domain.JiaoYiSuo;
import com.common.jiepan.domain.JiePan;
import com.common.jiepan.domain.TradeCategory;
import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.main.MainYouKeActivity;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * J1 the 解盘 message list and J2 the exchange and variety picker, for a guest and a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class JiePanFragmentTest extends WithBackend {
	/**
	 * The Robolectric application; the login flags that Tabs and CommentUtils write to it are what
	 * the tab reads to choose between the guest and signed-in paths.
	 */
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	@Test
	public void guestPicksAVarietyAndPagesThroughItsMessages() {
		Tabs.signOut(app);
		// setup() runs create, start and resume, so the tab in R.id.content has already loaded and
		// made its first request.
		MainYouKeActivity main = Robolectric.buildActivity(MainYouKeActivity.class).setup().get();
		JiePanFragment tab = (JiePanFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
		assertEquals("抱歉，目前您没有选择交易所品种，请点击右上角品种切换进行选择", Tabs.text(tab.getView(), R.id.des));
		// getNextStartedActivity removes the intent it returns, so each started screen is checked
		// only once.
		Intent picker = shadowOf(tab.getActivity()).getNextStartedActivity();
		// A guest's picker gets isselect true; pick checks this flag again against the guest
		// argument.
		assertTrue(picker.getBooleanExtra("isselect", false));

		pick(picker, true, "黄金T+D");
		ListView list = (ListView) tab.getView().findViewById(R.id.listview);
		firstPage(list);
		nextPage(list);
	}

	@Test
	public void signedInUserFollowsAVarietyAndReadsItsMessages() throws Exception {
		Tabs.signIn(app, "13900000002", "user1234");
		final JiePanFragment tab = Tabs.host(new JiePanFragment());
		// nothing followed yet: the picker opens
		Wait.until(() -> shadowOf(tab.getActivity()).peekNextStartedActivity() != null);
		Intent picker = shadowOf(tab.getActivity()).getNextStartedActivity();

		pick(picker, false, "黄金T+D");
		// Saving as a signed-in user writes the choice to the server-side user record; "11" is the
		// category id that firstPage and nextPage filter on.
		assertEquals("[\"11\"]", backend.userBy("id", "2").get("followVarieties").toString());
		final ListView list = (ListView) tab.getView().findViewById(R.id.listview);
		firstPage(list);

		// an analyst posts; pulling the list down shows it first
		JsonObject posted = JiePanApi.of(backend).messages.get(0).deepCopy();
		posted.addProperty("id", "99");
		posted.addProperty("publishTime", "2025-06-07 08:00");
		JiePanApi.of(backend).messages.add(posted);
		// DOWN at y 10, then MOVE and UP at y 2000, drags far past the header's height, which
		// triggers a refresh.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 10 : 2000, 0));
		}
		// The isEmpty check keeps get(0) from throwing while the refresh has the list empty.
		Wait.until(() -> !Tabs.items(list, JiePan.class).isEmpty()
				&& "99".equals(Tabs.items(list, JiePan.class).get(0).getId()));
		// The expected newest time now comes from the added message, and nextPage's total counts
		// it too.
		firstPage(list);
		nextPage(list);

		// the picker again: the followed variety starts selected
		tab.getView().findViewById(R.id.qiehuan).performClick();
		Intent again = shadowOf(tab.getActivity()).getNextStartedActivity();
		SelectPinZhongActivity varieties = openExchange(again);
		// The followed variety comes back marked selected in the grid.
		assertTrue(((TradeCategory) varieties.girdview.getAdapter().getItem(0)).isSelect());
	}

	@Test
	public void aTipIsTakenFromTheGoldOnceAfterTheTabWasCoveredAndShownAgain() throws Exception {
		Tabs.signIn(app, "13900000002", "user1234");
		// The controller is kept so the test can drive the host's lifecycle after the tab is
		// added.
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
		Tabs.host(host, new JiePanFragment());
		// another screen covers the tab and is closed again
		host.pause().stop().restart().resume();
		// The balance is read from the user record stored on the device, which the tip is expected
		// to update.
		int gold = Integer.parseInt(UserUtils.getUser(app, "2").getGoldTotal());
		ApiClient.updateJiePanDaShang(app, "20");
		shadowOf(Looper.getMainLooper()).idle();
		// A drop of exactly 20 shows the tip was taken once, even though the tab was resumed a
		// second time.
		assertEquals(String.valueOf(gold - 20), UserUtils.getUser(app, "2").getGoldTotal());
	}

	@Test
	public void followedVarietiesRefusedShowTheErrorInTheListAndThePicker() {
		// signed in on the phone, but the server knows neither the account nor a session
		CommentUtils.setUserid(app, "99");
		CommentUtils.setIslogin(app, "true");
		HttpUtils.JSESSIONID = null;
		final JiePanFragment tab = Tabs.host(new JiePanFragment());
		Wait.until(() -> tab.module_prompt_loading_error.getVisibility() == View.VISIBLE);
		// The tab's pause flag must not stay set after the failed load.
		assertFalse(tab.pause);

		// The picker opened directly for exchange "1" gets the same refusal and shows its own
		// error view.
		final SelectPinZhongActivity varieties = Robolectric.buildActivity(SelectPinZhongActivity.class,
				new Intent().putExtra("tradeId", "1")).setup().get();
		Wait.until(() -> varieties.module_prompt_loading_error.getVisibility() == View.VISIBLE);
	}

	/** 上海黄金交易所 in the exchange list, then the variety ticked and saved */
	private void pick(Intent picker, boolean guest, String variety) {
		SelectPinZhongActivity varieties = openExchange(picker);
		// The default is !guest, so a missing extra fails the check in both cases.
		assertEquals(guest, varieties.getIntent().getBooleanExtra("isselect", !guest));
		assertEquals("上海黄金交易所", Tabs.text(varieties.findViewById(android.R.id.content), R.id.trade));
		GridView grid = varieties.girdview;
		// performItemClick with a null view is enough here because the grid's item listener is
		// what changes the selection.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (variety.equals(((TradeCategory) grid.getAdapter().getItem(i)).getTradeCategoryName())) {
				grid.performItemClick(null, i, i);
			}
		}
		// The sure button saves the choice and closes the picker; the test waits for isFinishing
		// because saving may go through the server first.
		varieties.findViewById(R.id.sure).performClick();
		Wait.until(varieties::isFinishing);
	}

	private SelectPinZhongActivity openExchange(Intent picker) {
		assertEquals(JiaoYiSuoActivity.class.getName(), picker.getComponent().getClassName());
		final Activity exchanges = Robolectric.buildActivity(JiaoYiSuoActivity.class, picker).setup().get();
		final ListView list = (ListView) exchanges.findViewById(R.id.listview);
		// The backend seeds two exchanges; the first row is 上海黄金交易所, whose id "1" the next step
		// expects.
		Wait.until(() -> Tabs.items(list, JiaoYiSuo.class).size() == 2);
		Tabs.clickText(Tabs.row(list, 0), "上海黄金交易所");
		Intent intent = shadowOf(exchanges).getNextStartedActivity();
		assertEquals("1", intent.getStringExtra("tradeId"));
		final SelectPinZhongActivity varieties = Robolectric.buildActivity(SelectPinZhongActivity.class, intent).setup().get();
		// Three varieties belong to this exchange in the seeded data.
		Wait.until(() -> varieties.dataList.size() == 3);
		return varieties;
	}

	/** 10 messages of 黄金T+D, the newest first */
	private void firstPage(final ListView list) {
		Wait.until(() -> Tabs.items(list, JiePan.class).size() == 10);
		String newest = "";
		for (JsonObject m : JiePanApi.of(backend).messages) {
			// Comparing publishTime strings follows time order because they are fixed-width and
			// year-first.
			if ("11".equals(m.get("tradeCategoryId").getAsString()) && m.get("publishTime").getAsString().compareTo(newest) > 0) {
				newest = m.get("publishTime").getAsString();
			}
		}
		List<JiePan> page = Tabs.items(list, JiePan.class);
		assertEquals(newest, page.get(0).getPublishTime());
		for (JiePan message : page) {
			assertEquals("黄金T+D解盘室", message.getRoomName());
		}
	}

	/** the rest of them (3 or 4) when the list's end is reached */
	private void nextPage(final ListView list) {
		// The count covers every category-11 message in the backend, so after the second page the
		// list must hold all of them.
		final int total = (int) JiePanApi.of(backend).messages.stream()
				.filter(m -> "11".equals(m.get("tradeCategoryId").getAsString())).count();
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Wait.until(() -> Tabs.items(list, JiePan.class).size() == total);
	}
}
