/*
 * Shows one profile page for the id passed in the intent extra "jpid". onCreate wires the views
 * and starts two requests, one for the profile detail and one for its article list; both report to
 * onFinish, which dispatches by request type to initDatas (header, figures, line chart, tag grid)
 * or initNewsDatas (article list). The follow button sends a follow or unfollow request chosen by
 * the detail's isFollow flag, and onFinish flips both the label and that flag on success so they
 * stay in step. The field detail is shared by all of these: the click handlers do nothing until
 * the profile request has succeeded once.
 */
package com.common.jiepanshicenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.Utils;
import com.common.common.wediget.CircularImage;
import com.common.jiepanshicenter.adapter.JpNewsAdapter;
import com.common.jiepanshicenter.domain.JpArticle;
import com.common.jiepanshicenter.domain.JpNews;
import com.common.jiepanshicenter.domain.JpNewsList;
import com.common.jiepanshicenter.http.HttpSearchJpArticle;
import com.common.jiepanshicenter.http.HttpSearchJpArticleList;
import com.common.jiepanshicenter.zhexiantu.LineChart02View;
import com.common.jiepanxia.R;
import com.common.usercenter.http.HttpFollowJiepan;
import com.common.usercenter.http.HttpUnFollowJiepan;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 *@description:  解盘师个人中心
 */
public class JiePanShiCenterActivity  extends MainContentActivity implements OnHttpFinishListener {
	/**
	 * Refilled from the detail's trade name list in initDatas and laid out three to a row in
	 * layout_content.
	 */
	public List<String> tagList = new ArrayList<String>();
	private LinearLayout layout_two;
	private TextView rateNum,followNum,rateD,rateM,notityNum,rowNums,kaihu;
	private TextView zongshouyi;
	private TextView guanzhu;
	private TextView jpName,jpintroduce;
	private LinearLayout layout_content;
	private RelativeLayout layout_zhexiantu;
	
	/**
	 * Read from the intent in onCreate; sent with both searches and with the follow and unfollow
	 * requests.
	 */
	private String jpid;
	/**
	 * Null until the profile request succeeds; the click handlers check it before using it.
	 */
	private JpArticle detail;
	
	//加载头像
	private DisplayImageOptions options;
	private CircularImage touxiang_image;
	private ImageLoader mImageLoader;
	
