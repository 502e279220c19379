package com.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.common.common.app.AppContext;
import com.common.common.domain.ResultCustom;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.register.apiclient.RegisterApiClient;
import com.common.register.domian.Register;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account calls of LoginApiClient and RegisterApiClient against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiClientTest extends WithBackend {
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	@Test
	public void registerWithSmsCodeThenSignIn() throws Exception {
		Register sms = RegisterApiClient.huoquyanzhengma(app, "13600000003");
		assertTrue(sms.getSuccess());
		User wrong = RegisterApiClient.register(app, "13600000003", "x" + sms.getRandomNum(), "abc12345");
		assertEquals("验证码错误", wrong.getMsg());

		User registered = RegisterApiClient.register(app, "13600000003", sms.getRandomNum(), "abc12345");
		assertTrue(registered.getSuccess());
		assertEquals("13600000003", registered.getMphone());
		User signedIn = LoginApiClient.login(app, "13600000003", "abc12345");
		assertTrue(signedIn.getSuccess());
		assertEquals(registered.getId(), signedIn.getId());
		assertFalse(RegisterApiClient.register(app, "13600000003", sms.getRandomNum(), "abc12345").getSuccess());
	}

	@Test
	public void analystSignsInWithTsuserId() throws Exception {
		User user = LoginApiClient.login(app, "13800000001", "jiepan123");
		assertTrue(user.getSuccess());
		assertEquals("1", user.getTsuserId());
		assertEquals("800", user.getGoldTotal());
	}

	@Test
	public void wrongPasswordAndUnknownNumberAreRefused() throws Exception {
		User user = LoginApiClient.login(app, "13900000002", "wrong123");
		assertFalse(user.getSuccess());
		assertEquals("密码错误", user.getMsg());
		assertEquals("该手机号未注册", LoginApiClient.login(app, "13500000009", "user1234").getMsg());
	}

	@Test
	public void resetPasswordWithSmsCode() throws Exception {
		Register sms = RegisterApiClient.huoquyanzhengmaCz(app, "13900000002");
		ResultCustom refused = RegisterApiClient.mimareset(app, "000000x", "13900000002", "newpass99");
		assertFalse(refused.getSuccess());
		assertEquals("验证码错误", refused.getMsg());

		assertTrue(RegisterApiClient.mimareset(app, sms.getRandomNum(), "13900000002", "newpass99").getSuccess());
		assertFalse(LoginApiClient.login(app, "13900000002", "user1234").getSuccess());
		assertTrue(LoginApiClient.login(app, "13900000002", "newpass99").getSuccess());
		assertNull(ResultCustom.parse("{\"msg\":\"操作成功\"}"));
	}

	/** bindUser sends no initMemId: the stand-in knows the WeChat user by the session cookie of its sign-in */
	@Test
	public void weChatUserBindsANumberInItsSession() throws Exception {
		User wx = LoginApiClient.loginWx(app, "openid-test-1", "深圳", "中国", "广东", "zh_CN",
				"http://wx.example/head.png", "unionid-1", "", "微信用户");
		assertTrue(wx.getSuccess());
		assertTrue(RegisterApiClient.bandingMobile(app, "13700000004", "bind1234").getSuccess());

		User byPhone = LoginApiClient.login(app, "13700000004", "bind1234");
		assertEquals(wx.getId(), byPhone.getId());
		assertEquals("微信用户", byPhone.getNick());
	}
}
