/*
 * Exercises WeChat sign-in end to end: the WeChat button on LoginActivity yields an intent
 * addressed to WXEntryActivity that carries the auth answer, and running that activity is expected
 * to lead LoginActivity on to MainUserActivity. signInByWeChat performs that path and returns the
 * decoded SendAuth.Resp so a test can reuse its code. The later tests relaunch WelcomeActivity
 * after editing the stored Access_token (save time, refresh token, access token) or rerouting a
 * backend endpoint. They then check which screen opens and what token state UserUtils holds.
 */
package com.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.backend.AccountApi;
import com.common.backend.Backend;
import com.common.common.app.AppContext;
import com.common.common.http.ApiClient;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.WXEntryActivity;
import com.common.jiepanxia.wxapi.apiclient.WxApiClient;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.Refresh_token;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.main.MainUserActivity;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * W1: WeChat sign-in from LoginActivity through the WeChat stand-in and the sns stand-in.
 * S4: a WeChat user's later launch uses the stored token while it is within expires_in,
 * refreshes it after, and asks for a new sign-in when the refresh_token is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest extends WithBackend {
	/**
	 * Held as AppContext for calls such as WxApiClient.access_token, and cast back to Application
	 * wherever shadowOf is applied to it.
	 */
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	/** the WeChat button; the stand-in client's answer is delivered to WXEntryActivity; returns the answer */
	private SendAuth.Resp signInByWeChat() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.wxlogin).performClick();
		// The click's started intent is read from the application queue; the assert shows it
		// targets WXEntryActivity.
		Intent answer = shadowOf((Application) app).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		// Waits on the login screen's own queue, so the main must be started from LoginActivity
		// once the answer delivered to WXEntryActivity reaches it.
		assertEquals(MainUserActivity.class.getName(), nextScreen(login).getComponent().getClassName());
		SendAuth.Resp resp = new SendAuth.Resp();
		// Rebuilds the response from the intent extras so callers can read the code that was
		// exchanged.
		resp.fromBundle(answer.getExtras());
		return resp;
	}

	@Test
	public void weChatAnswerToTheOpenEntryScreenSignsInOnce() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.wxlogin).performClick();
		Intent answer = shadowOf((Application) app).getNextStartedActivity();
		// Here the entry screen is already running and receives the answer through newIntent
		// rather than at creation; a count of exactly one BR_WX_LOGIN broadcast shows the answer
		// is handled once.
		Robolectric.buildActivity(WXEntryActivity.class).setup().newIntent(answer);
		assertEquals(1, shadowOf((Application) app).getBroadcastIntents().stream()
				.filter(i -> ApiClient.BR_WX_LOGIN.equals(i.getAction())).count());
		assertEquals(MainUserActivity.class.getName(), nextScreen(login).getComponent().getClassName());
	}

	private static Intent nextScreen(Activity screen) {
		// Polls with peek, which leaves the intent queued, then takes it with get, which removes
		// it, so the next call sees only later starts.
		Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return shadowOf(screen).getNextStartedActivity();
	}

	private Intent relaunch() {
		// Builds a fresh WelcomeActivity for each relaunch and returns the first screen it starts.
		return nextScreen(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
	}

	@Test
	public void weChatSignInLandsOnTheMainWithTheProfile() throws Exception {
		// The seeded "wx" account is what the WeChat side reports; its openid and nickname are the
		// expected values below.
		JsonObject account = Backend.seed("wx").getAsJsonObject("account");
		String openid = account.get("openid").getAsString();
		SendAuth.Resp resp = signInByWeChat();

		assertEquals("wx", CommentUtils.getLoginType(app));
		assertEquals(openid, CommentUtils.getOpenid(app));
		JsonObject user = backend.userBy("openid", openid);
		assertEquals(user.get("id").getAsString(), CommentUtils.getUserid(app));
		assertEquals(account.get("nickname").getAsString(), user.get("nick").getAsString());
		assertEquals(account.get("nickname").getAsString(), UserUtils.getUserInfo(app, openid).getNickname());

		// Exchanging the same code a second time must fail with this errmsg, which shows the
		// sign-in consumed the code.
		Access_token again = WxApiClient.access_token(app, resp.code);
		assertFalse(again.isSuccess());
		assertEquals("code been used", again.getErrmsg());
	}

	@Test
	public void weChatUserRelaunchSignsInAgain() {
		signInByWeChat();
		// Marks the first launch as done so that the relaunches go past the guide.
		CommentUtils.setIsFirst(app, "true");
		String openid = CommentUtils.getOpenid(app);
		Access_token stored = UserUtils.getAccess_token(app, openid);

		// an hour old, within expires_in (7200 s): used as it is
		stored.setSavetime(String.valueOf(System.currentTimeMillis() - 3600 * 1000L));
		UserUtils.setAccess_token(app, stored);
		assertEquals(MainUserActivity.class.getName(), relaunch().getComponent().getClassName());
		// No refresh happened, so no refreshed access token is stored for this openid.
		assertNull(UserUtils.getRefresh_token(app, openid).getAccess_token());

		// three hours old: refreshed first
		stored.setSavetime(String.valueOf(System.currentTimeMillis() - 3 * 3600 * 1000L));
		UserUtils.setAccess_token(app, stored);
		assertEquals(MainUserActivity.class.getName(), relaunch().getComponent().getClassName());
		Refresh_token refreshed = UserUtils.getRefresh_token(app, openid);
		// A refresh keeps the same refresh_token and issues a different access_token.
		assertEquals(stored.getRefresh_token(), refreshed.getRefresh_token());
		assertNotEquals(stored.getAccess_token(), refreshed.getAccess_token());
		// the refreshed token is stored under the user's openid, so the next launch reuses it
		assertEquals(refreshed.getAccess_token(), UserUtils.getAccess_token(app, openid).getAccess_token());

		// a refresh_token the sns stand-in never issued: sign in again
		stored.setRefresh_token("not-issued");
		UserUtils.setAccess_token(app, stored);
		assertEquals(LoginActivity.class.getName(), relaunch().getComponent().getClassName());
		// The refused refresh is reported with this toast before LoginActivity opens.
		assertTrue(ShadowToast.showedToast("refresh_token失效，请重新登录"));
	}

	@Test
	public void weChatRelaunchRefusedOpensTheLogin() {
		signInByWeChat();
		CommentUtils.setIsFirst(app, "true");
		Access_token stored = UserUtils.getAccess_token(app, CommentUtils.getOpenid(app));

		// the backend refuses the WeChat sign-in
		backend.route(Backend.APP + "member/weixinLogin.do", r -> Backend.fail("微信授权失败"));
		assertEquals(LoginActivity.class.getName(), relaunch().getComponent().getClassName());
		// A new AccountApi is created over the backend before the second case, whose refusal is
		// tied to the access token below.
		new AccountApi(backend);

		// an access_token the sns stand-in never issued: the profile is refused
		stored.setAccess_token("not-issued");
		UserUtils.setAccess_token(app, stored);
		assertEquals(LoginActivity.class.getName(), relaunch().getComponent().getClassName());
	}
}
