/*
 * Base for the app's FragmentActivity screens: onCreate keeps the support FragmentManager, then
 * fills shared fields (the context, the AppContext application, the stored user id and the User
 * loaded for it) and registers the activity with AppManager; subclasses set their own layout.
 */
package com.common.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.common.common.app.AppContext;
import com.common.common.app.AppManager;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;

/**
 * 主界面基类：FragmentActivity，布局由子类设置
 */
public class BaseActivity extends FragmentActivity {
	public Context context;
	public String userID;
	public AppContext appContext;
	public ImageView btn_back, btn_menus;
	/** 用户 */
	public User user;
	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = this.getSupportFragmentManager();
		initCommentData();
	}

	protected void initCommentData() {
		context = this;
		// The cast needs the manifest's application class to be AppContext, otherwise this throws
		// ClassCastException.
		appContext = (AppContext) getApplication();
		AppManager.getAppManager().addActivity(this);
		userID = CommentUtils.getUserid(context);
		// Uses the userID read just above, so these two lines must stay in this order.
		user = UserUtils.getUser(context, userID);
	}

	/**
	 * 状态栏与标题栏同色
	 */
	public void setStatusBar() {
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.red));
		}
	}

	public void tryagain() {
	}
}
