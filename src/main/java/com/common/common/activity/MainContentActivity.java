/*
 * Extends MainActivity with a standard detail screen. onCreate inflates the detail layout into
 * content_frame, binds the title-bar buttons and three state views, and prepares a paging footer.
 * The content, loading and error views act as a three-way switch: init, updateErrorView and
 * updateSuccessView each leave exactly one of them visible, while initStart, initOver and
 * initError drive the footer. Subclasses override tryagain() to reload and use page_size and
 * page_goto for paging.
 */
package com.common.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.jiepanxia.R;

public class MainContentActivity extends MainActivity {
	public LinearLayout main_content;
	public View module_prompt_loading, module_prompt_loading_error,
			module_prompt_footer;
	/** 底部状态栏icon */
	public ProgressBar footer_bar;
	/** 底部状态栏文字 */
	public TextView footer_msg;
	/** 分页大小 */
	public String page_size = "10";
	/** 当前页数 */
	public int page_goto = 1;
	public boolean pause, isend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The detail layout has to be added to content_frame before initView, since findViewById
		// only finds the title and state views once they are in the window.
		view = (LinearLayout) inflater.inflate(
				R.layout.activity_main_detail, null);
		// 添加内容视图
		content_frame.addView(view);
		// This public initView is a separate method from MainActivity's private one, so
		// super.onCreate does not call it; it runs only here.
		initView();
	}

	public void initView() {
		layout_title = (RelativeLayout) findViewById(R.id.layout_title);
		title = (TextView) findViewById(R.id.title);
		btn_back = (ImageView) findViewById(R.id.btn_back);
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
		module_prompt_loading = findViewById(R.id.module_prompt_loading);
		module_prompt_loading_error = findViewById(R.id.module_prompt_loading_error);
		// 初始化
		init();
		// 初始化底部状态栏
		initfootbar();
	}

	/**
	 * 方法说明：初始化底部
	 */
	private void initfootbar() {
		// 底部状态栏
		module_prompt_footer = getLayoutInflater().inflate(
				R.layout.module_prompt_footer, null);
		// The footer is inflated without a parent and not attached here, so footer_bar and
		// footer_msg only show once a subclass adds module_prompt_footer to a view.
		footer_bar = (ProgressBar) module_prompt_footer
				.findViewById(R.id.footer_bar);
		footer_msg = (TextView) module_prompt_footer
				.findViewById(R.id.footer_msg);
	}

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

	public void initOver() {
		// Both footer parts end up GONE, so the finished text is set but not shown.
		footer_bar.setVisibility(View.GONE);
		footer_msg.setText("已加载全部");
		footer_msg.setVisibility(View.GONE);
	}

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
		init();
		// The view state is reset to loading first, so the subclass reload starts from the loading
		// screen and can switch to success or error itself.
		tryagain();
	}

	/**
	 * 方法说明：重试 实现类
	 */
	public void tryagain() {
	}

}
