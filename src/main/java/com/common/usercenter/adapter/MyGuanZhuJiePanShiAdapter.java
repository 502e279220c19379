/*
 * Lists FollowJiepan entries, each with an avatar, a name, a follower count, a follow toggle and a
 * grid of trade-name cells three to a row. Tapping the avatar opens JiePanShiCenterActivity for
 * that entry's id. Tapping the toggle sets the pause lock, records the entry's id in jpsid and
 * sends a follow or unfollow request. The result returns to onFinish, which releases the lock,
 * flips isselect on every item with that id and redraws the list. Taps on any row's toggle are
 * dropped while the lock is set, so only one toggle request is in flight at a time.
 */
package com.common.usercenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.CircularImage;
import com.common.jiepanshicenter.JiePanShiCenterActivity;
import com.common.jiepanxia.R;
import com.common.usercenter.domain.FollowJiepan;
import com.common.usercenter.http.HttpFollowJiepan;
import com.common.usercenter.http.HttpUnFollowJiepan;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Iterator;
import java.util.List;

/**
 * 数据适配器
 */
public class MyGuanZhuJiePanShiAdapter extends BaseAdapter implements OnHttpFinishListener{
  
	 
	
	/**
	 * Holder for one row's views, kept as the row's tag so recycled rows skip findViewById.
	 */
	static class ListItemView{   
		private TextView quxiaoguanzhu;
		private TextView nick;
		private TextView followNum;
		private CircularImage head_image;
		private LinearLayout layout_content ;
      }	

