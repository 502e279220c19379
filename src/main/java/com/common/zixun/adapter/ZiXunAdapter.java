/*
 * Binds a list of News items to rows of a list view and reuses inflated rows through a holder kept
 * in each row's tag. Each row shows the title, the publish time, a cover image loaded
 * asynchronously by the image loader, and content rendered from HTML after it is shortened to 200
 * characters. Every view in a row carries its News as a tag and shares one click listener. That
 * listener reads the tag back and opens the detail screen with the item's id. The list passed in
 * is held by reference, so the caller's changes to it appear once the adapter is notified.
 */
package com.common.zixun.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.CommonUtil;
import com.common.jiepan.utils.MyImageGetter;
import com.common.jiepan.utils.MyTagHandler;
import com.common.jiepanxia.R;
import com.common.zixun.NewsDetailActivity;
import com.common.zixun.domain.News;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ZiXunAdapter extends BaseAdapter implements OnHttpFinishListener{
	/**
	 * Holder for a row's child views. The views are looked up once per inflated row and stored as
	 * the row's tag, so recycled rows skip findViewById.
	 */
	static class ListItemView {
		private RelativeLayout main;
		private ImageView head_image;
		private TextView title;
		private TextView content;
		private TextView publishTime;
		
	}
	private Context context;
	private AppContext appContext;

	private LayoutInflater listContainer;
	/**
	 * Backing list shared with the caller; the count and the items are read from it directly.
	 */
	private List<News> listItems;

	private boolean pause;// 暂停加载
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;

	public ZiXunAdapter(Context context,AppContext appContext, List<News> data) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context);

		this.listItems = data;
		mImageLoader = ImageLoader.getInstance();
		// The default avatar drawable stands in while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
		// pixel against four for ARGB_8888.
		options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.default_touxiang) // 设置图片下载期间显示的图片
						.showImageForEmptyUri(R.drawable.default_touxiang)// 设置图片Uri为空或是错误的时候显示的图片
						.showImageOnFail(R.drawable.default_touxiang) // 设置图片加载/解码过程中错误时候显示的图片
						.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
						.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
						.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
						.imageScaleType(ImageScaleType.EXACTLY)
						.build(); // 创建配置过得DisplayImageOption对象
	}
	public void onDestory() {

	}

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	/**
	 * The id is simply the position, so it does not follow an item if the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder is built; otherwise the holder is taken from the recycled row's tag.
		if (convertView == null) {
			// 获取list_item布局文件的视图
			convertView = listContainer.inflate(R.layout.zixun_item, null);

			listItemView = new ListItemView();
			// 获取控件对象
			
			listItemView.main = (RelativeLayout)convertView.findViewById(R.id.main);
			listItemView.head_image = (ImageView)convertView.findViewById(R.id.head_image);
			listItemView.title = (TextView)convertView.findViewById(R.id.title);
			listItemView.publishTime = (TextView)convertView.findViewById(R.id.publishTime);
			listItemView.content = (TextView)convertView.findViewById(R.id.content);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}
		News news = listItems.get(position);

		
		// Tags are reset on every bind because a recycled row still carries the News of the item
		// it showed before; without this, a tap would open the wrong article.
		listItemView.main.setTag(news);
		listItemView.main.setOnClickListener(onClickListener);
		listItemView.title.setTag(news);
		listItemView.title.setOnClickListener(onClickListener);
		listItemView.publishTime.setTag(news);
		listItemView.publishTime.setOnClickListener(onClickListener);
		listItemView.content.setTag(news);
		listItemView.content.setOnClickListener(onClickListener);
        
		listItemView.head_image.setTag(news);
		listItemView.head_image.setOnClickListener(onClickListener);
		listItemView.title.setText(news.getTitle());
		listItemView.publishTime.setText(news.getPublishTime());
		listItemView.content.setText("");
		setHtml(CommonUtil.getshortString(news.getContent(),200),listItemView.content);
		// Lets links inside the rendered HTML respond to taps.
		listItemView.content.setMovementMethod(LinkMovementMethod.getInstance());
		//头像
		mImageLoader.displayImage(news.getCoverImgPath(), listItemView.head_image, options);
		return convertView;
	}

	/**
	 * Parses the HTML with an image getter tied to the target TextView and a custom tag handler,
	 * then puts the resulting styled text into that view.
	 */
	private void setHtml(String html,TextView content) {
		Html.ImageGetter imgGetter = new MyImageGetter(context, content);
		
		// 使用新的TagHandler  
		Html.TagHandler tagHandler = new MyTagHandler(context);  
	
		content.setText(Html.fromHtml(html, imgGetter, tagHandler));
		
	}

	
	/**
	 * Ignores a null observer instead of passing it on, because the base observable throws
	 * IllegalArgumentException when asked to unregister null.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * One instance is shared by every view in every row. All five row view ids lead to the same
	 * action, so the switch only filters out other views.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.main:
			case R.id.content:
			case R.id.head_image:
			case R.id.publishTime:
			case R.id.title:
				// The tag set in getView identifies the tapped row's News, and its id is the only
				// extra sent to NewsDetailActivity.
				News detail = (News)v.getTag();
				intent = new Intent(context,NewsDetailActivity.class);
				intent.putExtra("id", detail.getId());
				context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The adapter takes no action when an HTTP request finishes.
	 */
	@Override
	public void onFinish(HttpMain http) {
		
	}

}
