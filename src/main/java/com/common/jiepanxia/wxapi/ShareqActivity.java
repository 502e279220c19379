/*
 * Gives a menu of share targets for one message. The title, text and msgid extras of the launching
 * intent are read once in onCreate. Each click then builds a ShareAction for the chosen platform.
 * That action carries a fixed logo image and a web link tagged with msgid. Results come back as
 * toasts through umShareListener. Tencent Weibo is the one target that needs an OAuth step first,
 * and its success is stored as a flag through CommentUtils. onActivityResult hands results to
 * UMShareAPI so the SDK can finish share and auth flows that return through another activity.
 */
package com.common.jiepanxia.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.common.app.AppManager;
import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class ShareqActivity extends Activity {
	private RelativeLayout main;
	private TextView menu_wxhaoyou;// 分享朋友
	private TextView menu_wxpengyouquan;// 分享朋友圈
	private TextView menu_xinlangweibo;// 分享到新浪微博
	private TextView menu_qq;// 分享到QQ
	private TextView menu_tencent;// 分享到腾讯微博

	private TextView menu_qzone;
	private TextView menu_renren;

	private TextView menu_douban;// 分享到豆瓣

	private TextView menu_youxiang;
	private TextView menu_sms;
	private TextView menu_facebook;
	private TextView menu_twitter;

	private TextView close;// 关闭窗口

	private Context context = this;

	/**
	 * Filled by initCommonData from intent extras, so none of these three is null once onCreate
	 * has run.
	 */
	private String title = "";
	private String text = "";
	private String msgid = "";

	/**
	 * Used only for the Tencent Weibo OAuth request in onClick. Share actions are built on the
	 * activity directly.
	 */
	private UMShareAPI mShareAPI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_menu_dialog);
		main = (RelativeLayout) findViewById(R.id.main);
		menu_wxhaoyou = (TextView) findViewById(R.id.menu_wxhaoyou);
		menu_wxpengyouquan = (TextView) findViewById(R.id.menu_wxpengyouquan);
		menu_xinlangweibo = (TextView) findViewById(R.id.menu_xinlangweibo);
		menu_qq = (TextView) findViewById(R.id.menu_qq);
		menu_tencent = (TextView) findViewById(R.id.menu_tencent);

		menu_qzone = (TextView) findViewById(R.id.menu_qzone);
		menu_renren = (TextView) findViewById(R.id.menu_renren);

		menu_douban = (TextView) findViewById(R.id.menu_douban);

		menu_youxiang = (TextView) findViewById(R.id.menu_youxiang);
		menu_sms = (TextView) findViewById(R.id.menu_sms);
		menu_facebook = (TextView) findViewById(R.id.menu_facebook);
		menu_twitter = (TextView) findViewById(R.id.menu_twitter);

		close = (TextView) findViewById(R.id.close);
		// Must run before any click can happen, because onClick reads title, text and msgid
		// without null checks.
		initCommonData();

		// Registers this screen with the app-wide activity tracker.
		AppManager.getAppManager().addActivity(this);

		mShareAPI = UMShareAPI.get(this);
	}

	/**
	 * A missing extra gets a default: title becomes "分享", and text and msgid become empty. With no
	 * msgid, the link in onClick ends in "analyzeMsgId=" with no value.
	 */
	private void initCommonData() {
		this.title = getIntent().getStringExtra("title");
		if (this.title == null)
			this.title = "分享";
		this.text = getIntent().getStringExtra("text");
		if (this.text == null)
			this.text = "";
		this.msgid = getIntent().getStringExtra("msgid");
		if (this.msgid == null)
			this.msgid = "";
	}

	/**
	 * Any touch that reaches here closes the menu, and returning true marks the event as consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		exit();
		return true;
	}

	/**
	 * The image and link are rebuilt on every click. The switch then picks the platform from the
	 * clicked view's id, and unknown ids do nothing.
	 */
	public void onClick(View v) {
		UMImage image = new UMImage(ShareqActivity.this,
				"http://203.0.113.10:8089/tpartner-mg/plug-in/xjapp/image/logo.jpg");

		// msgid is appended as is, so msgid "42" gives a link ending "analyzeMsgId=42".
		String url = "http://share.example/tpartner-wx/webpage/shareInfo.html?analyzeMsgId="
				+ msgid;

		switch (v.getId()) {

		case R.id.close:
			finish();
			break;
		case R.id.menu_wxhaoyou:// 分享朋友
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(umShareListener)
					.withMedia(image)
					.withTitle(title)
					.withText(text)
					.withTargetUrl(url).share();
			break;
		case R.id.menu_wxpengyouquan:

			new ShareAction(ShareqActivity.this)
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(umShareListener)
					.withMedia(image)
					.withText(text)
					.withTitle(title)
					.withTargetUrl(url).share();
			break;

		case R.id.menu_xinlangweibo:// 分享到新浪微博
			// Sina gets the link appended to both text and title, and the image goes in through
			// withExtra instead of withMedia.
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.SINA)
					.setCallback(umShareListener).withText(text + url)
					.withTitle(title + url).withExtra(image)
					.withTargetUrl(url).share();

			break;
		case R.id.menu_qq:// 分享到QQ
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.QQ)
					.setCallback(umShareListener).withTitle(title)
					.withText(text).withMedia(image).withTargetUrl(url).share();
			break;
		case R.id.menu_tencent:// 分享到腾讯微博

			// The share goes out only when the stored flag is exactly the string "true". Otherwise
			// this click starts OAuth and shares nothing, so the user must tap again after
			// umAuthListener has saved the flag.
			String share_tencent = CommentUtils
					.getShare_tencent(getApplicationContext());
			if (null != share_tencent && share_tencent.equals("true")) {
				new ShareAction(ShareqActivity.this)
						.setPlatform(SHARE_MEDIA.TENCENT)
						.setCallback(umShareListener).withTitle(text + url)
						.withText(text + url).withMedia(image).share();
			} else {
				SHARE_MEDIA platform = SHARE_MEDIA.TENCENT;
				mShareAPI.doOauthVerify(this, platform, umAuthListener);
			}

			break;
		case R.id.menu_qzone:
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.QZONE)
					.setCallback(umShareListener).withTitle(title)
					.withText(text).withMedia(image).withTargetUrl(url).share();
			break;
		case R.id.menu_renren:
			// Renren gets only the text and image, with no title or link.
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.RENREN)
					.setCallback(umShareListener).withText(text)
					.withMedia(image).share();
			break;
		case R.id.menu_youxiang:
			// Email reuses the text plus the link as both subject and body. SMS below does the
			// same but sets no target link.
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.EMAIL)
					.setCallback(umShareListener).withTitle(text + url)
					.withText(text + url).withTargetUrl(url).share();
			break;
		case R.id.menu_sms:
			new ShareAction(ShareqActivity.this).setPlatform(SHARE_MEDIA.SMS)
					.setCallback(umShareListener).withTitle(text + url)
					.withText(text + url).share();
			break;
		case R.id.menu_facebook:
			new ShareAction(ShareqActivity.this)
					.setPlatform(SHARE_MEDIA.FACEBOOK)
					.setCallback(umShareListener).withTitle(title)
					.withText(text).withMedia(image).withTargetUrl(url).share();
			break;
		case R.id.menu_twitter:
			new ShareAction(ShareqActivity.this)
					.setPlatform(SHARE_MEDIA.TWITTER)
					.setCallback(umShareListener).withTitle(title)
					.withText(text).withMedia(image).withTargetUrl(url).share();
			break;
		default:
			break;

		}
	}

	/**
	 * Shared by every share action in onClick. Each outcome becomes a short toast naming the
	 * platform, and a WEIXIN_FAVORITE result gets the "收藏" wording instead of "分享".
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform" + platform);
			if (platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(ShareqActivity.this, platform + " 收藏成功啦",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ShareqActivity.this, platform + " 分享成功啦",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(ShareqActivity.this,
					platform + " 分享失败啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(ShareqActivity.this, platform + " 分享取消了",
					Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Serves the Tencent OAuth request. onComplete stores "true", the exact value onClick checks
	 * before sharing to Tencent Weibo.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action,
				Map<String, String> data) {
			CommentUtils.setShare_tencent(getApplicationContext(), "true");
			Toast.makeText(getApplicationContext(), "授权成功",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(), "授权失败",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(), "授权取消",
					Toast.LENGTH_SHORT).show();
		}
	};

	public void exit() {
		finish();
	}

	/**
	 * A new intent replaces the current one and then closes the menu, so title, text and msgid are
	 * not read again.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Lets the SDK finish flows that return here through an activity result and then call
		// umShareListener or umAuthListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
