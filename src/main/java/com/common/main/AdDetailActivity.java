package com.common.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.common.activity.MainContentActivity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class AdDetailActivity extends MainContentActivity implements
		OnHttpFinishListener {
	// 页面上的控件
	private ImageView ad_pic;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options_banner;
	private WebView webview;
	private LinearLayout weblayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.ad_detail_activity, null);
		main_content.addView(view);

		des = getIntent().getStringExtra("des");
		advert_id = getIntent().getStringExtra("advert_id");
		pic_path=getIntent().getStringExtra("pic_path");
		title.setText(des);

		updateSuccessView();
		
		mImageLoader=ImageLoader.getInstance();
		options_banner=new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.banner)
		.showImageForEmptyUri(R.drawable.banner)
		.showImageOnFail(R.drawable.banner)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY).build();
		
		ad_pic=(ImageView) findViewById(R.id.ad_pic);
		mImageLoader.displayImage(pic_path, ad_pic, options_banner);
		
		weblayout=(LinearLayout) findViewById(R.id.weblayout);
		
		webview = (WebView) findViewById(R.id.webwiew);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClientDemo());
		search();
		webview.loadUrl("http://ads.example:9000/tpartner-wx/front/indexController.do?advertInfo&"
				+ "advert_id=" + advert_id);
		webview.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.setVerticalScrollBarEnabled(false);
		webview.setVerticalScrollbarOverlay(false);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setHorizontalScrollbarOverlay(false);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				webview.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
				super.onPageFinished(view, url);
			}
		});
		webview.addJavascriptInterface(this, "App");

	}

	@JavascriptInterface
	public void resize(final float height) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webview.setLayoutParams(new LinearLayout.LayoutParams(
						getResources().getDisplayMetrics().widthPixels,
						(int) (height * getResources().getDisplayMetrics().density)));
			}
		});
	}

	private void search() {
	}

	private String des;
	// 广告ID
	private String advert_id;
	// 广告图片地址
	private String pic_path;

	@Override
	public void tryagain() {
		search();
	}

	@Override
	public void onFinish(HttpMain http) {

	}

	private class WebViewClientDemo extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

	}
}
