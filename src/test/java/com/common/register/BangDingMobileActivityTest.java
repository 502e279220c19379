/*
 * Tests binding a phone number and password to an account created by WeChat sign-in.
 * signedInByWeChat signs in through LoginApiClient.loginWx and stores the user and id, which sets
 * up the session the bind call relies on. filled then opens BangDingMobileActivity and types the
 * three fields. One test checks a successful bind end to end; the other checks that a mismatch and
 * a backend refusal both keep the form usable.
 */
package com.common.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;

import com.common.common.app.AppContext;
import com.common.jiepanxia.R;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A4: a WeChat user binds a number and password (member/bindUser.do, known by the session).
 */
@RunWith(RobolectricTestRunner.class)
public class BangDingMobileActivityTest extends WithBackend {

	/** signed in by WeChat as LoginActivity leaves it: the session, the stored user and its id */
	private static User signedInByWeChat(AppContext app, String openid) throws Exception {
		// Each test passes its own openid, so the two tests bind separate accounts.
		User wx = LoginApiClient.loginWx(app, openid, "深圳", "中国", "广东", "zh_CN", "", "", "", "微信用户");
		UserUtils.setUser(app, wx);
		CommentUtils.setUserid(app, wx.getId());
		return wx;
	}

	private static BangDingMobileActivity filled(String mobile, String password, String again) {
		BangDingMobileActivity activity = Robolectric.buildActivity(BangDingMobileActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.username)).setText(mobile);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		((EditText) activity.findViewById(R.id.password_)).setText(again);
		return activity;
	}

	@Test
	public void weChatUserBindsNumber() throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		User wx = signedInByWeChat(app, "openid-bind");
		BangDingMobileActivity activity = filled("13700000004", "bind1234", "bind1234");
		activity.findViewById(R.id.save).performClick();
		Wait.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

		// The save button is hidden after a successful bind.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.save).getVisibility());
		assertEquals("13700000004", UserUtils.getUser(app, wx.getId()).getMphone());
		// assertSame requires both lookups to return one record object, so the number was added to
		// the WeChat account and not to a new one.
		assertSame(backend.userBy("openid", "openid-bind"), backend.userBy("mphone", "13700000004"));
		// Signing in with the bound number and password returns the WeChat account's id.
		assertEquals(wx.getId(), LoginApiClient.login(app, "13700000004", "bind1234").getId());
	}

	@Test
	public void mismatchedOrRefusedBindKeepsTheForm() throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		User wx = signedInByWeChat(app, "openid-taken");
		BangDingMobileActivity activity = filled("13900000002", "bind1234", "bind5678");
		activity.findViewById(R.id.save).performClick();
		// The mismatch is caught before any request, so the toast is checked at once without
		// waiting.
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

		// 13900000002 is 小散's number: the backend refuses it
		((EditText) activity.findViewById(R.id.password_)).setText("bind1234");
		activity.findViewById(R.id.save).performClick();
		Wait.until(() -> "操作失败!原因：该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
		// After the refusal the button stays visible and the stored user still has no number.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.save).getVisibility());
		assertNull(UserUtils.getUser(app, wx.getId()).getMphone());
	}
}
