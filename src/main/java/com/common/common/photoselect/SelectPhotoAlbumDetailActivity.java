/*
 * Album detail screen built on AlbumDetailActivity. It replaces the OK action so that, once at
 * least one picture is chosen, the shared selected paths go back to the caller as "dataList" with
 * RESULT_OK and the screen closes. An empty selection shows a prompt instead, and the screen
 * registers itself with the app's activity stack.
 */
package com.common.common.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.common.app.AppManager;

/**
 * 
 * 选择图片的Album的activity
 */
public class SelectPhotoAlbumDetailActivity extends AlbumDetailActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection blocks returning, so the caller never gets RESULT_OK with an
                // empty list from this button.
                if (selectedDataList.size() == 0) {
                    appContext.showHanderMessage("请选择图片");
                    return;
                }
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("dataList", selectedDataList);
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                SelectPhotoAlbumDetailActivity.this.finish();
            }
        });
		
		// Registered only after the OK handler is set, once the parent setup has finished.
		AppManager.getAppManager().addActivity(this); 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	
}
