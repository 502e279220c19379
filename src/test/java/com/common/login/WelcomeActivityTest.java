/*
 * Drives WelcomeActivity under Robolectric against the WithBackend backend and checks which screen
 * it starts next for each stored launch state kept in CommentUtils. Each test writes the stored
 * flags first, then builds the activity, then waits in nextScreen for the intent it starts.
 * relaunchSignedIn sets the flags for a saved number and password, so the three sign-in tests
 * differ only in credentials and the expected screen. The field next keeps the last started intent
 * so that a test can build the following screen from it.
 */
package com.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.main.MainJiePanShiActivity;
import com.common.main.MainUserActivity;
import com.common.main.MainYouKeActivity;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as WelcomeActivity routes it: the guide on the first launch, later the guest main, or
 * the saved number signed in again and the main by role.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends WithBackend {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A one-element array lets the lambda in nextScreen store the intent it polls for, and the
	 * first-launch test reuses next[0] to build WelcomeFirstActivity from that exact intent.
	 */
	private final Intent[] next = new Intent[1];

	/** the activity WelcomeActivity (or the screen before) opens next, waited for */
	private String nextScreen() {
		// getNextStartedActivity removes the intent from the queue, so each call consumes one
		// start; the wait covers starts that are posted after setup returns.
		Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0].getComponent().getClassName();
	}

	@Test
	public void firstLaunchShowsTheGuideWhoseButtonGoesOn() {
		// A null first-launch flag is the case routed to the guide; the assert below shows the
		// start writes "true", so a later launch skips the guide.
		CommentUtils.setIsFirst(app, null);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertEquals(WelcomeFirstActivity.class.getName(), nextScreen());
		assertEquals("true", CommentUtils.getIsFirst(app));

		WelcomeFirstActivity guide = Robolectric.buildActivity(WelcomeFirstActivity.class, next[0]).setup().get();
		((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
		// The pager is moved to item 3 before the start button is pressed; the click is then
		// expected to open the guest main.
		guide.findViewById(R.id.btn_start).performClick();
		assertEquals(MainYouKeActivity.class.getName(), nextScreen());
	}

	@Test
	public void laterLaunchSignedOutOpensTheGuestMainAfterTwoSeconds() {
		CommentUtils.setIsFirst(app, "true");
		CommentUtils.setIslogin(app, "false");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Nothing may start within 1500 ms, so the guest main is not opened at once; peek leaves
		// the queue intact for the nextScreen call that follows.
		assertFalse(Wait.within(1500, () -> shadowOf(app).peekNextStartedActivity() != null));
		assertEquals(MainYouKeActivity.class.getName(), nextScreen());
	}

	@Test
	public void savedUserSignsInAgainToTheUserMain() {
		assertEquals(MainUserActivity.class.getName(), relaunchSignedIn("13900000002", "user1234"));
		assertEquals("2", CommentUtils.getUserid(app));
	}

	@Test
	public void savedAnalystSignsInAgainToTheAnalystMain() {
		assertEquals(MainJiePanShiActivity.class.getName(), relaunchSignedIn("13800000001", "jiepan123"));
		assertEquals("1", CommentUtils.getUserid(app));
	}

	@Test
	public void savedPasswordRefusedOpensTheLogin() {
		// Same number with a password the backend does not accept: the start falls back to
		// LoginActivity instead of a main.
		assertEquals(LoginActivity.class.getName(), relaunchSignedIn("13900000002", "changed99"));
	}

	private String relaunchSignedIn(String number, String password) {
		CommentUtils.setIsFirst(app, "true");
		CommentUtils.setIslogin(app, "true");
		CommentUtils.setLoginType(app, CommentUtils.LOGIN_TYPE_COMMON);
		// The user id is emptied so that the callers' asserts on getUserid pass only if the
		// repeated sign-in stores it.
		CommentUtils.setUserid(app, "");
		CommentUtils.setUserName(app, number);
		CommentUtils.setPassWord(app, password);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		return nextScreen();
	}
}
