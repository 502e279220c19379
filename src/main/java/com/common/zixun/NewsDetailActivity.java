/*
 * Shows one news item: onCreate reads the "id" extra, inflates the detail layout into the
 * inherited content area and starts HttpSearchNewsDetail with that id and this activity as
 * listener. onFinish switches the base view to its error or success state, keeps the returned News
 * and fills the title, a "source|time" line and the HTML body. tryagain sends the same request
 * again with the kept id.
 */
package com.common.zixun;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepan.utils.MyImageGetter;
import com.common.jiepan.utils.MyTagHandler;
import com.common.jiepanxia.R;
import com.common.zixun.domain.News;
import com.common.zixun.http.HttpSearchNewsDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsDetailActivity extends MainContentActivity implements OnHttpFinishListener{
	private TextView titles,describe,content;
	private News detail;
	private String id;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.zixun_detail_activity, null);
		main_content.addView(view);
		title.setText("解盘侠");
		id=getIntent().getStringExtra("id");
		initViews();
		search();
		AppManager.getAppManager().addActivity(this);
	}
	private void search() {
		new HttpSearchNewsDetail(context,appContext,"",this).execute(id);

	}
	public void initViews() {
		titles=(TextView) findViewById(R.id.titles);
		describe=(TextView) findViewById(R.id.describe);
		content=(TextView) findViewById(R.id.content);

	}

	View.OnClickListener onClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			default:
				break;
			}
		}
	};
	private void initDatas(){
		if(detail!=null){
			titles.setText(detail.getTitle());

			String time=detail.getPublishTime();
			// An empty publish time becomes "0", which formats as the epoch start in the device
			// time zone; any other value must be a decimal millisecond count, as Long.parseLong
			// throws otherwise.
			if(StringUtils.isEmpty(time)){
				time="0";
			}
			SimpleDateFormat sb=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date=new Date(Long.parseLong(time));
			String dates=sb.format(date);
			describe.setText(detail.getSource()+"|"+dates);
			setHtml(detail.getContent(),content);

			// Without a LinkMovementMethod, links in the rendered HTML are drawn but do not react
			// to taps.
			content.setMovementMethod(LinkMovementMethod.getInstance());

		}
	}
	private void setHtml(String html,TextView post_content){

		// Html.fromHtml calls the image getter for img tags and the tag handler for tags it does
		// not handle itself; the getter also gets the target view.
		MyImageGetter myImageGetter = new MyImageGetter(context, post_content);
		MyTagHandler myTagHandler = new MyTagHandler(
				context);
		post_content.setText(Html.fromHtml(html,
				myImageGetter, myTagHandler));
	}
	@Override
	public void tryagain() {
		search();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpSearchNewsDetail){
			HttpSearchNewsDetail request=(HttpSearchNewsDetail) http;
			if(!request.isSuccess){
				updateErrorView();
			}else{
				updateSuccessView();
				// detail has to be set before initDatas, which does nothing while it is null.
				detail=request.getResult();
				initDatas();
			}
		}
	}

}
