/*
 * Base activity that loads the shared main layout and gathers per-screen context: application,
 * user id, user record and openid. It also registers itself with AppManager. It then gives
 * subclasses a content_frame container, back navigation and a spinner progress dialog. The
 * title-bar fields are declared here but not assigned; MainContentActivity assigns them.
 */
package com.common.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.app.AppManager;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;

public class MainActivity extends Activity {
	public LinearLayout content_frame;
	public LayoutInflater inflater;
	public Context context;
	public View view;
	public String userID;
	public String openid;
	public AppContext appContext;
	public AppManager appManager;
	public TextView title;
	public ImageView btn_back, btn_close;
	public TextView btn_update, btn_shuaxin, btn_cut, btn_shaixuan,
			btn_queding, btn_chongxindingwei, btn_huiyuan, btn_delete;
	public Button btn_menu;
	public RelativeLayout layout_title;
	/** 进度条 */
	public ProgressDialog progressDlg = null;
	/** 用户 */
	public User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// initCommentData runs before initView, and both run before any subclass onCreate code, so
		// inherited fields such as inflater and content_frame are ready once super.onCreate
		// returns.
		initCommentData();
		initView();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	protected void initCommentData() {
		inflater = getLayoutInflater();
		context = this;
		appContext = (AppContext) getApplication();
		appManager = AppManager.getAppManager();
		appManager.addActivity(this);
		userID = CommentUtils.getUserid(context);
		user = UserUtils.getUser(context, userID);
		openid = CommentUtils.getOpenid(context);
	}

	// 初始化 控件
	private void initView() {
		content_frame = (LinearLayout) findViewById(R.id.content_frame);
	}

	/**
	 * Takes a View so it can be bound from a layout onClick attribute.
	 */
	public void back(View v) {
		finish();
	}

	/**
	 * 方法说明：发送异步的提交请求进度条
	 */
	public void setProgress() {
		// Each call builds a new dialog and overwrites progressDlg, so closeProgress only reaches
		// the latest one.
		progressDlg = new ProgressDialog(context);
		progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDlg.setMessage("正在操作,请等候...");
		// 点击其他区域不消失
		progressDlg.setCanceledOnTouchOutside(false);
		progressDlg.setOnCancelListener(listener);
		progressDlg.show();
	}

	/**
	 * 方法说明:取消进度对话框
	 */
	public void closeProgress() {
		if (progressDlg != null) {
			progressDlg.hide();
			progressDlg.dismiss();
		}
	}

	/**
	 * 方法说明:对话框监听
	 */
	public DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			// Cancelling only hides the dialog, leaving progressDlg set so a later closeProgress
			// still dismisses it.
			if (progressDlg != null && progressDlg.isShowing())
				progressDlg.hide();
		}
	};
}
