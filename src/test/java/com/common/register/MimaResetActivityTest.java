/*
 * Covers two reset screens, MimaResetActivity and WangjimimaActivity, using RegisterActivityTest's
 * type and code helpers to enter text and read the SMS code the screen receives. Each flow types
 * the number, requests a code, waits for it, types it and a new password, then submits. The first
 * test proves through LoginActivity that only the new password works; the second checks the
 * backend stored the password and the device stayed signed in. The third reroutes the reset
 * endpoint to capture the smsCode parameter and compares it with the code on screen.
 */
package com.common.register;

import static com.common.register.RegisterActivityTest.code;
import static com.common.register.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.common.backend.AccountApi;
import com.common.backend.Backend;
import com.common.jiepanxia.R;
import com.common.login.LoginActivity;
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

/**
 * A3: password reset by SMS code; afterwards the old password is refused and the new one signs in.
 * WangjimimaActivity, the older reset screen, resets and keeps the user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MimaResetActivityTest extends WithBackend {

	@Test
	public void resetThenOnlyNewPasswordSignsIn() {
		MimaResetActivity activity = Robolectric.buildActivity(MimaResetActivity.class).setup().get();
		type(activity, R.id.username, "13900000002");
		activity.findViewById(R.id.btn_huoqu).performClick();
		// The code arrives asynchronously after the request; typing before it is set would submit
		// an empty code.
		Wait.until(() -> !code(activity).isEmpty());
		type(activity, R.id.yanzhengma, code(activity));
		type(activity, R.id.password, "newpass99");
		activity.findViewById(R.id.register).performClick();
		// The screen finishes only after a successful reset, so this wait means the new password
		// is stored.
		Wait.until(activity::isFinishing);

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username, "13900000002");
		type(login, R.id.password, "user1234");
		login.findViewById(R.id.login).performClick();
		// The old password is refused with the wrong-password toast.
		Wait.until(() -> "登录失败!原因：密码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(login, R.id.password, "newpass99");
		login.findViewById(R.id.login).performClick();
		Intent[] next = new Intent[1];
		// The intent is captured inside the wait because getNextStartedActivity removes it from
		// the queue.
		Wait.until(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainUserActivity.class.getName(), next[0].getComponent().getClassName());
	}

	@Test
	public void wangjimimaResetsAndSignsIn() {
		WangjimimaActivity activity = Robolectric.buildActivity(WangjimimaActivity.class).setup().get();
		type(activity, R.id.username, "13800000001");
		activity.findViewById(R.id.btn_huoqu).performClick();
		Wait.until(() -> !code(activity).isEmpty());
		type(activity, R.id.yanzhengma, code(activity));
		type(activity, R.id.password, "reset2024");
		activity.findViewById(R.id.register).performClick();
		Wait.until(activity::isFinishing);

		Context app = RuntimeEnvironment.getApplication();
		assertEquals("reset2024", backend.userBy("mphone", "13800000001").get("pwd").getAsString());
		// Unlike the first test's screen, this one also stores the login flag, user id and new
		// password locally.
		assertEquals("true", CommentUtils.getIslogin(app));
		assertEquals("1", CommentUtils.getUserid(app));
		assertEquals("reset2024", CommentUtils.getPassWord(app));
	}

	@Test
	public void wangjimimaSendsTheCodeWithTheReset() {
		String[] sent = new String[1];
		backend.route(Backend.APP + "front/userInfoController.do?resetPassword", r -> {
			// Records the code the screen sent; valueOf turns a missing parameter into the string
			// "null" rather than null, so the wait below still ends.
			sent[0] = String.valueOf(r.param("smsCode"));
			return Backend.fail("验证码错误");
		});
		WangjimimaActivity activity = Robolectric.buildActivity(WangjimimaActivity.class).setup().get();
		type(activity, R.id.username, "13900000002");
		activity.findViewById(R.id.btn_huoqu).performClick();
		Wait.until(() -> !code(activity).isEmpty());
		String code = code(activity);
		type(activity, R.id.yanzhengma, code);
		type(activity, R.id.password, "reset2025");
		activity.findViewById(R.id.register).performClick();
		Wait.until(() -> sent[0] != null);
		new AccountApi(backend);
		assertEquals(code, sent[0]);
	}
}
