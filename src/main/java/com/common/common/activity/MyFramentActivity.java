/*
 * FragmentActivity base that sets the fragment host layout and keeps the support FragmentManager.
 * It gathers application, user id, user record and openid, registers with AppManager, and binds
 * the title-bar controls and main_content. It offers back navigation, an empty tryagain() hook and
 * the same spinner progress dialog handling as MainActivity, but no loading or error state views.
 */
package com.common.common.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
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

public class MyFramentActivity extends FragmentActivity {
	public LinearLayout main_content;
	public LayoutInflater inflater;
	public Context context;
	public View view;
	public String userID;
	public String openid;
	public AppContext appContext;
	public AppManager appManager;
	public TextView title;
	public ImageView btn_back, btn_close,btn_menus;
	public TextView btn_update, btn_shuaxin, btn_cut, btn_shaixuan,
			btn_queding, btn_chongxindingwei, btn_huiyuan, btn_delete;
	public Button btn_menu;
	public RelativeLayout layout_title;
	/** 进度条 */
	public ProgressDialog progressDlg = null;
	/** 用户 */
	public User user;
	public boolean pause, isend;
	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_fragment_activity);
		// fragmentManager is set before initView, so a subclass overriding initView can already
		// use it for fragment transactions.
		fragmentManager = this.getSupportFragmentManager();
		initCommentData();
		// initView is public here, so a subclass override replaces this binding when onCreate
		// calls it; unless that override calls super, these view fields stay null.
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
	public void initView() {
		layout_title = (RelativeLayout) findViewById(R.id.layout_title);
		title = (TextView) findViewById(R.id.title);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_menus = (ImageView) findViewById(R.id.btn_menus);
		btn_close = (ImageView) findViewById(R.id.btn_close);
		btn_update = (TextView) findViewById(R.id.btn_update);
		btn_shuaxin = (TextView) findViewById(R.id.btn_shuaxin);
		btn_cut = (TextView) findViewById(R.id.btn_cut);
		btn_shaixuan = (TextView) findViewById(R.id.btn_shaixuan);
		btn_queding = (TextView) findViewById(R.id.btn_queding);
		btn_chongxindingwei = (TextView) findViewById(R.id.btn_chongxindingwei);
		btn_huiyuan = (TextView) findViewById(R.id.btn_huiyuan);
		btn_delete = (TextView) findViewById(R.id.btn_delete);
		main_content = (LinearLayout) findViewById(R.id.main_content);
	}

	/**
	 * Unlike the other bases, this does not reset any view state first and only calls the subclass
	 * hook.
	 */
	public void tryagain(View v) {
		tryagain();
	}

	public void tryagain() {
	}

	public void back(View v) {
		finish();
	}

	/**
	 * 方法说明：发送异步的提交请求进度条
	 */
	public void setProgress() {
		// Each call creates a new dialog and overwrites progressDlg, so only the latest one is
		// reachable from closeProgress.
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
			// Hide comes first, then dismiss; dismiss removes the dialog window, while hide alone
			// would leave it attached.
			progressDlg.hide();
			progressDlg.dismiss();
		}
	}

	/**
	 * 方法说明:对话框监听
	 */
	public DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			// Cancelling hides without clearing the reference, so closeProgress can still dismiss
			// it later.
			if (progressDlg != null && progressDlg.isShowing())
				progressDlg.hide();
		}
	};
}
