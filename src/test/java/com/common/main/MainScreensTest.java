/*
 * Checks the guest, user and analyst main screens, plus the ad detail and the tab menu, against
 * the test backend. Sessions are set up directly: signIn calls LoginApiClient.login and writes the
 * stored user, login flag and id, while guest tests clear the flag and id instead. Mains are
 * opened through open so that destroy in @After can stop every started controller. Tests that
 * change a backend user record do so before or while the main runs, then wait for the displayed or
 * stored value to follow.
 */
package com.common.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpUtils;
import com.common.jiepanxia.R;
import com.common.login.LoginActivity;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.register.RegisterActivity;
import com.common.main.apiclient.MainApiClient;
import com.common.main.domian.MainAd;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * The three mains on MainCenterActivity: guest tabs, the user's profile and push switch, the
 * analyst's totals, sign-out and the heartbeat.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends WithBackend {
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
	/**
	 * Holds every controller created by open or added by hand; without this list the mains' timers
	 * would keep running into the next test.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	/** stops the mains' timers */
	@After
	public void destroy() {
		for (ActivityController<?> c : started) {
			// pause, stop and destroy in this order walk the lifecycle back down so the activity's
			// teardown code runs.
			c.pause().stop().destroy();
		}
	}

	private <T extends Activity> T open(Class<T> main) {
		ActivityController<T> c = Robolectric.buildActivity(main).setup();
		started.add(c);
		return c.get();
	}

	/** the saved session of a number signed in as LoginActivity leaves it */
	private void signIn(String number, String password) throws Exception {
		// Signs in against the backend synchronously; a failed call throws and so fails the test.
		User user = LoginApiClient.login(app, number, password);
		UserUtils.setUser(app, user);
		CommentUtils.setIslogin(app, "true");
		CommentUtils.setUserid(app, user.getId());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void guestHanDanOpensLoginAndStaysOnTheFirstTab() {
		CommentUtils.setIslogin(app, "false");
		CommentUtils.setUserid(app, "");
		MainYouKeActivity main = open(MainYouKeActivity.class);
		// Cleared so the assert below reads the start caused by the click, not one made while the
		// main was set up.
		shadowOf(app).clearNextStartedActivities();
		main.findViewById(R.id.radio_button1).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// A guest pressing the second tab is sent to login while the first radio button stays
		// checked, and myIndex is expected to read 1.
		assertTrue(((RadioButton) main.findViewById(R.id.radio_button0)).isChecked());
		assertEquals(1, main.myIndex);
	}

	@Test
	public void guestSideMenuOpensAndLeadsToRegister() {
		CommentUtils.setIslogin(app, "false");
		CommentUtils.setUserid(app, "");
		MainYouKeActivity main = open(MainYouKeActivity.class);
		final ViewGroup dl = (ViewGroup) main.findViewById(R.id.dl);
		main.findViewById(R.id.btn_menus).performClick();
		// the content slides aside and uncovers the menu
		Wait.until(() -> dl.getChildAt(1).getLeft() > dl.getWidth() / 2);
		shadowOf(app).clearNextStartedActivities();
		main.findViewById(R.id.register).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** recreated (e.g. turned), the guest main shows its tab once, not a restored one beside a new one */
	@Test
	public void recreatedMainShowsItsTabOnce() {
		CommentUtils.setIslogin(app, "false");
		CommentUtils.setUserid(app, "");
		ActivityController<MainYouKeActivity> main = Robolectric.buildActivity(MainYouKeActivity.class).setup();
		started.add(main);
		// Waits until the loading prompt is no longer visible, so the first tab has been added
		// before the screen is recreated.
		Wait.until(() -> main.get().findViewById(R.id.module_prompt_loading).getVisibility() != View.VISIBLE);
		main.recreate();
		// Idles the main looper so work posted during recreation runs before the content children
		// are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewGroup) main.get().findViewById(R.id.content)).getChildCount());
	}

	@Test
	public void userMainShowsTheProfileAndSwitchesPush() throws Exception {
		signIn("13900000002", "user1234");
		JsonObject record = backend.userBy("id", "2");
		// The live record is edited before the main opens, so the displayed gold total shows the
		// screen reads it from the server.
		record.addProperty("goldTotal", "260");
		MainUserActivity main = open(MainUserActivity.class);
		Wait.until(() -> text(main, R.id.jinbi).equals("260"));
		assertEquals("小散", text(main, R.id.nickname));
		assertEquals("5", text(main, R.id.quan));
		assertEquals("13900000002", text(main, R.id.mobilephone));

		main.findViewById(R.id.xiaoxi_btn).performClick();
		// The push toggle is done once the stored user's msgFlag turns "1"; the backend record and
		// the icon's resource are then checked as well.
		Wait.until(() -> "1".equals(UserUtils.getUser(app, "2").getMsgFlag()));
		assertEquals("1", record.get("msgFlag").getAsString());
		assertEquals(R.drawable.usercenter_xiaoxi_on,
				shadowOf(((ImageView) main.findViewById(R.id.xiaoxi_btn)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void analystMainShowsTheTotalsFromTheServer() throws Exception {
		signIn("13800000001", "jiepan123");
		JsonObject record = backend.userBy("id", "1");
		record.addProperty("dbillTotal", "12");
		record.addProperty("goldTotal", "820");
		MainJiePanShiActivity main = open(MainJiePanShiActivity.class);
		// The analyst main shows dbillTotal in the quan field and goldTotal in jinbi.
		Wait.until(() -> text(main, R.id.quan).equals("12"));
		assertEquals("820", text(main, R.id.jinbi));
		assertEquals("金牛解盘", text(main, R.id.nickname));
	}

	@Test
	public void signOutClearsTheSessionAndOpensLogin() throws Exception {
		signIn("13900000002", "user1234");
		MainUserActivity main = open(MainUserActivity.class);
		shadowOf(app).clearNextStartedActivities();
		// Sign-out must reset the login flag and user id, clear the HTTP session id and finish the
		// main.
		main.findViewById(R.id.exit).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals("false", CommentUtils.getIslogin(app));
		assertEquals("", CommentUtils.getUserid(app));
		assertNull(HttpUtils.JSESSIONID);
		assertTrue(main.isFinishing());
	}

	/** the main's timer and HeartService, which the main starts, both call sys/heart.do (the service by its broadcast); the returned user is stored */
	@Test
	public void heartbeatReachesTheStandIn() throws Exception {
		signIn("13800000001", "jiepan123");
		JsonObject record = backend.userBy("id", "1");
		record.addProperty("goldTotal", "900");
		open(MainJiePanShiActivity.class);
		// The first heartbeat, from the main's timer, stores the 900 total.
		Wait.until(() -> "900".equals(UserUtils.getUser(app, "1").getGoldTotal()));

		// Changed after the first heartbeat so that only the service's call can bring 950 into the
		// stored user.
		record.addProperty("goldTotal", "950");
		// The main is expected to have requested HeartService; Robolectric only records that
		// request, so the service is created from the intent and its command is run by hand.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(HeartService.class.getName(), started.getComponent().getClassName());
		ServiceController<HeartService> service = Robolectric.buildService(HeartService.class, started).create().startCommand(0, 1);
		Wait.until(() -> "950".equals(UserUtils.getUser(app, "1").getGoldTotal()));
		// Destroyed here because the service is not in started, so @After would not stop it.
		service.destroy();
	}

	/** the ad of the stand-in, opened from a running main (which sets up the image loader) */
	@Test
	public void adDetailShowsTheAdAndItsPage() throws Exception {
		CommentUtils.setIslogin(app, "false");
		// A main is opened first because the detail screen needs the image loader the main sets
		// up.
		open(MainYouKeActivity.class);
		// Fetches ad 1 and passes its fields as the extras AdDetailActivity reads.
		MainAd ad = MainApiClient.searchAddetail(app, "1");
		Intent intent = new Intent(app, AdDetailActivity.class).putExtra("des", ad.getDes())
				.putExtra("advert_id", ad.getAdvert_id()).putExtra("pic_path", ad.getPic_path());
		AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
		assertEquals("新用户注册送金币", text(detail, R.id.title));
		// The loaded URL ends with the advert_id passed in the extras.
		assertEquals("http://ads.example:9000/tpartner-wx/front/indexController.do?advertInfo&advert_id=1",
				shadowOf((WebView) detail.findViewById(R.id.webwiew)).getLastLoadedUrl());
	}

	@Test
	public void menuTabsNeedSignInForTheRightHandTabs() {
		CommentUtils.setIslogin(app, "false");
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// mth is static, so the current tab tag is read through the class.
		assertEquals(MenuActivity.TAB_HOME, MenuActivity.mth.getCurrentTabTag());
		menu.findViewById(R.id.radio_button1).performClick();
		assertEquals(MenuActivity.TAB_PEIZHI, MenuActivity.mth.getCurrentTabTag());
		shadowOf(app).clearNextStartedActivities();
		// The fourth button needs a sign-in: a guest gets LoginActivity and the tab falls back to
		// home.
		menu.findViewById(R.id.radio_button3).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MenuActivity.TAB_HOME, MenuActivity.mth.getCurrentTabTag());
	}
}
