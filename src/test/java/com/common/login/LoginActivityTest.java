/*
 * Signs in through LoginActivity against the backend and checks what the sign-in leaves behind.
 * The first test walks the field checks one at a time, then waits for the next started activity
 * because the sign-in request is asynchronous. It reads the session back through CommentUtils and
 * UserUtils, and a second LoginActivity confirms the phone number was remembered. The second test
 * only checks which screen each link starts.
 */
package com.common.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.main.MainJiePanShiActivity;
import com.common.register.MimaResetActivity;
import com.common.register.RegisterActivity;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A1: phone sign-in; empty fields refused, the session saved, the analyst's main opened, the number
 * remembered; "忘记密码" and "注册" open their screens. (A wrong password: MimaResetActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends WithBackend {

	@Test
	public void analystSignsIn() {
		Context app = RuntimeEnvironment.getApplication();
		CommentUtils.setUserName(app, null); // nothing remembered yet
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		activity.findViewById(R.id.login).performClick();
		// The phone number is checked before the password, so with both empty only the phone toast
		// shows.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.username, "13800000001");
		activity.findViewById(R.id.login).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.password, "jiepan123");
		activity.findViewById(R.id.login).performClick();
		Intent[] next = new Intent[1];
		// next is a one-element array so the lambda can keep the intent it finds.
		// getNextStartedActivity removes the intent it returns, so the result has to be kept from
		// the polling call itself.
		Wait.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(MainJiePanShiActivity.class.getName(), next[0].getComponent().getClassName());

		// The session is stored as strings: login flag "true", user id 1, the password as typed
		// and login type common.
		assertEquals("true", CommentUtils.getIslogin(app));
		assertEquals("1", CommentUtils.getUserid(app));
		assertEquals("jiepan123", CommentUtils.getPassWord(app));
		assertEquals("common", CommentUtils.getLoginType(app));
		assertEquals("1", UserUtils.getUser(app, "1").getTsuserId());
		// A new screen prefills username with the number used to sign in.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13800000001", ((EditText) again.findViewById(R.id.username)).getText().toString());
	}

	@Test
	public void linksOpenResetAndRegister() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The links start their screens right after the click, so no wait is needed.
		activity.findViewById(R.id.wangjimima).performClick();
		assertEquals(MimaResetActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.register).performClick();
		assertEquals(RegisterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Static and package-private, so other tests in this package can call it.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