	public ListView listview;
	public JpNewsAdapter adapter_news;
	public List<JpNews> newsList = new ArrayList<JpNews>();
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.jiepanshi_usercenter_activity, null);
		main_content.addView(view);
		title.setText("解盘侠");
		
		jpid = this.getIntent().getStringExtra("jpid");
		
		initViews();
		
		search();
		
		//加载头像
		mImageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_touxiang).showImageForEmptyUri(R.drawable.default_touxiang).showImageOnFail(R.drawable.default_touxiang)
			.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY).build();

		
		AppManager.getAppManager().addActivity(this);
	}
	
	/**
	 * Both requests start back to back and finish independently into onFinish, in either order;
	 * tryagain calls this, so a retry reruns both even if only one failed.
	 */
	private void search(){
		new HttpSearchJpArticle(context, appContext, "", this).execute(jpid);
		new HttpSearchJpArticleList(context, appContext, "", this).execute(jpid);
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		
		//头像
		touxiang_image = (CircularImage) findViewById(R.id.touxiang_image);
		//解盘师名字
		jpName = (TextView) findViewById(R.id.jpName);
		//解盘师介绍
		jpintroduce = (TextView) findViewById(R.id.jpintroduce);
		//关注
		guanzhu = (TextView) findViewById(R.id.guanzhu);
		
		//收益率
		rateNum = (TextView) findViewById(R.id.rateNum);
		//关注数
		followNum = (TextView) findViewById(R.id.followNum);
		//开户
		kaihu = (TextView) findViewById(R.id.kaihu);
		//日
		rateD = (TextView) findViewById(R.id.rateD);
		//月收益率
		rateM = (TextView) findViewById(R.id.rateM);
		//调仓次数
		notityNum = (TextView) findViewById(R.id.notityNum);
		//天数
		rowNums = (TextView) findViewById(R.id.rowNums);
		//总收益
		zongshouyi = (TextView) findViewById(R.id.zongshouyi);
		layout_two = (LinearLayout) findViewById(R.id.layout_two);
		
		//标签
		layout_content = (LinearLayout) findViewById(R.id.layout_content);
		
		//折现图
		layout_zhexiantu = (RelativeLayout) findViewById(R.id.layout_zhexiantu);
		
		
		//文案列表
		listview = (ListView) findViewById(R.id.listview);
		// initNewsDatas refills newsList in place and then notifies this adapter.
		adapter_news = new JpNewsAdapter(this, appContext, newsList);
		listview.setAdapter(adapter_news);
		listview.setOnItemClickListener(new MyOnItemClickListener());
		listview.setFocusable(false);
		
		
		
		//监听
		guanzhu.setOnClickListener(onClickListener);
		// These two ids are the only cases the shared onClickListener handles; tag cells given the
		// same listener fall to its default branch unless their id matches.
		kaihu.setOnClickListener(onClickListener);
	}

	
	
	/**
	 * 初始化数据
	 */
	private void initDatas() {
		
		// Fills the page from detail; every call clears and rebuilds the chart and tag areas, so
		// calling it again does not duplicate views.
		if ( this.detail != null ) {
			//头像
			mImageLoader.displayImage(detail.getJpHeadUrl(),touxiang_image, options);
			//解盘师名字
			jpName.setText(detail.getJpName());
			//解盘师介绍
			jpintroduce.setText(detail.getJpintroduce());
			//是否关注 0未关注  1已经关注
			if ("0".equals(detail.getIsFollow())) {
				guanzhu.setText("关注+");
			}else {
				guanzhu.setText("取消关注");
			}
			//总收益率 有否开户
			int ishdls = Integer.parseInt(detail.getIshdls());
			// Zero or negative hides the total return, the account-opening button and layout_two;
			// nothing here makes them visible again, so a positive value relies on the layout's
			// own visibility.
			if (ishdls <= 0) {
				zongshouyi.setVisibility(View.GONE);
				rateNum.setVisibility(View.GONE);
				
				kaihu.setVisibility(View.GONE);
				layout_two.setVisibility(View.GONE);
				
			}
			
			// The text is set even when the view was hidden just above.
			rateNum.setText(detail.getRateNum()+"%");
			
			//关注量
			followNum.setText(detail.getFollowNum()+"人已经关注");
			
			//前1天
			rateD.setText(detail.getRateD()+"%");
			//月收益率
			rateM.setText(detail.getRateM()+"%");
			notityNum.setText(detail.getNotityNum());
			//实盘
			rowNums.setText(detail.getRowNum());
			
			//曾担任领域
			tagList.clear();
			// The trade name list must not be null, because addAll throws on a null collection.
			tagList.addAll(detail.getTradenameList());
			
			//折线图
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// The chart takes 90% of the screen width and 30% of its height, for example 972 by
			// 576 pixels on a 1080 by 1920 screen, and is centred in its area.
			int scrWidth = (int) (dm.widthPixels * 0.9);
			int scrHeight = (int) (dm.heightPixels * 0.3);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scrWidth, scrHeight);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
			// The chart of an earlier load is removed; a new one is added only when its data exists,
			// otherwise the chart area stays empty.
			layout_zhexiantu.removeAllViews();
			if (detail.getSylcategoryList() != null) {
				layout_zhexiantu.addView(new LineChart02View(this,detail.getSylcategoryList()),layoutParams);
			}
			
			layout_content.removeAllViews();
			//标签
			if (tagList != null) {
				
				// Tags go three to a row; for 7 tags the quotient is 2 and the remainder 1, giving
				// two full rows and one row holding a single tag.
				int size = tagList.size();
				int quotient = size / 3;// 商
				int remainder = size % 3;// 余数
				
				// Ends as the start index of the last full row, for 7 tags 3, so the leftover tag
				// is read at weizhi+3, index 6; with no full row it stays 0.
				int weizhi = 0;
				// fullRowTags is the number of tags in full rows. For 7 tags it is 6, so the loop covers
				// indices 0 to 5.
				int fullRowTags = size - remainder;
				// Each pass inflates one row and three cells for indices i, i+1 and i+2, which the
				// bound keeps inside the list.
				for ( int i=0 ; i< fullRowTags ; i=i+3) {
					weizhi = i;
					LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null);
					
					LinearLayout view_child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
					TextView name = (TextView) view_child.findViewById(R.id.name);
					name.setText(tagList.get(i));
					view.addView(view_child);
					
					LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
					TextView name1 = (TextView) view_child1.findViewById(R.id.name);
					name1.setText(tagList.get(i+1));
					view.addView(view_child1);
					
					LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
					TextView name2 = (TextView) view_child2.findViewById(R.id.name);
					name2.setText(tagList.get(i+2));
					view.addView(view_child2);
					
					layout_content.addView(view);
				}
				
				// With at least one full row, the leftover cells follow at weizhi+3 and weizhi+4;
				// the row is padded with invisible cells so it keeps three columns. A remainder of
				// 0 adds nothing, and an empty list adds no rows at all.
				if (quotient >=1 ) {
					if ( remainder == 2) {
						LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null);
						
						LinearLayout view_child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						TextView name = (TextView) view_child.findViewById(R.id.name);
						name.setText(tagList.get(weizhi+3));
						view.addView(view_child);
						
						LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						TextView name1 = (TextView) view_child1.findViewById(R.id.name);
						name1.setText(tagList.get(weizhi+4));
						view.addView(view_child1);
						
						LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						// INVISIBLE rather than GONE keeps the cell's space, so the leftover cells
						// line up with the columns of the full rows.
						view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
						view.addView(view_child2);
						
						layout_content.addView(view);
					}else if ( remainder == 1) {
						LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null);
						
						LinearLayout view_child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						TextView name = (TextView) view_child.findViewById(R.id.name);
						name.setText(tagList.get(weizhi+3));
						view.addView(view_child);
						
						LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						view_child1.findViewById(R.id.main).setVisibility(View.INVISIBLE);
						view.addView(view_child1);
						
						LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
						view.addView(view_child2);
						
						layout_content.addView(view);
					}
					
				}else{
					// With fewer than three tags weizhi is still 0, so the cells read indices 0
					// and 1; only in this branch do the cells carry their tag text through setTag
					// and get the click listener.
					if ( remainder == 2) {
						LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null);
						
						LinearLayout view_child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						TextView name = (TextView) view_child.findViewById(R.id.name);
						name.setText(tagList.get(weizhi));
						
						view_child.setTag(tagList.get(weizhi));
						view_child.setOnClickListener(onClickListener);
						
						view.addView(view_child);
						
						LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						TextView name1 = (TextView) view_child1.findViewById(R.id.name);
						name1.setText(tagList.get(weizhi+1));
						
						view_child1.setTag(tagList.get(weizhi+1));
						view_child1.setOnClickListener(onClickListener);
						
						view.addView(view_child1);
						
						LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
						view.addView(view_child2);
						
						layout_content.addView(view);
					}else if ( remainder == 1) {
						LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null);
						
						LinearLayout view_child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						TextView name = (TextView) view_child.findViewById(R.id.name);
						name.setText(tagList.get(weizhi));
						
						view_child.setTag(tagList.get(weizhi));
						view_child.setOnClickListener(onClickListener);
						
						view.addView(view_child);
						
						LinearLayout view_child1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						view_child1.findViewById(R.id.main).setVisibility(View.INVISIBLE);
						view.addView(view_child1);
						
						LinearLayout view_child2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null);
						view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
						view.addView(view_child2);
						
						layout_content.addView(view);
					}
					
				}
				
			}
		}
		
		
	}
	
	/**
	 * Handles clicks by view id: the follow button and the account-opening button.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.guanzhu:
				
				if (detail != null) {
					// Only "1" counts as followed and sends unfollow; the flag changes only when a
					// request succeeds in onFinish, so each tap before an answer arrives sends
					// another request.
					if ("1".equals(detail.getIsFollow())) {
						new HttpUnFollowJiepan(context, appContext, userID, JiePanShiCenterActivity.this).execute(jpid);
					}else{
						new HttpFollowJiepan(context, appContext, userID, JiePanShiCenterActivity.this).execute(jpid);
					}
				}
				break;
			case R.id.kaihu:
				if (detail != null) {
					Uri content_url = Uri.parse("http://" + detail.getJpOpen());
					Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
	};
	
	
	/**
	 * Replaces the list with the results and resizes it to fit its children, because it sits inside
	 * a scrolling page.
	 */
	private void initNewsDatas(JpNewsList detail){
		// The result's list must not be null, because addAll throws on a null collection.
		newsList.clear();
		newsList.addAll(detail.getList());
		adapter_news.notifyDataSetChanged();
		Utils.setListViewHeightBasedOnChildren(listview);
	}


	/**
	 * Reruns both searches.
	 */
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
		if ( http instanceof HttpSearchJpArticle) {
			HttpSearchJpArticle searchArticle = (HttpSearchJpArticle)http;
			if (!searchArticle.isSuccess) {
				// Both searches report to the same error and success view calls, so the one that
				// finishes later makes the last call.
				updateErrorView();
			}else{
				updateSuccessView();
				// The field is set before initDatas, which reads it.
				detail = searchArticle.getResult();
				initDatas();
			}
		}else if (http instanceof HttpSearchJpArticleList) {
			HttpSearchJpArticleList searchArticleList = (HttpSearchJpArticleList)http;
			if (!searchArticleList.isSuccess) {
				updateErrorView();
			}else{
				updateSuccessView();
				// This local name hides the field detail; the profile field is not touched here.
				JpNewsList detail = searchArticleList.getResult();
				initNewsDatas(detail);
			}
		}else if (http instanceof HttpFollowJiepan) {
			HttpFollowJiepan followJiepan = (HttpFollowJiepan)http;
			// Label and flag change only on success, so a failed request leaves both as they were;
			// detail is not null here because the request is only sent when it is set.
			if (followJiepan.isSuccess) {
				guanzhu.setText("取消关注");
				detail.setIsFollow("1");
			}
		}else if (http instanceof HttpUnFollowJiepan) {
			HttpUnFollowJiepan unFollowJiepan = (HttpUnFollowJiepan)http;
			if (unFollowJiepan.isSuccess) {
				guanzhu.setText("关注+");
				detail.setIsFollow("0");
			}
		}
		
	}
	
	
	// 解盘师文案单击事件
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The tapped row's item is looked up in newsList by position, and its id is passed as
			// the extra "id".
			JpNews detail = newsList.get(position);
			Intent intent = new Intent(context,JpNewsDetailActivity.class);
			intent.putExtra("id", detail.getId());
			startActivity(intent);
			
		}

	}
	
}
