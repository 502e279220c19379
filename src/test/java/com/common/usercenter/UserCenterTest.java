/*
 * Exercises the user-centre screens against the Backend as user 2, who is signed in before each
 * test through the real login client. Each test opens a screen with Robolectric and waits with
 * Wait.until, which pumps the main looper while requests run. It then checks what the screen shows
 * and what the backend's user record holds afterwards. The record is fetched once into `me`, and
 * later reads of it see the backend's changes. Some tests call the API clients directly to set up
 * follows, questions and answers, and U6 signs in as the analyst and back again to do so. Every
 * test shares one backend per class, so counts such as gold are read at the start rather than
 * assumed.
 */
package com.common.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.backend.JiePanApi;
import com.common.backend.JpsCenterApi;
import com.common.common.app.AppContext;
import com.common.common.http.ApiClient;
import com.common.common.wediget.KCalendar_;
import com.common.jiepanxia.R;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepanshicenter.JiePanShiCenterActivity;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanxia.wxapi.OrderPayActivity;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.main.MainUserActivity;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The user centre's screens (U1–U6) as the signed-in user 小散 (id 2) uses them, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends WithBackend {
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
	/**
	 * The backend's record for user 2, read at each step, so assertions see the gold and tickets
	 * the backend has changed.
	 */
	private JsonObject me;

	@Before
	public void signIn() throws Exception {
		signIn("13900000002", "user1234");
		me = backend.userBy("id", "2");
		// the main (MainCenterActivity) sets up the image loader before any user-centre screen opens
		if (!ImageLoader.getInstance().isInited()) {
			// ImageLoader is a process-wide singleton, so only the first test in the JVM
			// initialises it.
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		}
	}

	/**
	 * Logs in over HTTP, which sets the session, then stores the user in the local cache and its
	 * id in preferences, where the screens look for the signed-in user.
	 */
	private void signIn(String number, String password) throws Exception {
		User user = LoginApiClient.login(app, number, password);
		UserUtils.setUser(app, user);
		CommentUtils.setUserid(app, user.getId());
	}

	/** the user main's menu rows open the user-centre screens */
	@Test
	public void userMainRowsOpenTheUserCentre() {
		ActivityController<MainUserActivity> main = Robolectric.buildActivity(MainUserActivity.class).setup();
		int[] rows = { R.id.layout_jinbi, R.id.layout_gendanquan, R.id.layout_qiandao, R.id.layout_guanzhupinzhong,
				R.id.layout_guanzhujiepanshi, R.id.layout_xiaozhitiao };
		Class<?>[] screens = { MyJinBiActivity.class, ExchangeTicketActivity.class, QianDaoActivity.class,
				MyGuanZhuPinZhongActivity.class, MyGuanZhuJiePanShiActivity.class, MyXiaoZhiTiaoActivity.class };
		// Clears the intents recorded during setup, so each getNextStartedActivity below returns
		// only the screen opened by its own row tap.
		shadowOf(main.get()).clearNextStartedActivities();
		for (int i = 0; i < rows.length; i++) {
			main.get().findViewById(rows[i]).performClick();
			// Rows and screens are paired by index: the i-th row must open the i-th class.
			assertEquals(screens[i].getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
		}
		main.pause().stop().destroy();
	}

	/** U1: the packages list, a purchase opens the pay screen with the order; the history lists paid purchases */
	@Test
	public void buyingAGoldPackageOpensThePayScreen() {
		MyJinBiActivity activity = Robolectric.buildActivity(MyJinBiActivity.class).setup().get();
		ListView packages = (ListView) activity.findViewById(R.id.listview);
		// rows() unwraps any header adapter, so this counts only the packages the backend sent.
		Wait.until(() -> rows(packages).getCount() == 3);
		// Builds the second package's row fresh from the adapter, rather than looking for an
		// on-screen child.
		View row = rows(packages).getView(1, null, packages);
		assertEquals("550金币", text(row, R.id.goldNum));
		assertEquals("￥50.00", text(row, R.id.rmbNum));
		row.findViewById(R.id.btn_buy).performClick();

		Intent pay = next(activity);
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertNotNull(pay.getStringExtra("order_id"));
		// The pay screen gets the order id, an 18-character order number and the price with two
		// decimals.
		assertEquals(18, pay.getStringExtra("order_no").length());
		assertEquals("50.00", pay.getStringExtra("allprice"));
		// Opening the pay screen does not charge anything, so the backend's gold total is
		// unchanged.
		assertEquals("200", me.get("goldTotal").getAsString());

		activity.findViewById(R.id.two_rb).performClick();
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.content);
		// Choosing the second tab adds its fragment's view beside the first, so content holds two
		// children.
		Wait.until(() -> content.getChildCount() == 2);
		ListView history = (ListView) content.getChildAt(1).findViewById(R.id.listview);
		Wait.until(() -> rows(history).getCount() > 0);
		// The history lists only paid purchases, so the order just opened but unpaid must not
		// appear.
		assertEquals(1, rows(history).getCount());
		View bought = rows(history).getView(0, null, history);
		assertEquals("100金币", text(bought, R.id.goldNum));
		assertEquals("￥10.00", text(bought, R.id.orderSum));
		assertEquals("2016-05-03 10:20:00", text(bought, R.id.purchaseDate));
	}

	/** U1: recreated (e.g. turned), the gold screen reuses its restored tab fragments and shows one */
	@Test
	public void recreatedGoldScreenKeepsItsTabs() {
		ActivityController<MyJinBiActivity> controller = Robolectric.buildActivity(MyJinBiActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.listview);
		Wait.until(() -> rows(list).getCount() > 0);
		// Counts the tab views before recreating, so the count can be compared after restore.
		int fragments = ((ViewGroup) controller.get().findViewById(R.id.content)).getChildCount();

		controller.recreate();
		// Lets the restored fragments attach before content is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.content);
		// An equal count shows the restored fragments were reused and not joined by new copies.
		assertEquals(fragments, content.getChildCount());
		int shown = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals(1, shown);
	}

	/** U2: above the allowance refused on the screen, 0 by the backend; a good count turns gold into tickets */
	@Test
	public void exchangingGoldForFollowTickets() {
		int gold = me.get("goldTotal").getAsInt(), tickets = me.get("dbillTotal").getAsInt();
		ExchangeTicketActivity activity = Robolectric.buildActivity(ExchangeTicketActivity.class).setup().get();
		TextView allowNum = (TextView) activity.findViewById(R.id.allowNum);
		Wait.until(() -> allowNum.getText().length() > 0);
		// One ticket costs 20 gold, rounded down; for example 200 gold allows 10 tickets and 219
		// still allows 10.
		int allowed = gold / 20;
		assertEquals("当前金币可最多购买:" + allowed + "张", allowNum.getText().toString());

		// A count this large is refused by the screen itself, before any request is sent.
		exchange(activity, "99999999999");
		Wait.until(() -> ("兑换张数不能超过允许购买的最大张数").equals(ShadowToast.getTextOfLatestToast()));
		// Resetting the toast record makes the next wait see a new toast, not the one already
		// shown.
		ShadowToast.reset();
		// One more than the allowance is the smallest count the screen must refuse.
		exchange(activity, allowed + 1 + "");
		Wait.until(() -> ("兑换张数不能超过允许购买的最大张数").equals(ShadowToast.getTextOfLatestToast()));

		// Three tickets at 20 gold each take 60 gold, and the allowance on screen drops by 3.
		exchange(activity, "3");
		Wait.until(() -> allowNum.getText().toString().equals("当前金币可最多购买:" + (allowed - 3) + "张"));
		assertEquals(gold - 60, me.get("goldTotal").getAsInt());
		assertEquals(tickets + 3, me.get("dbillTotal").getAsInt());
		// The locally cached user must be updated too, with both totals held as strings.
		User cached = UserUtils.getUser(app, "2");
		assertEquals(gold - 60 + "", cached.getGoldTotal());
		assertEquals(tickets + 3 + "", cached.getDbillTotal());

		// Zero passes the screen's upper-bound check and is refused by the backend, whose reason
		// is shown after the failure prefix.
		exchange(activity, "0");
		Wait.until(() -> "操作失败！原因：兑换张数必须大于0".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(tickets + 3, me.get("dbillTotal").getAsInt());
	}

	/** U3: two days in a row before today; signing adds the reward and the day; a second sign-in today is refused */
	@Test
	public void signingInOnceADay() throws Exception {
		int gold = me.get("goldTotal").getAsInt();
		QianDaoActivity activity = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
		View sure = activity.findViewById(R.id.sure);
		// The sign button becomes visible only after the screen's data has loaded.
		Wait.until(() -> sure.getVisibility() == View.VISIBLE);
		assertEquals("2/7", text(activity, R.id.daynum));
		assertEquals("5金币", text(activity, R.id.goldnum));
		assertEquals("连续签到7日额外奖励：30金币", text(activity, R.id.maxgold));
		assertEquals(gold + "", text(activity, R.id.gold_total));

		// a sign-in lost to a network error leaves the button working
		String port = System.getProperty("http.proxyPort");
		// Points the proxy at a port with no listener, so the next request fails to connect.
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		sure.performClick();
		Wait.until(() -> "操作失败:签到失败".equals(ShadowToast.getTextOfLatestToast()));
		// Restores the real proxy port so the retry below reaches the backend.
		System.setProperty("http.proxyPort", port);

		// After the failed attempt the button still works: this tap signs in and then hides it.
		sure.performClick();
		Wait.until(() -> sure.getVisibility() == View.GONE);
		assertEquals("3/7", text(activity, R.id.daynum));
		// The day's reward of 5 gold is added both on screen and in the backend.
		assertEquals(gold + 5 + "", text(activity, R.id.gold_total));
		assertEquals(gold + 5, me.get("goldTotal").getAsInt());

		// A fresh screen loads today's state from the backend: three days and no sign button.
		QianDaoActivity again = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
		Wait.until(() -> "3/7".equals(text(again, R.id.daynum)));
		assertEquals(View.GONE, again.findViewById(R.id.sure).getVisibility());
		// Calendar cells are tagged with ISO dates (yyyy-MM-dd), so LocalDate.now().toString()
		// finds today's cell.
		View today = ((KCalendar_) again.findViewById(R.id.popupwindow_calendar)).findViewWithTag(LocalDate.now().toString());
		assertEquals(R.drawable.calendar_bg_tag_yiqiandao, shadowOf(today.getBackground()).getCreatedFromResId());

		// performClick still runs the listener on a GONE view, which lets the test show that the
		// backend refuses a second sign-in.
		again.findViewById(R.id.sure).performClick();
		Wait.until(() -> "操作失败！原因：今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(gold + 5, me.get("goldTotal").getAsInt());
	}

	/** U4: the followed varieties start checked; a tap unfollows, another follows again */
	@Test
	public void followingAndUnfollowingVarieties() throws Exception {
		// Follows two varieties before the screen opens, so both cells start checked.
		JiePanApiClient.saveTradeSetInfo(app, "11,12", "1");
		MyGuanZhuPinZhongActivity activity = Robolectric.buildActivity(MyGuanZhuPinZhongActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.girdview);
		Wait.until(() -> grid.getAdapter().getCount() == 2);
		View cell = grid.getAdapter().getView(0, null, grid);
		// Keeps the first cell's category id to check it against the backend's follow set.
		String id = activity.dataList.get(0).getTradeCategoryId();
		assertEquals(R.drawable.check, radio(grid, 0));

		// A tap on a checked cell unfollows, and its radio turns to check_ once the reply arrives.
		grid.performItemClick(cell, 0, 0);
		Wait.until(() -> radio(grid, 0) == R.drawable.check_);
		assertFalse(JiePanApi.of(backend).followed(me).contains(id));
		// A change to the follows sends the BR_JIEPAN_XIAOXI broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> ApiClient.BR_JIEPAN_XIAOXI.equals(i.getAction())));

		grid.performItemClick(cell, 0, 0);
		Wait.until(() -> radio(grid, 0) == R.drawable.check);
		assertEquals(new HashSet<>(Arrays.asList("11", "12")), JiePanApi.of(backend).followed(me));

		// a second cell tapped before the first answer is dropped, so the grid stays as the backend has it
		grid.performItemClick(cell, 0, 0);
		// Both taps come with no looper idle between them, so the first request's reply is still
		// undelivered when the second tap lands.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Wait.until(() -> radio(grid, 0) == R.drawable.check_);
		assertEquals(R.drawable.check, radio(grid, 1));
		// Only the first tap took effect: the backend now follows cell 1's variety alone.
		assertEquals(new HashSet<>(Arrays.asList(activity.dataList.get(1).getTradeCategoryId())), JiePanApi.of(backend).followed(me));
	}

	/** U5: the followed analysts with followers and varieties; unfollow, follow again; the picture opens the profile */
	@Test
	public void followedAnalysts() {
		MyGuanZhuJiePanShiActivity activity = Robolectric.buildActivity(MyGuanZhuJiePanShiActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// User 2 follows two analysts in the backend's data.
		Wait.until(() -> rows(list).getCount() == 2);
		View row = rows(list).getView(0, null, list);
		JpsCenterApi center = JpsCenterApi.of(backend);
		assertEquals("金牛解盘", text(row, R.id.nick));
		assertEquals(center.followNum("1") + "人关注", text(row, R.id.followNum));
		// Trade names are laid out three to a row, so there are ceil(n/3) rows; for example 4
		// names give (4+2)/3 = 2 rows and 3 names give 1.
		assertEquals((center.tradeNames("1").size() + 2) / 3, ((ViewGroup) row.findViewById(R.id.layout_content)).getChildCount());
		assertEquals("取消关注", text(row, R.id.quxiaoguanzhu));

		row.findViewById(R.id.quxiaoguanzhu).performClick();
		// Each check builds the row again from the adapter, because the view built earlier does
		// not show the refreshed state.
		Wait.until(() -> "关注+".equals(text(rows(list).getView(0, null, list), R.id.quxiaoguanzhu)));
		assertFalse(JpsCenterApi.followed(me).contains("1"));
		rows(list).getView(0, null, list).findViewById(R.id.quxiaoguanzhu).performClick();
		Wait.until(() -> "取消关注".equals(text(rows(list).getView(0, null, list), R.id.quxiaoguanzhu)));
		assertTrue(JpsCenterApi.followed(me).contains("1"));

		// The row view built first still carries its picture listener, which opens the analyst's
		// profile with the id in jpid.
		row.findViewById(R.id.head_image).performClick();
		Intent profile = next(activity);
		assertEquals(JiePanShiCenterActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("1", profile.getStringExtra("jpid"));
	}

	/** U6: the user's questions, newest first, an answer under its question; 追问 asks again and the list reloads */
	@Test
	public void myQuestionsAndTheirAnswers() throws Exception {
		JiePanApiClient.askQuestion(app, "2", "1", "jp", "1680支撑如果跌破怎么办？");
		JiePanApiClient.askQuestion(app, "2", "1", "hd", "这一单止损是不是太近了？");
		// Index 1 is the second question asked, the one the analyst will answer.
		String problemId = JiePanApi.of(backend).questions.get(1).get("problemId").getAsString();
		// Answering needs the analyst's session, so the test switches to the analyst and then back
		// to user 2.
		signIn("13800000001", "jiepan123");
		JpsCenterApiClient.answerQuestion(app, "1", problemId, "止损放在前低下方，风险可控。", "1");
		signIn("13900000002", "user1234");

		MyXiaoZhiTiaoActivity activity = Robolectric.buildActivity(MyXiaoZhiTiaoActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		Wait.until(() -> rows(list).getCount() == 2);
		// Newest first puts the second question, the answered one, in row 0.
		View answered = rows(list).getView(0, null, list);
		assertEquals("这一单止损是不是太近了？", text(answered, R.id.problemContent));
		assertEquals("小散", text(answered, R.id.nick));
		assertEquals("金牛解盘", text(answered, R.id.jiepanshi));
		assertEquals("止损放在前低下方，风险可控。", text(answered, R.id.jiepanContert));
		// An answered question hides des and shows the answer; an open one shows des and hides
		// layout_huida.
		assertEquals(View.GONE, answered.findViewById(R.id.des).getVisibility());
		View open = rows(list).getView(1, null, list);
		assertEquals(View.VISIBLE, open.findViewById(R.id.des).getVisibility());
		assertEquals(View.GONE, open.findViewById(R.id.layout_huida).getVisibility());

		answered.findViewById(R.id.answer).performClick();
		Intent ask = next(activity);
		assertEquals(TiWenActivity.class.getName(), ask.getComponent().getClassName());
		// Builds the ask screen from the intent that was just started, so it gets the same extras.
		TiWenActivity tiwen = Robolectric.buildActivity(TiWenActivity.class, ask).setup().get();
		((EditText) tiwen.findViewById(R.id.content)).setText("止损之后还能再进吗？");
		tiwen.findViewById(R.id.sure).performClick();
		// Submitting makes the first screen reload its list, which gains the new question.
		Wait.until(() -> rows(list).getCount() == 3);
		assertEquals("止损之后还能再进吗？", text(rows(list).getView(0, null, list), R.id.problemContent));
	}

	private static int radio(GridView grid, int position) {
		// Builds the cell from the adapter and reads which drawable resource its radio image was
		// made from.
		ImageView radio = (ImageView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.radio);
		return shadowOf(radio.getDrawable()).getCreatedFromResId();
	}

	/** a loopback port that nothing listens on */
	private static int closedPort() throws Exception {
		// Port 0 picks a free port; the socket is closed on return, so nothing is listening there
		// afterwards.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private void exchange(ExchangeTicketActivity activity, String count) {
		((EditText) activity.findViewById(R.id.content)).setText(count);
		activity.findViewById(R.id.sure).performClick();
	}

	/** the list's own adapter, without the header and footer views */
	static ListAdapter rows(ListView list) {
		// ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are
		// added.
		ListAdapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static Intent next(Activity activity) {
		Intent[] started = new Intent[1];
		// Waits up to 10 s for the screen to start an activity, and returns the intent.
		Wait.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
