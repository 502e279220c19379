/*
 * Album picker built on AlbumActivity. Tapping an album opens its detail screen for a result with
 * request code 0, passing the album and the current selection. The OK button returns the shared
 * selected paths as "dataList" with RESULT_OK. An empty selection is refused with a prompt and the
 * screen stays open.
 */
package com.common.common.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.common.app.AppManager;

/**
 * 选择图片相册
 */
public class SelectPhotoAlbumActivity extends AlbumActivity{

	AdapterView.OnItemClickListener albumClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(SelectPhotoAlbumActivity.this,SelectPhotoAlbumDetailActivity.class);
			// The extra key is spelled "aibum" and must match what the detail screen reads.
			intent.putExtra("aibum",albumList.get(position));
			
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("dataList", getIntentArrayList(selectedDataList));
			intent.putExtras(bundle);
			
			startActivityForResult(intent, 0);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		albumGV.setOnItemClickListener(albumClickListener);
		// Drops the first album before the grid is refreshed, so the list must hold at least one
		// entry here and grid positions shift down by one.
		albumList.remove(0);
		adapter.notifyDataSetChanged();
		okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing selected: show "please select a picture" and keep the screen open.
                if (selectedDataList.size() == 0) {
                    appContext.showHanderMessage("请选择图片");
                    return;
                }
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // The shared static list itself is put into the result, not the copy made for the
                // detail screen.
                bundle.putStringArrayList("dataList", selectedDataList);
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                SelectPhotoAlbumActivity.this.finish();
            }
        });
		
		AppManager.getAppManager().addActivity(this);
	}
}
