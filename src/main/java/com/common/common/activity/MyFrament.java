/*
 * Support-library fragment base that mirrors MainContentActivity. onCreateView inflates the shared
 * fragment layout and gathers application, user id, user record and openid from the host activity.
 * It then binds the content, loading and error views into the loading state and prepares a
 * detached paging footer. Subclasses reuse the visibility switches, footer helpers and the
 * tryagain() hook, plus two progress dialog styles that share one progressDialog field.
 */
package com.common.common.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.app.AppManager;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;

public class MyFrament extends Fragment {
	public boolean pause, isend;
	/** 分页大小 */
	public String page_size = "10";
	/** 当前页面 */
	public int page_goto = 1;
	/** 底部状态栏icon */
	public ProgressBar footer_bar;
	/** 底部状态栏文字 */
	public TextView footer_msg;
	public LinearLayout main_content;
	/**
	 * messageLayout is the root returned by onCreateView, and the state views are looked up inside
	 * it rather than in the activity.
	 */
	public View messageLayout, module_prompt_loading,
			module_prompt_loading_error, module_prompt_footer;
	public LayoutInflater inflater;
	public AppContext appContext;
	public Context context;
	public AppManager appManager;
	public User user;
	public String userID;
	public String openid;
	public View view;
	/** 进度条 */
	public ProgressDialog progressDialog = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflates with attachToRoot false because the fragment system attaches the returned view.
		// initCommentData has to run before initView, since initfootbar uses the inflater field it
		// sets.
		messageLayout = inflater.inflate(R.layout.activity_main_fragment, container, false);
		// 初始化参数
		initCommentData();
		// 初始化控件
		initView(messageLayout);
		return messageLayout;
	}

	protected void initCommentData() {
		// getActivity is available here because onCreateView runs while the fragment is attached.
		inflater = getActivity().getLayoutInflater();
		context = getActivity();
		// Unlike the activity bases, this does not register with AppManager, so appManager stays
		// null unless a subclass assigns it.
		appContext = (AppContext) getActivity().getApplication();
		userID = CommentUtils.getUserid(context);
		user = UserUtils.getUser(context, userID);
		openid = CommentUtils.getOpenid(context);
	}

	// 初始化 控件
	private void initView(View messageLayout) {
		main_content = (LinearLayout) messageLayout.findViewById(R.id.main_content);
		module_prompt_loading = messageLayout.findViewById(R.id.module_prompt_loading);
		module_prompt_loading_error = messageLayout.findViewById(R.id.module_prompt_loading_error);
		init();
		initfootbar();
	}

	/**
	 * 方法说明：初始化底部
	 */
	private void initfootbar() {
		// 底部状态栏
		module_prompt_footer = inflater.inflate(R.layout.module_prompt_footer, null);
		footer_bar = (ProgressBar) module_prompt_footer.findViewById(R.id.footer_bar);
		footer_msg = (TextView) module_prompt_footer.findViewById(R.id.footer_msg);
	}

	/**
	 * 方法说明:初始化加载中
	 */
	public void init() {
		main_content.setVisibility(View.INVISIBLE);
		module_prompt_loading.setVisibility(View.VISIBLE);
		module_prompt_loading_error.setVisibility(View.INVISIBLE);
	}

	/**
	 * 方法说明:异常页面
	 */
	public void updateErrorView() {
		main_content.setVisibility(View.INVISIBLE);
		module_prompt_loading.setVisibility(View.INVISIBLE);
		module_prompt_loading_error.setVisibility(View.VISIBLE);
	}

	/**
	 * 方法说明:成功页面
	 */
	public void updateSuccessView() {
		main_content.setVisibility(View.VISIBLE);
		module_prompt_loading.setVisibility(View.INVISIBLE);
		module_prompt_loading_error.setVisibility(View.INVISIBLE);
	}

	/**
	 * 方法说明：初始化底部状态栏
	 */
	public void initStart() {
		footer_bar.setVisibility(View.VISIBLE);
		footer_msg.setText("加载中...");
		footer_msg.setVisibility(View.VISIBLE);
	}

	/**
	 * 方法说明：初始化底部结束
	 */
	public void initOver() {
		footer_bar.setVisibility(View.GONE);
		footer_msg.setText("已加载全部");
		footer_msg.setVisibility(View.GONE);
	}

	/**
	 * 方法说明：初始化底部错误
	 */
	public void initError() {
		footer_bar.setVisibility(View.GONE);
		footer_msg.setText("加载错误");
		footer_msg.setVisibility(View.VISIBLE);
	}

	/**
	 * 方法说明：重试
	 * 
	 * @param v
	 */
	public void tryagain(View v) {
		// Resets the screen to the loading state before the subclass reload runs, so the reload
		// can then switch to the success or error view.
		init();
		tryagain();
	}

	/**
	 * 方法说明：重试 实现类
	 */
	public void tryagain() {
	}

	/**
	 * 方法说明:取消进度对话框
	 */
	public void closeProgress() {
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
	}

	/**
	 * 方法说明：发送异步的提交请求进度条
	 */
	public void setProgress() {
		// setProgress and setProgresss both replace progressDialog, so closeProgress and the
		// cancel listener act on whichever dialog was created last.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在操作,请等候...");
		// 点击其他区域不消失
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(listener);
		progressDialog.show();
	}

	/**
	 * 方法说明:对话框监听
	 */
	public DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			// Cancel only hides the dialog; the reference stays, so closeProgress can still
			// dismiss it.
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.hide();
		}
	};

	/**
	 * 方法说明:显示水平进度条对话框
	 */
	public void setProgresss() {
		// Horizontal style with no message, and this method sets no progress value or maximum.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 点击其他区域不消失
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(listener);
		progressDialog.show();
	}
}
