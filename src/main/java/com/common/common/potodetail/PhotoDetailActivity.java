/*
 * Shows a pager of photos passed in the launching intent as a serializable list under "photos",
 * opening at the index given under "position". onCreate builds every page view up front and starts
 * each image load through the shared Universal Image Loader instance, which shows a placeholder
 * for stub, empty or failed URIs. It then gives the prebuilt views to the ViewPager adapter. A
 * double tap on any photo closes the activity.
 */
package com.common.common.potodetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.listener.OnDoubleClickListener;
import com.common.common.potodetail.entity.PhotoDetail;
import com.common.common.utils.CommonUtil;
import com.common.jiepanxia.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailActivity extends MainContentActivity {
	
	ViewPager viewPager;
	
	/**
	 * Replaced in onCreate by the intent extra, which is null when the extra is absent.
	 */
	private List<PhotoDetail> details=new ArrayList<PhotoDetail>();
	private int position;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options_banner;
	/**
	 * Page views in the same order as details; the adapter indexes this list directly by pager
	 * position.
	 */
	ArrayList<View> list;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		details=(List<PhotoDetail>) this.getIntent().getSerializableExtra("photos");
		position=this.getIntent().getIntExtra("position", 0);
		mImageLoader = ImageLoader.getInstance();
	
		options_banner = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.photoselect_pic_default)
				.showImageForEmptyUri(R.drawable.photoselect_pic_default)
				.showImageOnFail(R.drawable.photoselect_pic_default)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		LinearLayout view=(LinearLayout) this.inflater.inflate(R.layout.photo_detail_activity, null);
		list=new ArrayList<View>();
		if(details!=null){
			for(PhotoDetail detail: details){
				View itemView=this.inflater.inflate(R.layout.photo_detail_item, null);
				ImageView photoView=(ImageView) itemView.findViewById(R.id.image);
				photoView.setTag(detail.getImagepath());
				CommonUtil.registerDoubleClickListener(photoView, new MyOnDoubleClickListener());
				mImageLoader.displayImage(detail.getImagepath(),photoView, options_banner);
				list.add(itemView);
			}
		}
		
		viewPager = (ViewPager)view.findViewById(R.id.viewPager);
		// Without the extra, no adapter is set and the pager stays empty.
		if(details!=null){
			viewPager.setAdapter(new MyAdapter());
			viewPager.setCurrentItem(position);
		}
	
		this.title.setText("查看图片");
		this.updateSuccessView();
		this.main_content.addView(view);
		AppManager.getAppManager().addActivity(this);
		

	}
	public View.OnClickListener onClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			}
		}
	};


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Serves the prebuilt views. instantiateItem attaches list[position] and returns the view
	 * itself as the page key, which is why isViewFromObject compares by identity. destroyItem
	 * detaches the view but keeps it in list, so it can be attached again.
	 */
	class MyAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            
            return view==object;
        }

        @Override
        public int getItemPosition(Object object) {
            
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View container,int position, Object object) {
            
            ((ViewPager)container).removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(View container,int position) {
            
            ((ViewPager)container).addView(list.get(position));
            
            return list.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            
            
        }

        /**
         * Returning null means the adapter keeps no state across pager save and restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
            
            
        }

        @Override
        public void finishUpdate(View container) {
            
            
        }
        
    }
	
	
	/**
	 * A single tap does nothing; a double tap finishes the activity.
	 */
	class MyOnDoubleClickListener implements OnDoubleClickListener{

		@Override
		public void OnSingleClick(View v) {
		}

		@Override
		public void OnDoubleClick(View v) {
			PhotoDetailActivity.this.finish();
		}
		
	}

	

}
