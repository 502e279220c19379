/*
 * Hosts ZiXunFragment in a bare FragmentActivity, as the main screens hold it, and runs its tabs
 * against the Backend. The tests cover paged news lists with pull-to-refresh and load-more, the
 * news detail, an unknown news id, state restored after recreation, and the history tab's calendar
 * with its per-day messages and actions. Each test gets a fresh host from setUp. Tabs are switched
 * with click(), which idles the main looper so the switch is complete. Lists are read through the
 * header-wrapping adapter that MyListView and the other lists use.
 */
package com.common.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.ApiClient;
import com.common.jiepan.Tabs;
import com.common.jiepan.wediget.MyListView;
import com.common.jiepanxia.R;
import com.common.login.LoginActivity;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 * The 资讯 tab, ZiXunFragment in a host activity as the mains hold it, against the stand-in:
 * Z1 news lists and detail, Z2 history analysis by day.
 */
@RunWith(RobolectricTestRunner.class)
public class ZiXunTest extends WithBackend {
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
	/**
	 * Keeps the activity lifecycle so tests can recreate, pause or restart it; host must then be
	 * read again from the controller.
	 */
	private ActivityController<FragmentActivity> controller;
	private FragmentActivity host;

	@Before
	public void setUp() {
		// 主界面启动时初始化的图片加载器
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		// 手指操作的手机：列表处于触摸模式
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		host = controller.get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZiXunFragment()).commit();
		// Runs the add at once, so the fragment's views exist before the test looks for them.
		host.getSupportFragmentManager().executePendingTransactions();
	}

	/** the list of the tab's fragment: the index-th view in 资讯's content */
	private ListView tab(int index) {
		ViewGroup content = (ViewGroup) host.findViewById(R.id.content);
		// Each tab fragment adds its own view to content, in the order the tabs were opened.
		return (ListView) content.getChildAt(index).findViewById(R.id.listview);
	}

	private void click(int id) {
		host.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static int rows(ListView list) {
		// The cast expects every list here to carry header or footer views, so its adapter is
		// always the wrapper.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void newsListsPageRefreshAndOpenTheDetail() {
		final MyListView one = (MyListView) tab(0);
		Wait.until(() -> rows(one) == 10);
		// getView is called on the wrapping adapter, so header views count in the position.
		assertEquals("美联储维持利率不变，金价高位震荡", text(one.getAdapter().getView(1, null, one), R.id.title));
		// 下拉刷新从第一页重来，下一页还没到时也一样
		CountDownLatch busy = Wait.holdTasks();
		one.setSelection(one.getCount() - 1);
		ShadowLooper.idleMainLooper();
		// 0 is SCROLL_STATE_IDLE; coming to rest on the last row starts loading the next page.
		one.onScrollStateChanged(one, 0);
		one.setSelection(0);
		ShadowLooper.idleMainLooper();
		// A drag from y 10 to y 900 with the list at its top is a pull-down refresh.
		one.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		one.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 900, 0));
		one.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 900, 0));
		// The refresh empties the list at once, even though the next-page load is still queued.
		assertEquals(0, rows(one));
		busy.countDown();
		// Once the executor is freed, the list holds the first page again and not that page plus
		// page two.
		Wait.until(() -> rows(one) == 10);
		assertEquals("美联储维持利率不变，金价高位震荡", text(one.getAdapter().getView(1, null, one), R.id.title));
		// 滑到底加载下一页：第一类共 11 条，到头了去掉加载行
		one.setSelection(one.getCount() - 1);
		ShadowLooper.idleMainLooper();
		one.onScrollStateChanged(one, 0);
		// The first category has 11 items, so page two adds one row and the loading footer is
		// removed.
		Wait.until(() -> rows(one) == 11 && one.getFooterViewsCount() == 0);

		click(R.id.two_rb);
		final ListView two = tab(1);
		Wait.until(() -> rows(two) == 3);
		View row = two.getAdapter().getView(1, null, two);
		assertEquals("新手入门：什么是现货黄金", text(row, R.id.title));
		// The time is formatted in the default time zone, so the expected text is built with the
		// same pattern and not written out.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1718164800000L)), text(row, R.id.publishTime));
		// Position 1 on the wrapping adapter; the fragment must open NewsDetailActivity.
		two.performItemClick(row, 1, 0);
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());

		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
		final TextView titles = (TextView) detail.findViewById(R.id.titles);
		Wait.until(() -> titles.length() > 0);
		assertEquals("新手入门：什么是现货黄金", titles.getText().toString());
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1718164800000L));
		// describe is found through the decor view and joins the source name and the full time
		// with a bar.
		assertEquals("解盘侠学堂|" + time, text(detail.getWindow().getDecorView(), R.id.describe));
		Spanned body = (Spanned) ((TextView) detail.findViewById(R.id.content)).getText();
		assertTrue(body.toString().startsWith("新手入门：什么是现货黄金。"));
		// The HTML body's single picture becomes one ImageSpan.
		assertEquals(1, body.getSpans(0, body.length(), ImageSpan.class).length);
	}

	@Test
	public void newsListsComeBackWhenTheActivityIsRecreated() {
		Wait.until(() -> rows(tab(0)) == 10);
		controller.recreate();
		// recreate makes a new activity instance, so host is read again.
		host = controller.get();
		ViewGroup content = (ViewGroup) host.findViewById(R.id.content);
		// Every restored tab must show its first page again, not only the tab that was shown.
		for (int i = 0; i < content.getChildCount(); i++) {
			final ListView list = tab(i);
			Wait.until(() -> rows(list) == 10);
			assertEquals("美联储维持利率不变，金价高位震荡", text(list.getAdapter().getView(1, null, list), R.id.title));
		}
	}

	@Test
	public void unknownNewsIdShowsTheError() {
		// An id the backend does not know shows the error view and the backend's reason in a
		// toast.
		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
				new Intent().putExtra("id", "999")).setup().get();
		Wait.until(() -> detail.module_prompt_loading_error.getVisibility() == View.VISIBLE);
		assertEquals("操作失败！原因：该资讯不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void historyListsThePickedDaysMessagesWithTheirActions() throws Exception {
		// The history tab needs a signed-in user; see historySignedOutOpensLogin.
		Tabs.signIn(app, "13900000002", "user1234");
		click(R.id.three_rb);
		Wait.until(() -> host.findViewById(R.id.popupwindow_calendar) != null);
		// 翻回 2025 年 6 月，选 6 日
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so 5 is June; for example, from August 2025 the count is
		// 2025*12+7 − (2025*12+5) = 2 clicks back.
		for (int i = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - (2025 * 12 + 5); i > 0; i--) {
			host.findViewById(R.id.popupwindow_calendar_last_month).performClick();
		}
		assertEquals("2025年6月", text(host.getWindow().getDecorView(), R.id.popupwindow_calendar_month));
		host.findViewById(R.id.popupwindow_calendar).findViewWithTag("2025-06-06").performClick();
		host.findViewById(R.id.sure).performClick();
		final ListView list = tab(1);
		// The chosen day has five messages, and confirming hides the calendar popup.
		Wait.until(() -> rows(list) == 5);
		assertEquals(View.GONE, host.findViewById(R.id.ll_popup).getVisibility());

		// 献花
		View row = list.getAdapter().getView(0, null, list);
		final TextView flowers = (TextView) row.findViewById(R.id.flower_total);
		final String before = flowers.getText().toString();
		row.findViewById(R.id.layout_one).performClick();
		Wait.until(() -> !flowers.getText().toString().equals(before));
		// One tap on layout_one adds exactly one flower to the count shown.
		assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(flowers.getText().toString()));

		// 别的画面盖住又回来后，打赏只扣一次金币
		controller.pause().stop().restart().resume();
		// Reads the cached gold after the lifecycle round and before the reward call.
		int gold = Integer.parseInt(UserUtils.getUser(app, "2").getGoldTotal());
		// Gives a reward of 20, so the cached gold must drop by exactly that amount, for example
		// from 200 to 180.
		ApiClient.updateJiePanDaShang_(app, "20");
		ShadowLooper.idleMainLooper();
		assertEquals(String.valueOf(gold - 20), UserUtils.getUser(app, "2").getGoldTotal());

		// 再进历史解盘，换下上次的；今天（默认选中的日子）没有消息
		click(R.id.three_rb);
		final ViewGroup content = (ViewGroup) host.findViewById(R.id.content);
		// Opening history again replaces the earlier history view, so content still has two
		// children, not three.
		assertEquals(2, content.getChildCount());
		Wait.until(() -> content.getChildAt(1).findViewById(R.id.popupwindow_calendar) != null);
		View today = content.getChildAt(1);
		// Confirms the default day without choosing one; its empty result shows the main view with
		// no rows.
		today.findViewById(R.id.sure).performClick();
		Wait.until(() -> today.findViewById(R.id.main).getVisibility() == View.VISIBLE);
		assertEquals(0, rows(tab(1)));
	}

	@Test
	public void historySignedOutOpensLogin() {
		// With the login flag false, the history tab opens LoginActivity instead of its content.
		CommentUtils.setIslogin(app, "false");
		click(R.id.three_rb);
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
