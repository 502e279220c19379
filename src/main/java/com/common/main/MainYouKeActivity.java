/*
 * Guest main screen built on MainCenterActivity: after the parent's setup it inflates its own
 * layout, wires the inherited views plus a register entry and an about entry, and handles clicks
 * on those two by opening RegisterActivity or MyGuanYuActivity.
 */
package com.common.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppManager;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.register.RegisterActivity;

/**
 * 游客主界面：侧边菜单只有登录、注册和关于我们。登录一行就是 exit，
 * MainCenterActivity 处理它时清空登录信息并打开 LoginActivity。
 */
public class MainYouKeActivity extends MainCenterActivity implements
		View.OnClickListener, OnHttpFinishListener {

	private TextView register;
	private RelativeLayout layout_guanyu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because the findViewById calls there return
		// null without it.
		setContentView(R.layout.activity_main_youke);
		initViews();
		init();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void initViews() {
		// Calls the parent's initViews first, then binds the two guest-only entries to this
		// listener.
		super.initViews();
		register = (TextView) findViewById(R.id.register);
		layout_guanyu = (RelativeLayout) findViewById(R.id.layout_guanyu);
		register.setOnClickListener(this);
		layout_guanyu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			Intent intent;
			// Ids other than these two fall through the switch and do nothing.
			switch (v.getId()) {
			case R.id.register:
				intent = new Intent(context, RegisterActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_guanyu:
				intent = new Intent(context, MyGuanYuActivity.class);
				startActivity(intent);
				break;
			}
		}
	}
}