	/**
	 * 下面是logic代码
	 */
   private Context context;
   private AppContext appContext;
   private LayoutInflater listContainer;    
   private List<FollowJiepan> listItems;     
   /**
    * Shared ImageLoader instance; the options below are built once and used for every row.
    */
   private ImageLoader mImageLoader;
   private DisplayImageOptions options;
	/**
	 * 构造方法
	 * 
	 * @param context 上下文
	 */
	public MyGuanZhuJiePanShiAdapter(Context context, AppContext appContext, List<FollowJiepan> data) {
	    this.context = context;
	    this.appContext = appContext;
	    listContainer = LayoutInflater.from(context);
	    listItems = data;
        mImageLoader = ImageLoader.getInstance();
        this.options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_touxiang)		// 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.default_touxiang)	// 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.default_touxiang)		// 设置图片加载或解码过程中发生错误显示的图片	
		.cacheInMemory(true)					// 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true)						// 设置下载的图片是否缓存在SD卡中
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)	// 图片缩放类型
		.build();
	}

	
	public void onDestory() {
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
		return position;
	}
	
	
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 ListItemView  listItemView = null;
		 if (convertView == null) {  
   			convertView = listContainer.inflate(R.layout.usercenter_guanzhujiepanshi_item, null);
            listItemView = new ListItemView();
            listItemView.head_image = (com.common.common.wediget.CircularImage)convertView.findViewById(R.id.head_image);
            listItemView.nick = ((TextView) convertView.findViewById(R.id.nick));
            listItemView.followNum = ((TextView) convertView.findViewById(R.id.followNum));
            listItemView.quxiaoguanzhu = ((TextView) convertView.findViewById(R.id.quxiaoguanzhu));
            listItemView.layout_content = (LinearLayout )convertView.findViewById(R.id.layout_content);
            convertView.setTag(listItemView);
            
         }else{
            listItemView = (ListItemView)convertView.getTag();
         }
		 final FollowJiepan followJiepan = listItems.get(position);
		 
		 listItemView.nick.setText(followJiepan.getJiePanName());
		 listItemView.followNum.setText(followJiepan.getFollowNum() + "人关注");
		 mImageLoader.displayImage(followJiepan.getHeadimgurl(), listItemView.head_image, options);
		 // The avatar carries its entry so the shared listener can read the id to open.
		 listItemView.head_image.setTag(followJiepan);
		 listItemView.head_image.setOnClickListener(onClickListener);
		 
		 // isselect true means the entry is followed: the label offers to cancel and a tap sends
		 // an unfollow request. False shows "关注+" and a tap sends a follow request.
		 if(followJiepan.isIsselect()){
			 listItemView.quxiaoguanzhu.setText("取消关注");
		 }else{
			 listItemView.quxiaoguanzhu.setText("关注+");
		 }
		 
		 
		 listItemView.quxiaoguanzhu.setTag(followJiepan);
		 listItemView.quxiaoguanzhu.setOnClickListener(onClickListener);
		 
		 // A recycled row still holds the previous item's trade rows, so they are cleared before
		 // new ones are added; without this the rows would pile up.
		 listItemView.layout_content.removeAllViews();
		 
		 // A null trade list leaves the area empty. An empty list also adds nothing: the loop does
		 // not run and yu is 0, which matches no tail branch.
		 final List<String> trades = followJiepan.getTradeName();
		 if(trades != null){
			 int size = trades.size();
			 // hang counts full rows of three, yu is the 0 to 2 leftovers, and fullRowsEnd is the
			 // index just past the last full row; for 7 trades hang is 2, yu 1 and fullRowsEnd 6.
			 int hang = size / 3 ;  
			 int yu = size % 3;
			 int weizhi = 0;
			 int fullRowsEnd = size - yu;
			 // Each pass builds one row container with cells for i, i+1 and i+2, all below
			 // fullRowsEnd. weizhi is left at the start of the last full row, 3 in the 7-trade
			 // example.
			 for (int i = 0; i < fullRowsEnd; i+=3) {
				 weizhi = i;
		     // A new inflater and new views are made for every cell on every bind; nothing from
		     // earlier rows is reused.
		     LinearLayout	view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null); 
			     
		    LinearLayout	 view_child = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
		    TextView name = (TextView )view_child.findViewById(R.id.name);
		    name.setText(trades.get(i));
		    view_child.setTag(trades.get(i));
		    view.addView(view_child);
		    
		    LinearLayout view_child1 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
		     TextView name1 = (TextView )view_child1.findViewById(R.id.name);
		    name1.setText(trades.get(i + 1));
		    view_child1.setTag(trades.get(i + 1));
		    view.addView(view_child1);
		    
		    LinearLayout view_child2 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
		     TextView name2 = (TextView )view_child2.findViewById(R.id.name);
		    name2.setText(trades.get(i + 2));
		    view_child2.setTag(trades.get(i + 2));
		    view.addView(view_child2);
		    
			listItemView.layout_content.addView(view);
			 }
			 
			 // Tail row for the leftovers. With at least one full row they start at weizhi+3,
			 // which equals fullRowsEnd; for 7 trades the single leftover is at index 6.
			 if(hang >= 1){
				 if(yu == 2){
				     LinearLayout	view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null); 
					     
				    LinearLayout	 view_child = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    TextView name = (TextView )view_child.findViewById(R.id.name);
				    name.setText(trades.get(weizhi + 3));
				    view_child.setTag(trades.get(weizhi + 3));
				    view.addView(view_child);
				    
				    LinearLayout view_child1 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				     TextView name1 = (TextView )view_child1.findViewById(R.id.name);
				    name1.setText(trades.get(weizhi + 4));
				    view_child1.setTag(trades.get(weizhi + 4));
				    view.addView(view_child1);
				    
				    LinearLayout view_child2 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    // Padding cell: its main view is INVISIBLE, so it is hidden but still takes
				    // its space, and the row keeps three slots.
				    view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
				    view.addView(view_child2);
				    
					listItemView.layout_content.addView(view);
				 }else if(yu == 1){
				     LinearLayout	view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null); 
					     
				    LinearLayout	 view_child = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    TextView name = (TextView )view_child.findViewById(R.id.name);
				    name.setText(trades.get(weizhi + 3));
				    view_child.setTag(trades.get(weizhi + 3));
				    view.addView(view_child);
				    
				    LinearLayout view_child1 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    view_child1.findViewById(R.id.main).setVisibility(View.INVISIBLE);
				    view.addView(view_child1);
				    
				    LinearLayout view_child2 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
				    view.addView(view_child2);
				    
					listItemView.layout_content.addView(view);
					 
				 }
			 }else{
				 // No full row here, so weizhi is still 0 and the leftovers start at index 0; for
				 // 2 trades the row holds cells 0 and 1 plus one padding cell.
				 if(yu == 2){
				     LinearLayout	view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null); 
					     
				    LinearLayout	 view_child = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    TextView name = (TextView )view_child.findViewById(R.id.name);
				    name.setText(trades.get(weizhi));
				    view_child.setTag(trades.get(weizhi));
				    view.addView(view_child);
				    
				    LinearLayout view_child1 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				     TextView name1 = (TextView )view_child1.findViewById(R.id.name);
				    name1.setText(trades.get(weizhi + 1));
				    view_child1.setTag(trades.get(weizhi + 1));
				    view.addView(view_child1);
				    
				    LinearLayout view_child2 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
				    view.addView(view_child2);
				    
					listItemView.layout_content.addView(view);
				 }else if(yu == 1){
				     LinearLayout	view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.main_menu_layout_item, null); 
					     
				    LinearLayout	 view_child = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    TextView name = (TextView )view_child.findViewById(R.id.name);
				    name.setText(trades.get(weizhi));
				    view_child.setTag(trades.get(weizhi));
				    view.addView(view_child);
				    
				    LinearLayout view_child1 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    view_child1.findViewById(R.id.main).setVisibility(View.INVISIBLE);
				    view.addView(view_child1);
				    
				    LinearLayout view_child2 = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.jiepanshi_center_lingyu_item, null); 
				    view_child2.findViewById(R.id.main).setVisibility(View.INVISIBLE);
				    view.addView(view_child2);
				    
					listItemView.layout_content.addView(view);
					 
				 }
			 }
			 
			 
		 }
      return convertView;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The intent is built on every tap but is used only by the avatar branch.
			Intent intent = new Intent();
			switch (v.getId()) {
				
				case R.id.head_image:
				 	FollowJiepan detail = (FollowJiepan) v.getTag();
					intent.setClass(context, JiePanShiCenterActivity.class);
					// The entry id is passed as the "jpid" extra.
					intent.putExtra("jpid", detail.getJiePanId());
					context.startActivity(intent);
					break;
				case R.id.quxiaoguanzhu:
					FollowJiepan detail1 = (FollowJiepan) v.getTag();
					// The lock is shared by every row, so a second toggle tap anywhere is ignored
					// until onFinish clears it.
					if (!pause){
						//全局锁定
						pause = true;
						//当前操作的解盘师
						jpsid = detail1.getJiePanId();
						// The current isselect decides the request: followed entries are
						// unfollowed and others are followed; the list changes only after onFinish
						// sees success.
						if(detail1.isIsselect()){
							new HttpUnFollowJiepan(context, appContext, "", MyGuanZhuJiePanShiAdapter.this).execute(jpsid);
						}else{
							new HttpFollowJiepan(context, appContext, "", MyGuanZhuJiePanShiAdapter.this).execute(jpsid);
						}
					 }
					 break;
				default:
					break;
			}
		}
	};
	
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Id of the entry whose toggle request is in flight; onFinish uses it to find the items to
	 * update. The pause lock keeps it from being overwritten before the answer arrives.
	 */
	private String jpsid;
	/**
	 * Set on a toggle tap and cleared in onFinish; it starts out false.
	 */
	private boolean pause;
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpUnFollowJiepan){
		   // The lock is released whether or not the request succeeded, so the user can tap again
		   // after a failure.
		   pause = false;
		   if(http.isSuccess){
			   // Every item whose id equals jpsid is updated, not just the first, so duplicate
			   // entries stay in step. The entry stays in the list and now shows "关注+".
			   Iterator<FollowJiepan> it= listItems.iterator();  
				while(it.hasNext()){ 
					FollowJiepan item=it.next();
					if(item.getJiePanId().equals(jpsid))
		              {
						item.setIsselect(false);
		        	 }
		          }  
			   // Makes the ListView bind its visible rows again so the toggle label changes.
			   notifyDataSetChanged();
		   }
		}else if(http instanceof HttpFollowJiepan){
			   // Mirror of the unfollow branch: releases the lock and, on success, marks the
			   // matching items as followed before redrawing.
			   pause = false;
			   if(http.isSuccess){
				   Iterator<FollowJiepan> it= listItems.iterator();  
					while(it.hasNext()){ 
						FollowJiepan item=it.next();
						if(item.getJiePanId().equals(jpsid))
			              {
							item.setIsselect(true);
			        	 }
			          }  
				   notifyDataSetChanged();
			   }
			}
		
	}
	 
}
