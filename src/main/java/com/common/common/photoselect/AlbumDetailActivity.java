/*
 * Shows the images of one album, taken from the "aibum" extra, in a grid and keeps a selection
 * list, started from "dataList" or empty when that extra is absent, in step with the grid's
 * toggles.
 */
package com.common.common.photoselect;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import com.common.common.photoselect.adapter.AlbumGridViewAdapter;
import com.common.jiepanxia.R;

import java.util.ArrayList;

/**
 * 相册详情基类：显示一个相册（extra "aibum"）的图片，点选加入或移出已选图片
 */
public class AlbumDetailActivity extends MainOperatePhotoActivity {

	public GridView myGrid;
	public ProgressBar progressbar;
	public View okButton;
	/**
	 * 本页的已选图片：调用者在 "dataList" 里传来的副本，遮住基类的静态列表，
	 * 确定时由子类返回。
	 */
	public ArrayList<String> selectedDataList;
	private AlbumGridViewAdapter gridAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.photoselect_album_detail_activity, null);
		main_content.addView(view);

		// The extra is required: album.name is read without a null check.
		AlbumActivity.Album album = (AlbumActivity.Album) getIntent().getSerializableExtra("aibum");
		selectedDataList = getIntent().getStringArrayListExtra("dataList");
		if (selectedDataList == null) {
			selectedDataList = new ArrayList<String>();
		}
		title.setText(album.name);

		myGrid = (GridView) findViewById(R.id.myGrid);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		okButton = findViewById(R.id.ok_button);

		gridAdapter = new AlbumGridViewAdapter(this, album.paths, selectedDataList);
		gridAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ImageView v, ToggleButton toggleButton, int position, String imageStr, boolean isChecked) {
				if (isChecked) {
					// The contains check keeps a path from being added twice when it is toggled on
					// again.
					if (!selectedDataList.contains(imageStr)) {
						selectedDataList.add(imageStr);
					}
				} else {
					selectedDataList.remove(imageStr);
				}
			}
		});
		myGrid.setAdapter(gridAdapter);
		// The adapter receives the whole path list at once, so the progress bar is hidden
		// immediately.
		progressbar.setVisibility(View.GONE);
		updateSuccessView();
	}

	@Override
	protected void onDestroy() {
		// The adapter's cleanup runs before the activity's own teardown.
		gridAdapter.onDestory();
		super.onDestroy();
	}
}
