/*
 * Puts the "about" layout inside the shared content area of MainContentActivity and sets its
 * title. Tapping the terms text opens YongHuTiaoLiActivity.
 */
package com.common.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.register.YongHuTiaoLiActivity;

public class MyGuanYuActivity extends MainContentActivity implements
		View.OnClickListener, OnHttpFinishListener {

	private RelativeLayout lianxidianhua;
	private TextView banbenhao, fuwutiaokuan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout is inflated with no parent and then added to main_content. The findViewById
		// below finds the terms view only because it comes after this addView.
		view = inflater.inflate(R.layout.my_guanyu_activity, null);
		main_content.addView(view);
		title.setText(getString(R.string.guanyu));

		fuwutiaokuan = (TextView) findViewById(R.id.fuwutiaokuan);
		fuwutiaokuan.setOnClickListener(this);
		updateSuccessView();

		inits();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void inits() {

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// A null view is ignored, and so is every id other than the terms text.
		if (v != null) {
			switch (v.getId()) {
			case R.id.fuwutiaokuan:
				intent = new Intent(context, YongHuTiaoLiActivity.class);
				startActivity(intent);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onFinish(HttpMain http) {

	}
	
}
