/*
 * Binds a list of XiaoZhiTiao question notes to list rows and reuses inflated rows through a
 * ListItemView holder stored as each row's tag. getView fills in the asker's nick, question text,
 * date and avatar. It then checks whether the note has answer text: an answered note shows the
 * answer block, an unanswered one shows an answer button. The answer block is labelled with the
 * signed-in user, who is looked up once in the constructor. The button and the avatar share one
 * click listener, which opens AnswerActivity with the note's newId and problemId.
 */
package com.common.jiepanshicenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.common.wediget.CircularImage;
import com.common.jiepanshicenter.AnswerActivity;
import com.common.jiepanshicenter.domain.XiaoZhiTiao;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class JiePanShiXiaoZhiTiaoAdapter extends BaseAdapter implements OnHttpFinishListener{

	private Context context;
	private LayoutInflater listContainer;
	/**
	 * The adapter keeps the caller's list itself and does not copy it, so whoever changes the list
	 * must call notifyDataSetChanged to keep getCount and the rows in step.
	 */
	private List<XiaoZhiTiao> listItems;
	private AppContext appContext;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;// 头像的显示选项
	/**
	 * Fetched once for the current user id; its nick and avatar URL label every answered row,
	 * whatever note the row holds.
	 */
	private User user;
	
	private boolean pause;
	
	public JiePanShiXiaoZhiTiaoAdapter(Context context, AppContext appContext, List<XiaoZhiTiao> listItems) {
		this.context = context;
		this.appContext = appContext;
		this.listContainer = LayoutInflater.from(context);
		this.listItems = listItems;
		user = UserUtils.getUser(appContext, CommentUtils.getUserid(appContext));
		// Shared loader singleton, which must already be initialised with a configuration before
		// displayImage runs. The options below use default_touxiang for the loading, empty-URI and
		// failure states. They cache in memory and on disk, and decode as RGB_565, which takes two
		// bytes per pixel instead of the four of ARGB_8888.
		mImageLoader = ImageLoader.getInstance();
		// 使用DisplayImageOption.Builder()创建DisplayImageOptions
		options = new DisplayImageOptions.Builder()
				// 设置图片下载期间显示的图片
				.showStubImage(R.drawable.default_touxiang)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.default_touxiang)
				// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnFail(R.drawable.default_touxiang)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(true)
				// 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片的缩放方式
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}
	
	public void onDestory(){
	}
	
	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so an item's id changes whenever items are inserted or removed
		// ahead of it.
		return position;
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView  listItemView = null;
		if (convertView == null) {
			// Inflating with a null parent means the layout_ attributes on the item layout's root
			// are not applied. The holder is built only here, on first inflation.
			convertView = listContainer.inflate(R.layout.jiepanshicenter_xiaozhitiao_item, null);
			listItemView = new ListItemView();
			listItemView.head_image=(CircularImage)convertView.findViewById(R.id.head_image);
			listItemView.nick=(TextView)convertView.findViewById(R.id.nick);
			listItemView.problemContent=(TextView)convertView.findViewById(R.id.problemContent);
			listItemView.problemDate=(TextView)convertView.findViewById(R.id.problemDate);
			listItemView.answer=(TextView)convertView.findViewById(R.id.answer);
			
			listItemView.layout_huida=(RelativeLayout)convertView.findViewById(R.id.layout_huida);
			listItemView.head_image_jiepanshi=(CircularImage)convertView.findViewById(R.id.head_image_jiepanshi);
			listItemView.jiepanshi=(TextView)convertView.findViewById(R.id.jiepanshi);
			listItemView.jiepanContert=(TextView)convertView.findViewById(R.id.jiepanContert);
			listItemView.jiepanDate=(TextView)convertView.findViewById(R.id.jiepanDate);
			convertView.setTag(listItemView);
		}else {
			// A recycled row brings back its holder through the tag, which avoids repeating the
			// findViewById lookups.
			listItemView = (ListItemView)convertView.getTag();
		}
			
		XiaoZhiTiao note=listItems.get(position);
		listItemView.nick.setText(note.getNick());
		listItemView.problemContent.setText(note.getProblemContent());
		listItemView.problemDate.setText(note.getProblemDate());
		mImageLoader.displayImage(note.getHeadimgurl(), listItemView.head_image, options);
		// The note itself is stored as the tag so that the shared listener can tell which row was
		// tapped.
		listItemView.head_image.setTag(note);
		// The avatar uses the same listener, but the switch only matches R.id.answer, so tapping
		// the avatar starts nothing.
		listItemView.head_image.setOnClickListener(onClickListener);
		
		listItemView.answer.setTag(note);
		listItemView.answer.setOnClickListener(onClickListener);
		// Both branches set both visibilities because a recycled row may still be in the other
		// state. For example, a row last shown as answered and then reused for an unanswered note
		// would otherwise keep its answer block visible.
		if (!StringUtils.isEmpty(note.getJiepanContert())) {
			listItemView.answer.setVisibility(View.GONE);
			listItemView.layout_huida.setVisibility(View.VISIBLE);
			// The nick and avatar come from the field user and not from the note, so that field
			// must be non-null whenever an answered note is shown.
			listItemView.jiepanshi.setText(user.getNick());
			listItemView.jiepanContert.setText(note.getJiepanContert());
			listItemView.jiepanDate.setText(note.getJiepanDate());
			mImageLoader.displayImage(user.getHeadimgurl(), listItemView.head_image_jiepanshi, options);
		}else {
			listItemView.answer.setVisibility(View.VISIBLE);
			listItemView.layout_huida.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			// Dispatches on the id of the tapped view. The Intent is created for every tap but is
			// only used in the answer case.
			switch (v.getId()) {
			case R.id.answer:
			{
				XiaoZhiTiao detail=(XiaoZhiTiao) v.getTag();
				intent.setClass(context, AnswerActivity.class);
				// Both ids come from the note tagged on the button; the extra keys must match the
				// names the receiving activity reads.
				intent.putExtra("newId", detail.getNewId());
				intent.putExtra("problemId", detail.getProblemId());
				context.startActivity(intent);
			}
				break;
			}
		}
	};
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is dropped here instead of reaching the base observable, which rejects
		// null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
	
	/**
	 * Caches the row's child views. The first five belong to the question, and the last five
	 * belong to the answer block that only answered notes show.
	 */
	static class ListItemView{
		private CircularImage head_image;
		private TextView nick;
		private TextView problemContent;
		private TextView problemDate;
		private TextView answer;
		
		private RelativeLayout layout_huida;
		private CircularImage head_image_jiepanshi;
		private TextView jiepanshi;
		private TextView jiepanContert;
		private TextView jiepanDate;
	}

	@Override
	public void onFinish(HttpMain http) {
		
	}

}
