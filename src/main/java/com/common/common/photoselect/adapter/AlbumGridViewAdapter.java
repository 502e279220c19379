/*
 * Grid adapter for picking photos from a list of file paths. Each cell shows the image loaded
 * through ImageManager2 at 400×400 with a placeholder, is one third of the screen width tall, and
 * has a toggle whose checked state mirrors membership in the selection list. The adapter never
 * edits the selection itself: a toggle tap only swaps the check icon and reports position, path
 * and new state to the registered listener, which must update the list so later rebinds agree. The
 * async loader made in the constructor is released through onDestory.
 */
package com.common.common.photoselect.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.common.common.http.ApiClient;
import com.common.common.photoselect.util.AsyncImageLoader;
import com.common.common.photoselect.util.CallbackImpl;
import com.common.common.photoselect.util.ImageManager2;
import com.common.common.potodetail.PhotoDetailActivity;
import com.common.common.potodetail.entity.PhotoDetail;
import com.common.common.utils.MD5;
import com.common.jiepanxia.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumGridViewAdapter extends BaseAdapter {
    /**
     * 用于显示总共要显示的图片
     */
    private ArrayList<String> dataList;
    
    /**
     * 选择了的图片
     */
    private ArrayList<String> selectedDataList;
    /**
     * Filled once in the constructor and used only to read density for dipToPx.
     */
    private DisplayMetrics dm;
    private Context mContext;
    /**
     * Cached in pixels so each new cell can size itself without querying the display again.
     */
    private int screenWidth;
    private OnItemClickListener mOnItemClickListener;
    
    private AsyncImageLoader asyncImageLoader;
    
    /**
     * The context must be an Activity, because its window manager is read here; any other Context
     * fails with a ClassCastException.
     */
    public AlbumGridViewAdapter(Context context, ArrayList<String> dataList, ArrayList<String> selectedDataList) {
        mContext = context;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
        dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = getScreenWidth(mContext);
        
        this.asyncImageLoader = new AsyncImageLoader(mContext);
        
    }
    
    public void onDestory() {
        asyncImageLoader.onDestory();
    }

    public int getCount() {
        return dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so the grid cannot tell items apart by id.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String path;
        // Any position past the end of dataList falls back to a name containing "default", which
        // the check below maps to the placeholder.
        if (dataList != null && dataList.size() > position)
            path = dataList.get(position);
        else
            path = "camera_default";
        
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.photoselect_album_detail_item, parent, false);
            holder.photo_select = (ImageView) convertView.findViewById(R.id.photo_select);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
			// Integer division; for example a 1080-pixel-wide screen gives 1080 / 3 = 360 pixels
			// for both the image and the toggle.
			int height = screenWidth/3;
			params.height = height;
			holder.imageView.setLayoutParams(params);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			params = holder.toggleButton.getLayoutParams();
			params.height = height;
			holder.toggleButton.setLayoutParams(params);
           
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // A substring test, so any path that contains "default" also gets the placeholder instead
        // of loading.
        if (path.contains("default")) {
        	holder.imageView.setImageResource(R.drawable.photoselect_pic_default);
        } else {
            // 本地图片显示
            holder.imageView.setImageBitmap(null);
            holder.imageView.setTag(path);
            ImageManager2.from(mContext).displayImage(holder.imageView,path,R.drawable.photoselect_pic_default,400,400);
        }
        System.out.println("图片path==="+path);
        
        // The position is stored on the toggle so MyOnClick can read it back, since a recycled
        // view serves many positions.
        holder.toggleButton.setTag(position);
        // A new listener is attached on every bind, tied to this cell's check icon.
        holder.toggleButton.setOnClickListener(new MyOnClick(holder.photo_select));
        // Restores the checked state from the selection list on every bind; otherwise recycled
        // cells would keep the previous item's state.
        if (isInSelectedDataList(path)) {
            holder.toggleButton.setChecked(true);
            holder.photo_select.setImageResource(R.drawable.photoselect_pic_sel);
        } else {
            holder.toggleButton.setChecked(false);
            holder.photo_select.setImageResource(R.drawable.photoselect_pic_unsel);
        }
        return convertView;
    }


    /**
     * Click handler for a cell's toggle; views that are not ToggleButtons are ignored.
     */
    class MyOnClick implements View.OnClickListener {
        private ImageView imageView;

        public MyOnClick(ImageView imageView) {
            this.imageView = imageView;
        }
        @Override
        public void onClick(View view) {
            if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                int position = (Integer) toggleButton.getTag();
                // CompoundButton flips its checked state before onClick runs, so isChecked already
                // holds the new state.
                if (toggleButton.isChecked()) {
                    this.imageView.setImageResource(R.drawable.photoselect_pic_sel);
                } else {
                    this.imageView.setImageResource(R.drawable.photoselect_pic_unsel);
                }
                // Reports only when a listener is set and the stored position still falls inside
                // the current data.
                if (dataList != null && mOnItemClickListener != null && position < dataList.size()) {
                    mOnItemClickListener.onItemClick(this.imageView, toggleButton, position, dataList.get(position), toggleButton.isChecked());
                }
            }
        }
    }

    
    private void loadImage(final ImageView itemImage, final String url) {
    	itemImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					String path = ApiClient.DIR_IMAGE_CAMERA + MD5.getMD5(url)+ url.substring(url.lastIndexOf("."));
					Log.i("kj", "path:" + path);
					File file = new File(path);
					Log.i("kj", "file:" + file.exists());
					if (file.exists()) {
						Intent intent = new Intent();
						intent.setClass(mContext,
								PhotoDetailActivity.class);
						PhotoDetail photo = new PhotoDetail();
						photo.setImagepath("file://" + path);
						ArrayList<PhotoDetail> photos = new ArrayList<PhotoDetail>();
						photos.add(photo);
						intent.putExtra("photos", photos);
						mContext.startActivity(intent);
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
 	   CallbackImpl callbackImpl = new CallbackImpl(itemImage);
 	   asyncImageLoader.loadDrawable(url,callbackImpl);
    }
    
    /**
     * Returns the default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
    	return display.getWidth();
    }

    private class ViewHolder {
        public ImageView imageView;
        public ToggleButton toggleButton;
        public ImageView photo_select;
    }

    /**
     * 判断当前图片是否选中
     *
     * @param selectedString
     * @return
     */
    private boolean isInSelectedDataList(String selectedString) {
        // Linear scan using String.equals, so each bind costs time proportional to the selection
        // size.
        for (int i = 0; i < selectedDataList.size(); i++) {
            if (selectedDataList.get(i).equals(selectedString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * dip转为PX
     */
    public int dipToPx(int dip) {
        // Adds 0.5 before truncating to round; for example 48 dip at density 2.0 gives 96.5, which
        // becomes 96 pixels.
        return (int) (dip * dm.density + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the check icon, the toggle, the position, the path and the new checked state after
     * each toggle tap.
     */
    public interface OnItemClickListener {
        public void onItemClick(ImageView v, ToggleButton toggleButton, int position, String imageStr, boolean isChecked);
    }
}
