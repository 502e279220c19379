/*
 * Shows a share menu and sends the launching intent's text, a logo image and a link built from its
 * msgid to the platform the user taps, then closes. onCreate binds every menu view to one click
 * listener, reads title, text and msgid from the intent, and sets up the QQ client, the Weibo
 * share API and UMShareAPI, which later steps assume are ready. Each tap builds a ShareAction
 * whose result arrives in umShareListener, with external apps reporting back through
 * onActivityResult. Other helpers send directly through the WeChat, Weibo, QZone and Tencent
 * microblog APIs, showing replies as toasts or as a dialog posted through mHandler.
 */
package com.common.jiepanxia.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.common.app.AppContext;
import com.common.common.app.AppManager;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.utils.BaseUIListener;
import com.common.jiepanxia.wxapi.utils.Utils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.open.t.Weibo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends Activity {

    private Context context = this;
    private RelativeLayout main;
    private TextView menu_wxhaoyou;
    private TextView menu_wxpengyouquan;
    private TextView menu_xinlangweibo;
    private TextView menu_qq;
    private TextView menu_tencent;
    private TextView menu_qzone;
    private TextView menu_renren;
    private TextView menu_douban;
    private TextView menu_youxiang;
    private TextView menu_sms;
    private TextView menu_facebook;
    private TextView menu_twitter;
    private TextView close;
    /**
     * title, text and msgid start as empty strings and are replaced in initCommonData; after
     * onCreate none of them is null.
     */
    private String title = "";
    private String text = "";
    private String msgid = "";

    // IWeiboAPI 是第三方app和微博客户端互相通信的接口，通过它进行的跳转都会被认为是在同一个pc里的行为，
    private IWeiboShareAPI mWeiboShareAPI;
    private static String APP_KEY = "YOUR_WEIBO_APP_KEY";  //正式的接口key

    //QQ 开放平台
    public final String mAppid = "YOUR_QQ_APP_ID";
    /**
     * Static, so it is created only while null and reused by every later instance of this
     * activity, keeping the app id and context from its first creation.
     */
    public static Tencent mTencent;
    /**
     * Rebuilt on every onCreate from the shared client's QQ token; onClickAddTweet sends through
     * it.
     */
    private Weibo mWeibo = null;

    /**
     * Assigned at the end of onCreate; the click handler reads it only in the TENCENT case, which
     * cannot run before onCreate has finished.
     */
    private UMShareAPI mShareAPI = null;

    //用友盟分享的时候用这个监听来执行的
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // The platform is matched by its enum name, so only WEIXIN_FAVORITE gets the
            // "collected" toast and every other platform gets the "shared" toast, each prefixed
            // with the platform's string form.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ShareActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShareActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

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

        // Each menu view, plus the close view, shares one listener that switches on the view id.
        close.setOnClickListener(itemsOnClick);
        menu_wxhaoyou.setOnClickListener(itemsOnClick);
        menu_wxpengyouquan.setOnClickListener(itemsOnClick);
        menu_xinlangweibo.setOnClickListener(itemsOnClick);
        menu_qq.setOnClickListener(itemsOnClick);
        menu_tencent.setOnClickListener(itemsOnClick);
        menu_qzone.setOnClickListener(itemsOnClick);
        menu_renren.setOnClickListener(itemsOnClick);
        menu_douban.setOnClickListener(itemsOnClick);
        menu_youxiang.setOnClickListener(itemsOnClick);
        menu_sms.setOnClickListener(itemsOnClick);
        menu_facebook.setOnClickListener(itemsOnClick);
        menu_twitter.setOnClickListener(itemsOnClick);

        // initQQ must run before anything reads mTencent or mWeibo, and initCommonData must run
        // before any tap, because the listener reads text and msgid.
        initQQ();
        //这里执行的是正式开发中的时候就这么用的
        regToWeiBo();
        initCommonData();
        // Registers this activity with the app-wide AppManager list.
        AppManager.getAppManager().addActivity(this);
        mShareAPI = UMShareAPI.get(this);
    }

    private void initQQ() {
        // The null check means createInstance runs once for as long as the static field survives;
        // a second ShareActivity reuses the same client.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mAppid, this);
        }
        mWeibo = new Weibo(this, mTencent.getQQToken());
    }

    private void regToWeiBo() {
        // A new Weibo share API is created and registered on every onCreate.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, APP_KEY);
        mWeiboShareAPI.registerApp();
    }

    private void initCommonData() {
        // getStringExtra returns null when an extra is absent, so a missing title becomes the
        // default share title, and missing text or msgid become empty strings.
        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "分享";
        }
        text = getIntent().getStringExtra("text");
        if (text == null) {
            text = "";
        }
        msgid = getIntent().getStringExtra("msgid");
        if (msgid == null) {
            msgid = "";
        }
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View v) {

            // The image and link are built on every tap, including the close tap. The link appends
            // msgid unencoded as the query value, so msgid "42" gives a link ending in
            // analyzeMsgId=42, and an empty msgid leaves the value empty.
            UMImage image = new UMImage(ShareActivity.this, "http://203.0.113.10:8089/tpartner-mg/plug-in/xjapp/image/logo.jpg");
            String url = "http://share.example/tpartner-wx/webpage/shareInfo.html?analyzeMsgId="+msgid;
            switch (v.getId()) {
                case R.id.close:
                    exit();
                    break;

                // WeChat friends, like most cases here, uses text as both title and body; the
                // title field reaches a ShareAction only in the Sina case.
                case R.id.menu_wxhaoyou:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withMedia(image)
                            .withTitle(text)
                            .withText(text)
                            .withTargetUrl(url)
                            .share();

                    break;

                case R.id.menu_wxpengyouquan:

                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(image)
                            .withText(text)
                            .withTitle(text)
                            .withTargetUrl(url)
                            .share();
                    break;

                case R.id.menu_xinlangweibo:

                    // The Sina case passes the image through withExtra instead of withMedia, and
                    // it is the only case that uses the intent's title.
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .withText(text)
                            .withTitle(title)
                            .withExtra(image)
                            .withTargetUrl(url)
                            .share();
                    break;

                case R.id.menu_qq:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener)
                            .withTitle(text)
                            .withText(text)
                            .withMedia(image)
                            .withTargetUrl(url)
                            .share();
                    break;

                case R.id.menu_tencent:
                    //第一次时登陆，之后直接直接分享就可以了
                    if (!mShareAPI.isAuthorize(ShareActivity.this, SHARE_MEDIA.TENCENT)) {
                        SHARE_MEDIA platform = SHARE_MEDIA.TENCENT;
                        mShareAPI.doOauthVerify(ShareActivity.this, platform, umAuthListener);

                    } else {
                        new ShareAction(ShareActivity.this)
                                .setPlatform(SHARE_MEDIA.TENCENT)
                                .setCallback(umShareListener)
                                .withTitle(text)
                                .withText(text)
                                .withMedia(image)
                                .share();
                    }
                    break;

                case R.id.menu_qzone:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener)
                            .withTitle(text)
                            .withText(text)
                            .withMedia(image)
                            .withTargetUrl(url)
                            .share();
                    break;

                // Renren gets only text and image, with no title or link. SMS gets only title and
                // text. menu_douban has a listener but no case, so its tap falls to default and
                // does nothing.
                case R.id.menu_renren:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.RENREN)
                            .setCallback(umShareListener)
                            .withText(text)
                            .withMedia(image)
                            .share();
                    break;

                case R.id.menu_youxiang:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.EMAIL)
                            .setCallback(umShareListener)
                            .withTitle(text)
                            .withText(text)
                            .withMedia(image)
                            .withTargetUrl(url)
                            .share();
                    break;

                case R.id.menu_sms:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.SMS)
                            .setCallback(umShareListener)
                            .withTitle(text)
                            .withText(text)
                            .share();
                    break;

                case R.id.menu_facebook:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.FACEBOOK)
                            .setCallback(umShareListener)
                            .withTitle(text)
                            .withText(text)
                            .withMedia(image)
                            .withTargetUrl(url)
                            .share();

                    break;

                case R.id.menu_twitter:
                    new ShareAction(ShareActivity.this)
                            .setPlatform(SHARE_MEDIA.TWITTER)
                            .setCallback(umShareListener)
                            .withTitle(text)
                            .withText(text)
                            .withMedia(image)
                            .withTargetUrl(url)
                            .share();
                    break;

                default:
                    break;
            }

        }

    };

    /**
     * Authorization results only show a toast; a successful authorization does not trigger the
     * pending share.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Any touch passed here closes the activity, and returning true marks the event as consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
        exit();
        return true;
    }

    /**
     * Empty or null text returns without sending. The text is wrapped in a WXTextObject inside a
     * WXMediaMessage. toTimeline selects the moments scene over the chat scene. The activity
     * finishes right after sendReq, without waiting for WeChat's reply.
     */
    private void sendText_Wx(boolean toTimeline) {
        if (text == null || text.length() == 0) {
            return;
        }
        // 初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildTransaction("text") yields "text" followed by the current millisecond count.
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        AppContext.api.sendReq(req);
        finish();
    }

    // 接口一 初始化微博的分享消息
    // 当前应用只支持文本分享，如果需要分享图片可以使用 SDK 提供的分享方法
    // 如下：
    // TextObject：文本消息对象
    // ImageObject：图片消息对象
    // MusicObject：音乐消息对象
    // VideoObject：视频消息对象
    // WebpageObject：网页消息对象
    // VoiceObject：语音消息对象
    private void sendWeiBoMessage() {

        // 1. 初始化微博的分享消息
        if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
            // Only a supported Weibo client reaches sendSingleMessage; otherwise a toast explains
            // that the client is missing or unsupported.
            mWeiboShareAPI.getWeiboAppSupportAPI();
            sendSingleMessage();
        } else {
            Toast.makeText(this, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendSingleMessage(){
        // 2. 初始化从第三方到微博的消息请求
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = getTextObj();

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(this, request);
    }

    // 构造微博的文本消息对象
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count; any other type is prefixed, so two calls
        // in the same millisecond with the same type produce the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The close view and onTouch both go through here, and it simply finishes the activity.
     */
    public void exit() {
        finish();
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes getIntent return the new intent, but the activity finishes right away,
        // so the new extras are never read into title, text or msgid.
        setIntent(intent);
        finish();
    }


    /**
     * QQ空间分享的回调，在 onActivityResult 中通过 Tencent.onActivityResultData 传入。
     */
    IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            AppContext.getInstance().showHanderMessage("onCancel: ");
            finish();
        }

        @Override
        public void onError(UiError e) {
            AppContext.getInstance().showHanderMessage("onError: " + e.errorMessage);
            finish();
        }

        @Override
        public void onComplete(Object response) {
            AppContext.getInstance().showHanderMessage("onComplete: " + response.toString());
            finish();
        }
    };

    private void sendShare_Qzone() {
        final Bundle params = new Bundle();
        // Uses the image-text QZone type with the intent's title as title and text as summary; no
        // image or link is added to the bundle.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, text);
        doShareToQzone(params);
    }

    private void doShareToQzone(final Bundle params) {
        // shareToQzone is called on a new background thread, and its outcome reaches
        // qZoneShareListener, which closes the activity.
        new Thread(new Runnable() {

            @Override
            public void run() {
                mTencent.shareToQzone(ShareActivity.this, params, qZoneShareListener);
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI is handed the result first, which drives umShareListener and umAuthListener.
        // The Tencent static handler then routes it to qZoneShareListener, and the instance client
        // sees it last, only when it exists.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, qZoneShareListener);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onClickAddTweet() {
        // Sends with scope "add_t" and needReAuth false, so the reAuth path in TQQApiListener is
        // not reached from here. The progress dialog is shown after the call and dismissed in
        // onComplete.
        mWeibo.sendText(text, new TQQApiListener("add_t", false, this));
        Utils.showProgressDialog(this, null, null);
    }

    /**
     * Carries the scope through to mHandler as the message object, so the dialog title there
     * depends on the scope given at construction.
     */
    private class TQQApiListener extends BaseUIListener {

        private String mScope = "all";
        private Boolean mNeedReAuth = false;
        private Activity mActivity = null;

        public TQQApiListener(String scope, boolean needReAuth, Activity activity) {
            super(activity);
            mScope = scope;
            mNeedReAuth = needReAuth;
            mActivity = activity;
        }

        @Override
        public void onComplete(Object response) {
            final Activity activity = ShareActivity.this;
            try {
                JSONObject jsonResponse = (JSONObject) response;
                // getInt throws JSONException when "ret" is missing, which lands in the catch
                // below with the raw response shown instead.
                int ret = jsonResponse.getInt("ret");
                if (jsonResponse.has("data")) {
                    jsonResponse.getJSONObject("data").has("id");
                }
                if (ret == 0) {
                    // On ret 0, the message carries what 0, the scope as obj and the full response
                    // string in its data bundle, and mHandler shows it as a dialog.
                    Message msg = mHandler.obtainMessage(0, mScope);
                    Bundle data = new Bundle();
                    data.putString("response", response.toString());
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                } else {

                    // Only ret 100030 with mNeedReAuth set triggers reAuth, and it is posted to
                    // the UI thread with the same scope; any other non-zero ret is silently
                    // dropped.
                    if (ret == 100030 && mNeedReAuth) {
                        Runnable r = new Runnable() {
                            public void run() {
                                mTencent.reAuth(activity, mScope, new BaseUIListener(ShareActivity.this));
                            }
                        };
                        runOnUiThread(r);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppContext.getInstance().showHanderMessage("onComplete() JSONException: " + response.toString());
            }
            // The progress dialog is dismissed after both the success path and the JSON failure
            // path.
            Utils.dismissDialog();
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs there and
     * may build and show dialogs.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Context context = ShareActivity.this;
            // msg.obj must be non-null, since it is always the scope string posted by
            // TQQApiListener.
            String scope = msg.obj.toString();
            String response = msg.getData().getString("response");
            Log.d("TQQInfoActivity", "resposne = " + response + " scope = " + scope);
            String showMsg = null;

            if (response != null) {
                // Each comma becomes a line break so that fields show on separate lines; for
                // example, {"ret":0,"msg":"ok"} shows as {"ret":0 on one line and "msg":"ok"} on
                // the next. A comma inside a value is split too.
                showMsg = response.replace(",", "\r\n");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(showMsg)
                    .setNegativeButton("知道啦", null);

            AlertDialog dialog = builder.create();
            // The scope picks the dialog title; "add_t" is the only scope sent here, and an
            // unknown scope leaves the dialog untitled.
            if (scope.equals("get_info")) {
                dialog.setTitle("用户资料");
            } else if (scope.equals("add_t")) {
                dialog.setTitle("发送微博");
            } else if (scope.equals("add_pic_t")) {
                dialog.setTitle("发送带图微博");
            } else if (scope.equals("del_t")) {
                dialog.setTitle("删除微博");
            }
            dialog.show();
        }
    };

}
