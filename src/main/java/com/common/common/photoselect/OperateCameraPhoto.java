/*
 * Screen shown after a camera capture: it decodes the file whose path arrives in the "path" extra
 * and shows it in the image view. It keeps the upload text view in a public field.
 */
package com.common.common.photoselect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.jiepanxia.R;

/**
 * 操作完相机之后的图片activity
 */
public class OperateCameraPhoto extends MainOperatePhotoActivity {

	public TextView upload;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.photoselect_operatecameraphoto);
		
		Intent intent = getIntent();
		String path = intent.getStringExtra("path");
		// Decodes at full resolution with no sampling; if the path is missing or not an image,
		// null comes back and the view stays empty.
		Bitmap bm = BitmapFactory.decodeFile(path);
		
		ImageView image = (ImageView) findViewById(R.id.image);
		image.setImageBitmap(bm);
		
		upload = (TextView) findViewById(R.id.upload);
	}
}
