/*
 * Drives the login screen through two paths. Password login validates the fields, runs HttpLogin
 * and stores the credentials; the WeChat path sends a SendAuth request, then on a BR_WX_LOGIN
 * broadcast carrying a code chains HttpAccess_token, HttpUserInfo and HttpLoginWx, each started
 * from onFinish when the previous one succeeds. Both paths store the user id and login type, may
 * start push, open one of two main screens chosen by tsuserId and call finishAllActivity.
 */
package com.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;
import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppContext;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.jiepanxia.wxapi.http.HttpAccess_token;
import com.common.jiepanxia.wxapi.http.HttpUserInfo;
import com.common.login.domain.User;
import com.common.login.http.HttpLogin;
import com.common.login.http.HttpLoginWx;
import com.common.login.utils.CommentUtils;
import com.common.main.MainJiePanShiActivity;
import com.common.main.MainUserActivity;
import com.common.register.MimaResetActivity;
import com.common.register.RegisterActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class LoginActivity extends MainContentActivity implements
		View.OnClickListener, OnHttpFinishListener {

	private EditText username = null;
	private EditText password = null;
	private TextView login = null;
	private TextView register = null;
	private TextView wxlogin = null;
	private LinearLayout layout4;
	private ImageView three_username;
	private ImageView three_password;
	private TextView wangjimima;
	private ImageView wxlogin_icon;

	/**
	 * Created with the activity so the instance registered in onCreate is the one unregistered in
	 * onDestroy; unregistering an instance that was never registered throws
	 * IllegalArgumentException.
	 */
	private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.activity_login, null);
		main_content.addView(view);
		title.setText(getString(R.string.login));
		btn_back.setVisibility(View.GONE);
		updateSuccessView();

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);

		login = (TextView) findViewById(R.id.login);
		login.setOnClickListener(this);

		register = (TextView) findViewById(R.id.register);
		register.setOnClickListener(this);
		wangjimima = (TextView) findViewById(R.id.wangjimima);
		wangjimima.setOnClickListener(this);

		three_username = (ImageView) findViewById(R.id.three_username);
		three_username.setOnClickListener(this);
		three_password = (ImageView) findViewById(R.id.three_password);
		three_password.setOnClickListener(this);

		// Prefills the phone field from the name saved by the last password login; an empty stored
		// name leaves the field as inflated.
		String usernames = CommentUtils.getUserName(getApplicationContext());
		if (!StringUtils.isEmpty(usernames)) {
			username.setText(usernames);
		}

		layout4 = (LinearLayout) findViewById(R.id.layout4);
		layout4.setOnClickListener(this);
		wxlogin = (TextView) findViewById(R.id.wxlogin);
		wxlogin.setOnClickListener(this);
		wxlogin_icon = (ImageView) findViewById(R.id.wxlogin_icon);
		wxlogin_icon.setOnClickListener(this);

		// Needed before a WeChat login can complete, since MyBroadcastReceiver is what turns the
		// BR_WX_LOGIN code into the token request.
		IntentFilter intentFilter = new IntentFilter("BR_WX_LOGIN");
		registerReceiver(myBroadcastReceiver, intentFilter);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (v != null) {
			switch (v.getId()) {
			case R.id.login:
				String usernames = username.getText().toString();
				String userpass = password.getText().toString();
				// userID is empty because no user is known yet; the result comes back to onFinish.
				if (loginCheck(usernames, userpass)) {
					new HttpLogin(getApplicationContext(),
							(AppContext) getApplication(), "", this).execute(
							usernames, userpass);
				}
				break;
			case R.id.register:
				intent.setClass(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
				break;
			case R.id.three_username:
				username.setText("");
				break;
			case R.id.three_password:
				password.setText("");
				break;
			case R.id.wangjimima:
				intent.setClass(LoginActivity.this, MimaResetActivity.class);
				startActivity(intent);
				break;
			case R.id.layout4:
			case R.id.wxlogin:
			case R.id.wxlogin_icon:
				// All three WeChat controls share this one request; nothing else starts here, and
				// the flow resumes only when BR_WX_LOGIN arrives.
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "jiepanxia_wx_login";
				AppContext.api.sendReq(req);
				break;
			}
		}
	}

	/**
	 * The phone field is checked first and the password only if it passes, so at most one toast
	 * appears: with both empty only the phone prompt shows. Returns true only when both are
	 * non-empty; whitespace counts as input.
	 */
	private boolean loginCheck(String username, String userpass) {
		boolean checkResult = false;
		String errMsg = null;
		if (username == null || username.equals("")) {
			errMsg = "请输入手机号";
		}
		if (errMsg != null) {
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
					.show();
		} else {
			if (userpass == null || userpass.equals("")) {
				errMsg = "请输入密码";
			}
			if (errMsg != null) {
				Toast.makeText(getApplicationContext(), errMsg,
						Toast.LENGTH_SHORT).show();
			} else {
				checkResult = true;
			}
		}
		return checkResult;
	}

	/**
	 * A failed task ends its chain here; the wxapi tasks have already shown their own error
	 * message by this point.
	 */
	@Override
	public void onFinish(HttpMain http) {
		if (http.isSuccess()) {
			initData(http);
		}
	}

	private void initWithApiKey() {
		PushManager.startWork(getApplicationContext(),
				0,
				Utils.getMetaValue(this, "api_key"));
	}

	/**
	 * Dispatches on the concrete task type; any other HttpMain subclass falls through with no
	 * effect.
	 */
	private void initData(HttpMain http) {
		Intent intent = new Intent();
		if (http instanceof HttpLogin) {
			HttpLogin httpLogin = (HttpLogin) http;
			String userid = httpLogin.getUser().getId() + "";
			CommentUtils.setRemember(getApplicationContext(), "true");
			CommentUtils.setUserName(getApplicationContext(), username.getText().toString());
			CommentUtils.setPassWord(getApplicationContext(), password.getText().toString());
			CommentUtils.setIslogin(getApplicationContext(), "true");
			CommentUtils.setUserid(getApplicationContext(), userid);
			CommentUtils.setLoginType(appContext, "common");
			// A non-empty tsuserId sends the user to MainJiePanShiActivity, otherwise to
			// MainUserActivity.
			String tuserid = httpLogin.getUser().getTsuserId();
			if (!StringUtils.isEmpty(tuserid)) {
				intent.setClass(LoginActivity.this,
						MainJiePanShiActivity.class);
			} else {
				intent.setClass(LoginActivity.this, MainUserActivity.class);
			}
			// Push starts only when the stored flag is exactly the string true; null or any other
			// value skips it.
			String ispush = CommentUtils.getIspush(getApplicationContext());
			if (ispush != null && ispush.equals("true")) {
				initWithApiKey();
			}
			// The next screen is started before finishAllActivity and finish run.
			startActivity(intent);
			appManager.finishAllActivity();
			finish();
		}else if(http instanceof HttpAccess_token){
			HttpAccess_token httpAccess_token = ((HttpAccess_token) http);
			if(httpAccess_token.isSuccess){
				Access_token access_token = httpAccess_token.getResult();
				// Uses the token and openid from the stored result; the profile reply returns to
				// onFinish as an HttpUserInfo.
				HttpUserInfo httpUserInfo = new HttpUserInfo(context, AppContext.getInstance(), "", this);
				httpUserInfo.execute(access_token.getAccess_token(), access_token.getOpenid());
			}
		}else if(http instanceof HttpUserInfo){
			HttpUserInfo httpUserInfo = ((HttpUserInfo) http);
			if(httpUserInfo.isSuccess){
				UserInfo userInfo = httpUserInfo.getResult();
				// Arguments are positional and must follow HttpLoginWx's order: openid, city,
				// country, province, an empty slot, head image URL, unionid, another empty slot,
				// nickname.
				new HttpLoginWx(context, appContext, "", this).execute(
						userInfo.getOpenid(), userInfo.getCity(), userInfo.getCountry(), userInfo.getProvince(), "", userInfo.getHeadimgurl(), userInfo.getUnionid(), "", userInfo.getNickname());
			}
		}else if(http instanceof HttpLoginWx){
			HttpLoginWx httpLoginWx = ((HttpLoginWx) http);
			if(httpLoginWx.isSuccess){
				User user = httpLoginWx.getUser();
				String userid = user.getId()+"";
				// This path saves no user name or password, so remembered credentials from an
				// earlier password login stay as they were.
				CommentUtils.setUserid(getApplicationContext(), userid);
				CommentUtils.setIslogin(appContext, "true");
				CommentUtils.setLoginType(appContext, "wx");
				String tuserid = httpLoginWx.getUser().getTsuserId();
				String ispush = CommentUtils.getIspush(getApplicationContext());
				if (ispush != null && ispush.equals("true")) {
					initWithApiKey();
				}
				if (!StringUtils.isEmpty(tuserid)) {
					intent.setClass(LoginActivity.this,
							MainJiePanShiActivity.class);
				} else {
					intent.setClass(LoginActivity.this, MainUserActivity.class);
				}
				appManager.finishAllActivity();
				startActivity(intent);
				finish();
			}
		}
	}

	class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String code = intent.getStringExtra("code");
			// LoginActivity.this is the listener, so the token result arrives in the activity's
			// onFinish and starts the profile step.
			new HttpAccess_token(context, AppContext.getInstance(), "", LoginActivity.this).execute(code);
		}
	}

	@Override
	public void onDestroy() {
		// Unregistered before super.onDestroy so the receiver does not outlive the activity it
		// calls back into.
		unregisterReceiver(myBroadcastReceiver);
		super.onDestroy();
	}
}
