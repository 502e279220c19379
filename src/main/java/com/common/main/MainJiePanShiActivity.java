/*
 * Shows the judge's profile and totals on each return to the screen, and opens a separate screen
 * for each of nine tappable items. onResume calls initData, which reloads the stored user for
 * userID. If that user has a non-empty Tsuser id, initData starts an HttpSearchJiePanShi request
 * whose result comes back to onFinish. onFinish copies the two server totals into the user and
 * fills the views. The fields user, appContext, userID, context, mImageLoader and options come
 * from MainCenterActivity. initViews must run before any callback, because onFinish writes to the
 * views it binds.
 */
package com.common.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.common.wediget.CircularImage;
import com.common.jiepanshicenter.HanDanAddActivity;
import com.common.jiepanshicenter.JiePanAddActivity;
import com.common.jiepanshicenter.JiePanShiXiaoZhiTiaoActivity;
import com.common.jiepanshicenter.JinBiJiLuActivity;
import com.common.jiepanshicenter.UserInfoUpdateActivity;
import com.common.jiepanxia.R;
import com.common.login.utils.UserUtils;
import com.common.main.http.HttpSearchJiePanShi;
import com.common.register.BangDingMobileActivity;
import com.common.register.MimaResetActivity;
import com.common.usercenter.MyGuanZhuPinZhongActivity;

public class MainJiePanShiActivity extends MainCenterActivity implements
		View.OnClickListener, OnHttpFinishListener {

	private TextView nickname, quan, jinbi, mobilephone;
	private CircularImage touxiang_image; // 头像

	private RelativeLayout jiepan, handan, layout_jinbi, huida, guanzhu,
			layout_mimareset, layout_guanyu, layout_bangbing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_jiepanshi);
		initViews();
		init();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onResume() {
		// initData runs before super.onResume, so the search is sent every time the screen comes
		// back to the front, not only on first creation.
		initData();
		super.onResume();
	}

	private void initData() {
		// user is replaced with a fresh stored copy on each call. Totals set on the previous copy
		// in onFinish are lost, because this class never writes them back to storage.
		user = UserUtils.getUser(appContext, userID);
		// With an empty Tsuser id no request is sent and nothing calls onFinish, so the views keep
		// their layout text or whatever they showed last.
		if (!StringUtils.isEmpty(user.getTsuserId())) {
			new HttpSearchJiePanShi(context, appContext, userID, this)
					.execute(userID);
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

		jiepan = (RelativeLayout) findViewById(R.id.jiepan);
		handan = (RelativeLayout) findViewById(R.id.handan);
		layout_jinbi = (RelativeLayout) findViewById(R.id.layout_jinbi);
		huida = (RelativeLayout) findViewById(R.id.huida);
		guanzhu = (RelativeLayout) findViewById(R.id.guanzhu);
		layout_mimareset = (RelativeLayout) findViewById(R.id.layout_mimareset);
		layout_guanyu = (RelativeLayout) findViewById(R.id.layout_guanyu);
		layout_bangbing = (RelativeLayout) findViewById(R.id.layout_bangbing);

		touxiang_image.setOnClickListener(this);
		jiepan.setOnClickListener(this);
		handan.setOnClickListener(this);
		layout_jinbi.setOnClickListener(this);
		huida.setOnClickListener(this);
		guanzhu.setOnClickListener(this);
		layout_mimareset.setOnClickListener(this);
		layout_guanyu.setOnClickListener(this);
		layout_bangbing.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Guards against a null view; every id not matched by a case is ignored.
		if (v != null) {
			Intent intent;
			switch (v.getId()) {
			case R.id.jiepan: // 接盘
				intent = new Intent(context, JiePanAddActivity.class);
				startActivity(intent);
				break;
			case R.id.handan:
				intent = new Intent(context, HanDanAddActivity.class);
				startActivity(intent);
				break;
			case R.id.touxiang_image:
				intent = new Intent(context, UserInfoUpdateActivity.class);
				startActivity(intent);
				break;
			case R.id.guanzhu:
				intent = new Intent(context, MyGuanZhuPinZhongActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_jinbi:
				intent = new Intent(context, JinBiJiLuActivity.class);
				startActivity(intent);
				break;
			case R.id.huida:
				intent = new Intent(context, JiePanShiXiaoZhiTiaoActivity.class);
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
			}
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		// Any other HttpMain subclass delivered to this listener is ignored.
		if (http instanceof HttpSearchJiePanShi) {
			HttpSearchJiePanShi searchJiePanShi = (HttpSearchJiePanShi) http;
			// On failure the views are left as they were and the user is not changed.
			if (searchJiePanShi.isSuccess) {
				// Only the two totals come from the response; nick, avatar URL and phone still
				// come from the stored copy loaded in initData.
				user.setDbillTotal(searchJiePanShi.getResult().getDbillTotal());
				user.setGoldTotal(searchJiePanShi.getResult().getGoldTotal());

				nickname.setText(user.getNick());
				quan.setText(user.getDbillTotal());
				jinbi.setText(user.getGoldTotal());
				mImageLoader.displayImage(user.getHeadimgurl(), touxiang_image,
						options);
				mobilephone.setText(user.getMphone());
			}
		}
	}
}
