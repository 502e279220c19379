/*
 * Share activity that sends the static text as plain text to a WeChat chat, the WeChat timeline or
 * Weibo. The choice comes either from menu taps or from the type extra. Both SDK instances are
 * created in onCreate before any send path runs. Replies come back through onNewIntent, which
 * hands the intent to both SDKs. They call onResp or onResponse, which show a toast and finish.
 * type, title and text are static, so their values persist across instances of this activity.
 */
package com.common.jiepanxia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.common.activity.MainActivity;
import com.common.jiepanxia.R;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class CopyOfWXEntryActivity extends MainActivity implements
		IWXAPIEventHandler, IWeiboHandler.Response {
	/**
	 * 0 shows the menu, 1 sends to a WeChat chat, 2 to the timeline and 3 to Weibo. It is only
	 * overwritten when a launch carries isInit.
	 */
	private static int type;
	private static String title = "";
	private static String text = "";
	private RelativeLayout main;

	private TextView menu_wxhaoyou;
	private TextView menu_wxpengyouquan;
	private TextView menu_xinlangweibo;
	private TextView close;

	private static String APP_ID = "YOUR_WX_SHARE_APP_ID";
	private static String APP_KEY = "YOUR_WEIBO_APP_KEY";

	private IWXAPI api;
	/** 微博分享接口实例 */
	private IWeiboShareAPI mWeiboShareAPI;

	private void regToWx() {
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
		api.registerApp(APP_ID);

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_menu_dialog);
		main = (RelativeLayout) this.findViewById(R.id.main);

		menu_wxhaoyou = (TextView) this.findViewById(R.id.menu_wxhaoyou);
		menu_wxpengyouquan = (TextView) this.findViewById(R.id.menu_wxpengyouquan);
		menu_xinlangweibo = (TextView) this.findViewById(R.id.menu_xinlangweibo);
		close = (TextView) this.findViewById(R.id.close);
		close.setOnClickListener(itemsOnClick);
		menu_wxhaoyou.setOnClickListener(itemsOnClick);
		menu_wxpengyouquan.setOnClickListener(itemsOnClick);
		menu_xinlangweibo.setOnClickListener(itemsOnClick);

		// Must run before the dispatch below, because sendText_Wx and sendWeiBoMessage use api and
		// mWeiboShareAPI.
		regToWx();

		regToWeiBo();

		boolean isInit = getIntent().getBooleanExtra("isInit", false);
		if (isInit) {
			initCommonData();
		}

		// 从微博分享返回到当前应用时，在此接收微博客户端返回的数据
		if (savedInstanceState != null) {
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
		}

		// Example: isInit true with type 2 hides the menu and calls sendText_Wx(true), which sends
		// to the timeline and finishes.
		if (isInit) {
			switch (type) {
			case 0:
				break;
			default:
				main.setVisibility(View.GONE);
				switch (type) {
				case 1:
					sendText_Wx(false);
					break;
				case 2:
					sendText_Wx(true);
					break;
				case 3:
					sendWeiBoMessage();
					break;
				}
				break;
			}
		} else {
			// Without isInit, a non-zero type left over from an earlier launch hides the menu and
			// closes at once. Only type 0 shows the menu.
			switch (type) {
			case 0:
				break;
			default:
				main.setVisibility(View.GONE);
				finish();
				break;
			}

		}
	}

	private void regToWeiBo() {
		// 创建微博 SDK 接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, APP_KEY);
		// 注册第三方应用到微博客户端
		mWeiboShareAPI.registerApp();
	}

	private void initCommonData() {
		title = getIntent().getStringExtra("title");
		// Missing extras fall back to defaults, so later code never sees null title or text.
		if (title == null) {
			title = "分享";
		}
		text = getIntent().getStringExtra("text");
		if (text == null) {
			text = "";
		}
		// A missing type extra gives 0, which keeps the menu visible.
		type = getIntent().getIntExtra("type", 0);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Returns true so the event counts as consumed after the activity closes.
		exit();
		return true;
	}

	// 发送文本到微信
	private void sendText_Wx(boolean toTimeline) {

		// Returns without calling finish, so the activity stays open on empty text.
		if (text == null || text.length() == 0) {
			return;
		}
		// 初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Produces "text" followed by the current time in milliseconds.
		req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
		req.message = msg;
		req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		// 调用api接口发送数据到微信
		api.sendReq(req);
		// Finishes right after handing off to WeChat; the reply arrives later through onNewIntent.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Each returning intent goes to both SDKs, since this intent alone does not show which one
		// replied.
		api.handleIntent(intent, this);
		mWeiboShareAPI.handleWeiboResponse(intent, this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		int result;

		// Maps the three known WeChat codes to string resources; any other code uses
		// errcode_unknown.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}

	private void sendWeiBoMessage() {
		// 检查微博客户端环境是否正常，否则提示
		if (mWeiboShareAPI.isWeiboAppSupportAPI()) {

			// 获取当前微博开放平台支持的微博新 SDK 的版本号
			mWeiboShareAPI.getWeiboAppSupportAPI();
			// 分享单条消息
			sendSingleMessage();

		} else {
			// This branch does not finish. After a direct type-3 launch the menu is already
			// hidden, so the activity stays open with nothing shown.
			Toast.makeText(this, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。",
					Toast.LENGTH_SHORT).show();
		}
	}

	// 发送单条消息
	private void sendSingleMessage() {

		// 1. 初始化微博的分享消息
		WeiboMessage weiboMessage = new WeiboMessage();
		// Weibo receives only the text; title is not included.
		weiboMessage.mediaObject = getTextObj();

		// 2. 初始化从第三方到微博的消息请求
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(this, request);
	}

	/**
	 * 创建文本消息对象。
	 * 
	 * @return 文本消息对象。
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = text;
		return textObject;
	}

	/**
	 * A null type gives just the millisecond timestamp, without a prefix.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// 0: 成功, 1: 取消, 2: 失败
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
			finish();
			break;
		case 1:
			Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
			finish();
			break;
		case 2:
			Toast.makeText(this,
					"分享失败" + "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			finish();
			break;
		}
	}

	public void exit() {
		finish();
	}

	/** share_menu_dialog的android:onClick：本界面未设监听的菜单项不做操作 */
	public void onClick(View v) {
		// Routes layout clicks through the same listener as the click handlers set in code.
		itemsOnClick.onClick(v);
	}

	/**
	 * Shared by the three share items and close. Any other view id does nothing.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_wxhaoyou:
				sendText_Wx(false);
				break;
			case R.id.menu_wxpengyouquan:
				sendText_Wx(true);
				break;
			case R.id.menu_xinlangweibo:
				sendWeiBoMessage();
				break;
			case R.id.close:
				finish();
				break;
			default:
				break;
			}
		}

	};
}
