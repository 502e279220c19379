/*
 * Drives the registration screen through one full sign-up against the Backend that WithBackend
 * starts. The test types a number and asks for an SMS code, then waits for the screen to hold that
 * code and for the countdown to start. It checks that an unchecked terms box blocks registering,
 * then submits the code and a password. Finally it expects MainUserActivity to start, the login
 * state to be saved, and the backend to hold the new user. code() reads the screen's private field
 * by reflection, and type() fills an EditText.
 */
package com.common.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.main.MainUserActivity;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A2: register with the SMS code (the stand-in returns it in statusCode, as the real API does),
 * the terms checked, then signed in and on to the user's main.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends WithBackend {

	@Test
	public void registerWithSmsCode() {
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(activity, R.id.username, "13600000003");
		TextView huoqu = activity.findViewById(R.id.btn_huoqu);
		huoqu.performClick();
		// Wait.until keeps the main looper running, so the reply from the code request can be
		// delivered and stored in the screen's field.
		Wait.until(() -> !code(activity).isEmpty());
		// Once the countdown has ticked once the button reads 59, and while it counts it has no
		// click listener, so a second tap cannot ask for another code.
		Wait.until(() -> "59".equals(huoqu.getText().toString()));
		assertFalse(huoqu.hasOnClickListeners());

		// The first tap clears the terms box, so the register tap is refused with a toast; the
		// second tap sets it again.
		activity.findViewById(R.id.xieyi).performClick();
		activity.findViewById(R.id.register).performClick();
		assertEquals("请阅读并同意用户条例", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.xieyi).performClick();

		type(activity, R.id.yanzhengma, code(activity));
		type(activity, R.id.password, "abc12345");
		activity.findViewById(R.id.register).performClick();
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda hand out the intent it found, since a lambda can
		// only capture effectively final locals.
		Wait.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(MainUserActivity.class.getName(), next[0].getComponent().getClassName());

		Context app = RuntimeEnvironment.getApplication();
		assertEquals("true", CommentUtils.getIslogin(app));
		assertEquals("13600000003", CommentUtils.getUserName(app));
		// The id saved on the device must be the one the backend gave the new record, not any id
		// made up on the client.
		assertEquals(backend.userBy("mphone", "13600000003").get("id").getAsString(), CommentUtils.getUserid(app));
		assertEquals("abc12345", backend.userBy("mphone", "13600000003").get("pwd").getAsString());
	}

	/** the code that the screen received */
	static String code(Object screen) {
		return ReflectionHelpers.getField(screen, "randomNum");
	}

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
