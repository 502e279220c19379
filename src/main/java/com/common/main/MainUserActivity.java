/*
 * Shows the user's profile, totals and message-notification state, refreshed from the server on
 * every resume. onResume first paints the views from storage through initData, then starts
 * HttpUserInfo. onFinish saves a successful result with UserUtils.setUser and calls initData
 * again, so the screen is redrawn from storage rather than straight from the response. The message
 * button sends HttpUpdateStatus with the opposite of the stored msgFlag. When that succeeds,
 * onFinish flips the local flag, updates the icon and saves the user. initViews must run before
 * initData, because initData writes to the views it binds.
 */
package com.common.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.CircularImage;
import com.common.jiepanshicenter.UserInfoUpdateActivity;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.UserUtils;
import com.common.register.BangDingMobileActivity;
import com.common.register.MimaResetActivity;
import com.common.usercenter.ExchangeTicketActivity;
import com.common.usercenter.MyGuanZhuJiePanShiActivity;
import com.common.usercenter.MyGuanZhuPinZhongActivity;
import com.common.usercenter.MyJinBiActivity;
import com.common.usercenter.MyXiaoZhiTiaoActivity;
import com.common.usercenter.QianDaoActivity;
import com.common.usercenter.http.HttpUpdateStatus;
import com.common.usercenter.http.HttpUserInfo;

public class MainUserActivity extends MainCenterActivity implements
		View.OnClickListener, OnHttpFinishListener {

	private TextView nickname, quan, jinbi, mobilephone;
	private CircularImage touxiang_image; // 头像

	private RelativeLayout layout_jinbi, layout_xiaozhitiao, layout_gendanquan, layout_qiandao,
			layout_guanzhupinzhong, layout_guanzhujiepanshi;
	private RelativeLayout layout_mimareset, layout_guanyu, layout_bangbing;
	private ImageView xiaoxi_btn;  //消息按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_user);
		initViews();
		init();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onResume() {
		// Painting from storage first keeps the screen filled while the HttpUserInfo request is
		// still running.
		initData();
		new HttpUserInfo(context, appContext, userID, this).execute();
		super.onResume();
	}

	/**
	 * Reloads user from storage each time, so any change saved by onFinish shows here on the next
	 * call.
	 */
	private void initData() {
		user = UserUtils.getUser(appContext, userID);
		nickname.setText(user.getNick());
		quan.setText(user.getDbillTotal());
		jinbi.setText(user.getGoldTotal());
		mImageLoader.displayImage(user.getHeadimgurl(), touxiang_image,
				options);
		mobilephone.setText(user.getMphone());
		// Only the exact string "1" shows the "on" icon; "0", any other value or null shows "off",
		// and putting the literal first avoids a null dereference.
		if ("1".equals(user.getMsgFlag())){
			xiaoxi_btn.setImageResource(R.drawable.usercenter_xiaoxi_on);
		}else{
			xiaoxi_btn.setImageResource(R.drawable.usercenter_xiaoxi_off);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		touxiang_image = (CircularImage) findViewById(R.id.touxiang_image);
		nickname = (TextView) findViewById(R.id.nickname);
		quan = (TextView) findViewById(R.id.quan);
		jinbi = (TextView) findViewById(R.id.jinbi);
		mobilephone = (TextView) findViewById(R.id.mobilephone);

		layout_jinbi = (RelativeLayout) findViewById(R.id.layout_jinbi);
		layout_xiaozhitiao = (RelativeLayout) findViewById(R.id.layout_xiaozhitiao);
		layout_gendanquan = (RelativeLayout) findViewById(R.id.layout_gendanquan);
		layout_qiandao = (RelativeLayout) findViewById(R.id.layout_qiandao);
		layout_guanzhupinzhong = (RelativeLayout) findViewById(R.id.layout_guanzhupinzhong);
		layout_guanzhujiepanshi = (RelativeLayout) findViewById(R.id.layout_guanzhujiepanshi);
		
		layout_mimareset = (RelativeLayout) findViewById(R.id.layout_mimareset);
		layout_guanyu = (RelativeLayout) findViewById(R.id.layout_guanyu);
		layout_bangbing = (RelativeLayout) findViewById(R.id.layout_bangbing);
		
		xiaoxi_btn = (ImageView) findViewById(R.id.xiaoxi_btn);

		touxiang_image.setOnClickListener(this);

		layout_jinbi.setOnClickListener(this);
		layout_xiaozhitiao.setOnClickListener(this);
		layout_gendanquan.setOnClickListener(this);
		layout_qiandao.setOnClickListener(this);
		layout_guanzhupinzhong.setOnClickListener(this);
		layout_guanzhujiepanshi.setOnClickListener(this);
		layout_mimareset.setOnClickListener(this);
		layout_guanyu.setOnClickListener(this);
		layout_bangbing.setOnClickListener(this);
		xiaoxi_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			Intent intent;
			switch (v.getId()) {
			case R.id.touxiang_image:
				intent = new Intent(context, UserInfoUpdateActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_jinbi:
				intent = new Intent(context, MyJinBiActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_xiaozhitiao:
				intent = new Intent(context, MyXiaoZhiTiaoActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_qiandao:
				intent = new Intent(context, QianDaoActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_gendanquan:
				intent = new Intent(context, ExchangeTicketActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_guanzhupinzhong:
				intent = new Intent(context, MyGuanZhuPinZhongActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_guanzhujiepanshi:
				intent = new Intent(context, MyGuanZhuJiePanShiActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_guanyu:
				intent = new Intent(context, MyGuanYuActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_bangbing:
				intent = new Intent(context, BangDingMobileActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_mimareset:
				intent = new Intent(context, MimaResetActivity.class);
				startActivity(intent);
				break;
			case R.id.xiaoxi_btn:
				// Sends the inverse of the current flag: "1" sends "0", and any other value,
				// including null, sends "1".
				if (user != null){
					if ("1".equals(user.getMsgFlag())) {
						new HttpUpdateStatus(context, appContext, userID, this)
						.execute("0");
					} else {
						new HttpUpdateStatus(context, appContext, userID, this)
						.execute("1");
					}
				}
				break;
			}
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		// On success the local flag is flipped the same way the request chose, not read from the
		// response. Example: the flag is "1", the tap sends "0", success sets "0", the icon turns
		// off and the user is saved.
		if (http instanceof HttpUpdateStatus) {
			HttpUpdateStatus status = (HttpUpdateStatus) http;
			if (status.isSuccess) {
				if ("1".equals(user.getMsgFlag())) {
					user.setMsgFlag("0");
				} else {
					user.setMsgFlag("1");
				}
				if ("1".equals(user.getMsgFlag())) {
					xiaoxi_btn.setImageResource(R.drawable.usercenter_xiaoxi_on);
				} else {
					xiaoxi_btn.setImageResource(R.drawable.usercenter_xiaoxi_off);
				}
				// Saving makes the next initData, for example on resume, read the new flag instead
				// of the old one.
				UserUtils.setUser(appContext, user);
			}
		}else if (http instanceof HttpUserInfo) {
			HttpUserInfo userInfo = (HttpUserInfo) http;
			if (userInfo.isSuccess) {
				// This local user shadows the field and is saved only when its own success flag is
				// true. initData then reloads the field from storage either way, so a rejected
				// payload still leaves the previous stored values on screen.
				User user = userInfo.getResult();
				if(user != null && user.getSuccess()){
					UserUtils.setUser(appContext, user);
				}
				initData();
			}
		}
	}
}
