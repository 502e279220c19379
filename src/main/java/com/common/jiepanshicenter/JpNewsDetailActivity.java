/*
 * Shows one article whose id comes from the launching intent, then a list of articles from the
 * same room. onCreate starts the detail request. On success, initDatas fills the title, date and
 * HTML body, then starts the room list request using the detail's room code. That result is
 * appended to newsList and the list is resized to fit its rows. Tapping a row opens another
 * instance of this activity for that article. tryagain repeats the detail request, which again
 * leads to the room request.
 */
package com.common.jiepanshicenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.Utils;
import com.common.jiepan.utils.MyImageGetter;
import com.common.jiepan.utils.MyTagHandler;
import com.common.jiepanshicenter.adapter.JpNewsAdapter;
import com.common.jiepanshicenter.domain.JpNews;
import com.common.jiepanshicenter.domain.JpNewsList;
import com.common.jiepanshicenter.http.HttpSearchJpArticleListByRoom;
import com.common.jiepanshicenter.http.HttpSearchJpNewsDetail;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

public class JpNewsDetailActivity extends MainContentActivity implements OnHttpFinishListener{
	public JpNewsAdapter adapter_news;
	private String id;
	private JpNews detail;
	public List<JpNews> newsList = new ArrayList<JpNews>();
	public ListView listview;
	private TextView titles,createdate,content;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view=inflater.inflate(R.layout.jpnews_detail_activity,null);
	    main_content.addView(view);
	    
	    title.setText("解盘侠");
	    Intent intent = getIntent();
	    // Passed to the request as it is, even when the extra is absent.
	    id = intent.getStringExtra("id");
	    
		initViews();
		//请求服务器消息数据
		search();
		
		AppManager.getAppManager().addActivity(this);
	}
	
	private void search(){
		new HttpSearchJpNewsDetail(context, appContext, "",this).execute(id);
	}
	
	public void initViews(){
		titles = (TextView) findViewById(R.id.titles);
		createdate = (TextView) findViewById(R.id.createdate);
		content = (TextView) findViewById(R.id.content);
		listview = (ListView) findViewById(R.id.listview);
		adapter_news = new JpNewsAdapter(this, appContext, newsList);
		listview.setAdapter(adapter_news);
		listview.setOnItemClickListener(new MyOnItemClickListener());
		listview.setFocusable(false);
	}
	
	private void initDatas(){
		// Without a detail nothing is shown and the room list is never requested.
		if(detail!=null){
			titles.setText(detail.getTitle());
			createdate.setText("发布时间:"+detail.getCreatedate());
			setHtml(detail.getContent(), content);
			// Makes links inside the rendered HTML respond to taps.
			content.setMovementMethod(LinkMovementMethod.getInstance());
			new HttpSearchJpArticleListByRoom(context, appContext, "",this).execute(detail.getRoomcode());
		}
	}
	private void initNewsDatas(JpNewsList detail){
		// Appends without clearing, so each result adds to the rows already shown.
		newsList.addAll(detail.getList());
		adapter_news.notifyDataSetChanged();
		// Gives the list the summed height of its rows so all of them show at once. It has to
		// follow notifyDataSetChanged so the new rows are measured.
		Utils.setListViewHeightBasedOnChildren(listview);
	}
	private void setHtml(String html,TextView content){
		MyImageGetter imageGetter=new MyImageGetter(context, content);
		MyTagHandler tagHandler=new MyTagHandler(context);
		
		Spanned spanned=Html.fromHtml(html, imageGetter, tagHandler);
		content.setText(spanned);
	}
	@Override
	public void tryagain() {
		search();
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpSearchJpNewsDetail){
			HttpSearchJpNewsDetail searchNewsDetail=(HttpSearchJpNewsDetail)http;
			if(!searchNewsDetail.isSuccess){
				updateErrorView();
				return;
			}
			// The content view is shown before the fields are filled from the result.
			updateSuccessView();
			detail=searchNewsDetail.getResult();
			this.initDatas();
		}else if(http instanceof HttpSearchJpArticleListByRoom){
			HttpSearchJpArticleListByRoom searchArticleList=(HttpSearchJpArticleListByRoom)http;
			if(!searchArticleList.isSuccess){
				updateErrorView();
				return;
			}
			updateSuccessView();
			// This local shadows the detail field; the article detail itself stays unchanged.
			JpNewsList detail=searchArticleList.getResult();
			this.initNewsDatas(detail);
		}
	}
	
	class MyOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes newsList directly, which holds because this list has no header views.
			JpNews detail = newsList.get(position);
			// Starts a new instance on top of this one, so Back returns to the previous article.
			Intent intent = new Intent(context,JpNewsDetailActivity.class);
			intent.putExtra("id", detail.getId());
			startActivity(intent);
		}
		
	}

	
	View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			}
		}
	};

}
