/*
 * Lists the device's images grouped into albums and shows them in a grid, with an "all images"
 * album first. It relies on members inherited from MainOperatePhotoActivity: inflater,
 * main_content, title, view, context, selectedDataList and updateSuccessView. When a started
 * activity returns RESULT_OK with data, its "dataList" replaces the selection and the same intent
 * is passed back to whoever opened this screen.
 */
package com.common.common.photoselect;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.common.photoselect.util.ImageManager2;
import com.common.jiepanxia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表基类：手机里的图片按所在文件夹分成相册，第一个是"所有图片"
 */
public class AlbumActivity extends MainOperatePhotoActivity {

	public GridView albumGV;
	public List<Album> albumList = new ArrayList<Album>();
	public BaseAdapter adapter;
	public View okButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.photoselect_album_activity, null);
		main_content.addView(view);
		title.setText("相册");

		albumGV = (GridView) findViewById(R.id.album_gridview);
		okButton = findViewById(R.id.ok_button);
		// The list is filled before the adapter is attached, so the first layout already shows
		// every album.
		albumList.addAll(getAlbums());
		adapter = new AlbumAdapter();
		albumGV.setAdapter(adapter);
		updateSuccessView();
	}

	/**
	 * 从媒体库读出图片，新的在前
	 */
	private List<Album> getAlbums() {
		Album all = new Album("所有图片");
		Map<String, Album> buckets = new LinkedHashMap<String, Album>();
		String[] proj = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// Rows come newest-first by DATE_MODIFIED, so each album's first path, used as its cover,
		// is its newest image.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		// With no cursor, only the empty "all images" album is returned.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				String bucket = cursor.getString(1);
				all.paths.add(path);
				// Albums are keyed by bucket display name, so folders sharing a name merge into
				// one album; LinkedHashMap keeps them in first-seen order, that is by newest
				// image, so rows A/1, B/2, A/3 give [all(3), A(2), B(1)].
				Album album = buckets.get(bucket);
				if (album == null) {
					album = new Album(bucket);
					buckets.put(bucket, album);
				}
				album.paths.add(path);
			}
			cursor.close();
		}
		List<Album> albums = new ArrayList<Album>();
		albums.add(all);
		albums.addAll(buckets.values());
		return albums;
	}

	/**
	 * 复制一份已选图片
	 */
	public ArrayList<String> getIntentArrayList(ArrayList<String> dataList) {
		// Returns a new list, so later changes to the copy do not affect dataList.
		return new ArrayList<String>(dataList);
	}

	/**
	 * 相册详情里点了确定：已选图片就是它返回的，原样返回给调用者
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel or a missing intent leaves this screen open and the selection untouched.
		if (resultCode == RESULT_OK && data != null) {
			selectedDataList.clear();
			selectedDataList.addAll(data.getStringArrayListExtra("dataList"));
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * 一个相册：名称和其中图片的本地路径
	 */
	public static class Album implements Serializable {
		public String name;
		/**
		 * Paths stay in the query's newest-first order; because Album is Serializable, it can be
		 * sent whole as the "aibum" extra.
		 */
		public ArrayList<String> paths = new ArrayList<String>();

		public Album(String name) {
			this.name = name;
		}
	}

	class AlbumAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return albumList.size();
		}

		@Override
		public Object getItem(int position) {
			return albumList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.photoselect_album_item, parent, false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.photoalbum_item_image);
			TextView name = (TextView) convertView.findViewById(R.id.photoalbum_item_name);
			Album album = albumList.get(position);
			// The label carries the image count, so a bucket "DCIM" holding 12 images shows
			// "DCIM(12)".
			name.setText(album.name + "(" + album.paths.size() + ")");
			// 封面是相册的第一张图片
			if (album.paths.size() > 0) {
				ImageManager2.from(context).displayImage(image, album.paths.get(0),
						R.drawable.photoselect_pic_default, 200, 200);
			} else {
				image.setImageResource(R.drawable.photoselect_pic_default);
			}
			return convertView;
		}
	}
}
