/*
 * Routes the app at launch, either silently logging a returning user back in or sending them to
 * the intro, guest or login screen. A first run is marked and opens WelcomeFirstActivity. A saved
 * "common" login replays the stored credentials through HttpLogin. Any other saved type is treated
 * as WeChat: it either refreshes the stored token or fetches user info, then calls HttpLoginWx.
 * Each request reports back to onFinish, which starts the next request in the chain or opens a
 * screen and finishes. With no saved login, a two-second timer opens the guest main screen.
 */
package com.common.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;
import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.Refresh_token;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.jiepanxia.wxapi.http.HttpRefresh_token;
import com.common.jiepanxia.wxapi.http.HttpUserInfo;
import com.common.login.domain.User;
import com.common.login.http.HttpLogin;
import com.common.login.http.HttpLoginWx;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.main.MainJiePanShiActivity;
import com.common.main.MainUserActivity;
import com.common.main.MainYouKeActivity;

public class WelcomeActivity extends Activity implements View.OnClickListener,
		OnHttpFinishListener {

	/**
	 * Root layout of the welcome screen; it is only looked up when that layout is shown.
	 */
	private RelativeLayout main;
	/**
	 * Home tab index from the launching intent, defaulting to 1; it is forwarded as the "index"
	 * extra to whichever main screen a successful login opens.
	 */
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取首页类型
		index = getIntent().getIntExtra("index", 1);

		// Any stored value other than "true", including null, is treated as a first launch.
		String isfirst = CommentUtils.getIsFirst(getApplicationContext());

		if (isfirst != null && isfirst.equals("true")) {
			setContentView(R.layout.activity_welcome);
			main = (RelativeLayout) findViewById(R.id.main);

			String islogin = CommentUtils.getIslogin(getApplicationContext());
			if (islogin != null && islogin.equals("true")) {

				String logintype = CommentUtils
						.getLoginType(getApplicationContext());

				// Any saved login type other than "common" falls through to the WeChat token path.
				if (logintype.equals("common")) {
					String username = CommentUtils
							.getUserName(getApplicationContext());
					String userpass = CommentUtils
							.getPassWord(getApplicationContext());
					new HttpLogin(getApplicationContext(),
							((AppContext) getApplication()), "", this)
							.execute(username, userpass);
				} else {
					String openid = CommentUtils
							.getOpenid(getApplicationContext());
					Access_token access_token = UserUtils.getAccess_token(
							getApplicationContext(), openid);
					// Milliseconds elapsed since the token was saved.
					long cha = Long.valueOf(System.currentTimeMillis())
							- Long.valueOf(access_token.getSavetime());
					// expires_in is in seconds, so it is scaled to milliseconds. For example, 7200
					// gives 7,200,000 ms, and a token saved three hours ago (10,800,000 ms) takes
					// the refresh branch.
					long ss = Long.valueOf(access_token.getExpires_in()) * 1000;
					if (cha > ss) {
						new HttpRefresh_token(getApplicationContext(),
								AppContext.getInstance(), "", this)
								.execute(access_token.getRefresh_token());
					} else {
						new HttpUserInfo(getApplicationContext(),
								AppContext.getInstance(), "", this).execute(
								access_token.getAccess_token(),
								access_token.getOpenid());
					}
				}
			} else {

				// Sleeps off the main thread, then posts an empty message so that init runs
				// through the handler instead of on this worker thread.
				new Thread() {
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Message msgMessage = handler.obtainMessage();
						msgMessage.sendToTarget();

						super.run();
					}

				}.start();
			}
		} else {
			// The flag is written before leaving, so the next launch takes the welcome path.
			CommentUtils.setIsFirst(getApplicationContext(), "true");
			Intent intent = new Intent(WelcomeActivity.this,
					WelcomeFirstActivity.class);
			startActivity(intent);
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens the guest main screen without the index extra and finishes, so Back does not return
	 * here.
	 */
	private void init() {
		Intent intent = new Intent();
		intent.setClass(WelcomeActivity.this, MainYouKeActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		// A click on the view with id main skips the timer and goes straight to the guest screen.
		if (v != null) {
			switch (v.getId()) {
			case R.id.main:
				init();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Created while the activity is built, so the handler is bound to that thread's looper and
	 * init runs there.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			init();
		}

	};

	/**
	 * 初始化推送
	 */
	private void initWithApiKey() {
		// Starts push with the api_key meta-data value of this activity; the 0 is passed through
		// unchanged.
		PushManager.startWork(getApplicationContext(), 0,
				Utils.getMetaValue(WelcomeActivity.this, "api_key"));
	}

	/**
	 * Dispatches on the runtime type of the finished request. The WeChat chain is refresh, then
	 * user info, then WeChat login, and each success starts the next step from here.
	 */
	@Override
	public void onFinish(HttpMain http) {

		if (http instanceof HttpRefresh_token) {
			HttpRefresh_token httpRefresh_token = (HttpRefresh_token) http;
			// The refreshed access token and openid replace the stored ones for the user-info
			// request.
			if (httpRefresh_token.isSuccess) {
				Refresh_token refresh_token = httpRefresh_token.getResult();
				new HttpUserInfo(getApplicationContext(),
						AppContext.getInstance(), "", this).execute(
						refresh_token.getAccess_token(),
						refresh_token.getOpenid());
			} else {
				Intent intent = new Intent(WelcomeActivity.this,
						LoginActivity.class);
				Toast.makeText(getApplicationContext(), "refresh_token失效，请重新登录", Toast.LENGTH_SHORT)
						.show();
				startActivity(intent);
				finish();
			}
		} else if (http instanceof HttpUserInfo) {
			HttpUserInfo httpUserInfo = (HttpUserInfo) http;
			if (httpUserInfo.isSuccess) {
				UserInfo userInfo = httpUserInfo.getResult();
				System.out.println("UserInfo==" + userInfo.toString());
				// If the HTTP call succeeds but the payload reports failure, only a message is
				// shown and this screen stays open.
				if (userInfo.isSuccess()) {
					// The language and remark arguments are sent as empty strings.
					new HttpLoginWx(WelcomeActivity.this,
							AppContext.getInstance(), "", this).execute(
							userInfo.getOpenid(), userInfo.getCity(),
							userInfo.getCountry(), userInfo.getProvince(),
							"", userInfo.getHeadimgurl(),
							userInfo.getUnionid(), "", userInfo.getNickname());
				} else {
					AppContext.getInstance().showHanderMessage("微信用户信息获取失败");
				}
			} else {
				startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
				finish();
			}
		} else if (http instanceof HttpLoginWx) {
			HttpLoginWx loginwx = (HttpLoginWx) http;
			if (loginwx.isSuccess) {
				User user = loginwx.getUser();

				// Login state and type "wx" are saved; unlike the common branch, no user id is
				// stored here.
				CommentUtils.setIslogin(AppContext.getInstance(), "true");
				CommentUtils.setLoginType(AppContext.getInstance(), "wx");
				String tuserid = user.getTsuserId();
				Intent intent = new Intent();
				// A non-empty tsuserId opens MainJiePanShiActivity; a null or empty one opens
				// MainUserActivity.
				if (!StringUtils.isEmpty(tuserid)) {
					intent.setClass(WelcomeActivity.this,
							MainJiePanShiActivity.class);
				} else {
					intent.setClass(WelcomeActivity.this, MainUserActivity.class);
				}
				// 进入主界面
				intent.putExtra("index", index);

				String ispush = CommentUtils
						.getIspush(getApplicationContext());
				// Push starts only when the stored push flag is exactly "true".
				if (ispush != null && ispush.equals("true")) {
					initWithApiKey();
				}
				startActivity(intent);
				finish();
			} else {
				startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
				finish();
			}

		} else if (http instanceof HttpLogin) {
			Intent intent = new Intent();
			HttpLogin httpLogin = (HttpLogin) http;
			// The return stops the success steps below from running after the login screen is
			// opened.
			if (!httpLogin.isSuccess) {
				startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
				finish();
				return;
			}
			String userid = httpLogin.getUser().getId() + "";
			CommentUtils.setIslogin(getApplicationContext(), "true");
			// The stored id is later sent as initMemId by every LoginApiClient request.
			CommentUtils.setUserid(getApplicationContext(), userid);
			CommentUtils.setLoginType(getApplicationContext(), "common");
			String tuserid = httpLogin.getUser().getTsuserId();

			if (!StringUtils.isEmpty(tuserid)) {
				intent.setClass(WelcomeActivity.this,
						MainJiePanShiActivity.class);
			} else {
				intent.setClass(WelcomeActivity.this, MainUserActivity.class);
			}
			// 进入主界面
			intent.putExtra("index", index);

			String ispush = CommentUtils.getIspush(getApplicationContext());
			if (ispush != null && ispush.equals("true")) {
				initWithApiKey();
			}
			startActivity(intent);
			finish();
		}
	}

}
