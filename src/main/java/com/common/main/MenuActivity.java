/*
 * Hosts a four-tab TabHost switched by four radio buttons, and handles push registration and a
 * press-back-twice exit. initmenu builds the tabs, keeps the host in the static mth and binds the
 * buttons; onCreate then selects the home tab. The cart and "my" tabs depend on the stored login
 * flag. Without it, tapping either one opens LoginActivity and resets the selection to home. Back
 * presses go through the handler, which finishes the activity only on a second press within 1500
 * ms.
 */
package com.common.main;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.ShowToast;
import com.common.jiepanxia.R;
import com.common.login.LoginActivity;
import com.common.login.utils.CommentUtils;

public class MenuActivity extends TabActivity implements View.OnClickListener,
		OnHttpFinishListener {

	public final static String TAB_SERVER = "购物车";
	public final static String TAB_MY = "我的";
	public final static String TAB_HOME = "首页";
	public final static String TAB_PEIZHI = "分类";
	/**
	 * These static fields are shared by every instance: isopen is true between onResume and
	 * onStop, and mth is set by initmenu.
	 */
	public static String gouwuchenum = "0";
	public static boolean isopen;
	public static TabHost mth;

	public RadioButton radio_button0;
	public RadioButton radio_button1;
	public RadioButton radio_button2;
	public RadioButton radio_button3;
	public boolean radio0 = true;
	public boolean radio1 = false;
	public boolean radio2 = false;
	public boolean radio3 = false;
	protected boolean isExit = false;

    /**
     * Message 0 is a back press and message 1 clears the exit window. Example: a press at 0 ms
     * sets isExit, schedules the clear at 1500 ms and shows a toast. A second press at 800 ms
     * finishes the activity; a press at 2000 ms only toasts again.
     */
    Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (!isExit) {
					isExit = true;
					handler.sendEmptyMessageDelayed(1, 1500);
					ShowToast.showToast("再按一次返回键退出", MenuActivity.this);
				}else {
					finish();
				}
				break;
			case 1:
				isExit = false;
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		initmenu();
		
		// Push work starts only when the stored flag is exactly "true"; null or any other value
		// skips it.
		String ispush = CommentUtils.getIspush(getApplicationContext());
		if (ispush != null && ispush.equals("true")) {
			initWithApiKey();
		}
		
		// Must follow initmenu, since mth and radio_button0 are only assigned there.
		mth.setCurrentTabByTag(TAB_HOME);
		radio_button0.setChecked(true);
		
		String islogin = CommentUtils.getIslogin(getApplicationContext());
		if (islogin != null && islogin.equals("true")) {
			login();
		}
		
	}

	private void initWithApiKey() {
		// The key is read with Utils.getMetaValue under the name "api_key".
		PushManager.startWork(getApplicationContext(),
				0,
				Utils.getMetaValue(this, "api_key"));
	}

	

	@Override
	protected void onResume() {
		isopen = true;
		super.onResume();
	}

	@Override
	protected void onStop() {
		isopen = false;
		super.onStop();
	}

	private void initmenu() {
		TabHost tabHost = getTabHost();
		mth = tabHost;

		// All four tabs load LoginActivity as their content; the tag strings are what onClick
		// passes to setCurrentTabByTag.
		TabHost.TabSpec ts1 = tabHost.newTabSpec(TAB_HOME).setIndicator(TAB_HOME);

		Intent it1 = new Intent(this, LoginActivity.class);

		ts1.setContent(it1);
		tabHost.addTab(ts1);

		TabHost.TabSpec ts2 = tabHost.newTabSpec(TAB_PEIZHI).setIndicator(	TAB_PEIZHI);

		Intent it2 = new Intent(this, LoginActivity.class);

		ts2.setContent(it2);
		tabHost.addTab(ts2);

		TabHost.TabSpec ts3 = tabHost.newTabSpec(TAB_SERVER).setIndicator(TAB_SERVER);

		Intent it3 = new Intent(this, LoginActivity.class);

		ts3.setContent(it3);
		tabHost.addTab(ts3);

		TabHost.TabSpec ts4 = tabHost.newTabSpec(TAB_MY).setIndicator(TAB_MY);
		Intent it4 = new Intent(this, LoginActivity.class);
		ts4.setContent(it4);
		tabHost.addTab(ts4);
		
		radio_button0 = (RadioButton) findViewById(R.id.radio_button0);
		radio_button1 = (RadioButton) findViewById(R.id.radio_button1);
		radio_button2 = (RadioButton) findViewById(R.id.radio_button2);
		radio_button3 = (RadioButton) findViewById(R.id.radio_button3);
		
		radio_button0.setOnClickListener(this);
		radio_button1.setOnClickListener(this);
		radio_button2.setOnClickListener(this);
		radio_button3.setOnClickListener(this);

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		String islogin = CommentUtils.getIslogin(getApplicationContext());
		Intent intent = new Intent();
		// Each button is checked or unchecked by hand, so exactly one of the four stays checked
		// after every branch.
		switch (v.getId()) {
		case R.id.radio_button0:
			mth.setCurrentTabByTag(TAB_HOME);
			radio_button0.setChecked(true);
			radio_button1.setChecked(false);
			radio_button2.setChecked(false);
			radio_button3.setChecked(false);
			break;
		case R.id.radio_button1:
			mth.setCurrentTabByTag(TAB_PEIZHI);
			radio_button0.setChecked(false);
			radio_button1.setChecked(true);
			radio_button2.setChecked(false);
			radio_button3.setChecked(false);
			break;
		case R.id.radio_button2:
			// The login flag is read again here, so a login finished since the last check counts.
			islogin = CommentUtils.getIslogin(getApplicationContext());
			if (islogin != null && islogin.equals("true")) {
				mth.setCurrentTabByTag(TAB_SERVER);
				radio_button0.setChecked(false);
				radio_button1.setChecked(false);
				radio_button2.setChecked(true);
				radio_button3.setChecked(false);
			} else {// 没有登陆成功
				intent.setClass(MenuActivity.this, LoginActivity.class);
				MenuActivity.this.startActivity(intent);

				// Falls back to the home tab so the gated tab never shows as selected while the
				// login screen is open.
				radio_button0.setChecked(true);
				radio_button1.setChecked(false);
				radio_button2.setChecked(false);
				radio_button3.setChecked(false);
				mth.setCurrentTabByTag(TAB_HOME);
			}
			break;
		case R.id.radio_button3:
			islogin = CommentUtils.getIslogin(getApplicationContext());
			if (islogin != null && islogin.equals("true")) {
				mth.setCurrentTabByTag(TAB_MY);
				radio_button0.setChecked(false);
				radio_button1.setChecked(false);
				radio_button2.setChecked(false);
				radio_button3.setChecked(true);
			} else {// 没有登陆成功
				intent.setClass(MenuActivity.this, LoginActivity.class);
				MenuActivity.this.startActivity(intent);

				radio_button0.setChecked(true);
				radio_button1.setChecked(false);
				radio_button2.setChecked(false);
				radio_button3.setChecked(false);
				mth.setCurrentTabByTag(TAB_HOME);
			}
			
			break;

		default:
			break;
		}
	}

	private void login() {
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns true, so no key event reaches the default handling. Back only ever
		// acts through the handler's two-press rule.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			handler.sendEmptyMessage(0);
		}
		return true;
	}

	@Override
	public void onFinish(HttpMain http) {

	}
}
