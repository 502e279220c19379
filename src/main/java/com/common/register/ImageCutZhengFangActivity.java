/*
 * Crops a picture chosen by the caller and hands the result back. onCreate decodes the file named
 * by the "imagepath" extra into the clip view and keeps the "filename" extra. Tapping the cut
 * button clips the image, shrinks it to JPEG bytes and writes a copy under
 * ApiClient.DIR_IMAGE_CAMERA with that filename. It then returns the bytes and the saved path with
 * RESULT_OK and finishes.
 */
package com.common.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.astuetz.widget.ClipImageView;
import com.common.common.activity.MainContentActivity;
import com.common.common.http.ApiClient;
import com.common.jiepanxia.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCutZhengFangActivity extends MainContentActivity {
	public View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_cut:
				// The bytes put in the intent are the shrunken JPEG from getSmallPicture, not the
				// raw clip.
				Bitmap bitmap = imageView.clip();
				ByteArrayOutputStream baos = getSmallPicture(bitmap);
				byte[] bitmapByte = baos.toByteArray();// 生成位图的字节数组
				save(bitmapByte);
				System.out.println("裁剪后的大小====" + bitmapByte.length);
				Intent intent = new Intent();
				intent.putExtra("bitmap", bitmapByte);
				intent.putExtra("imagepath", ApiClient.DIR_IMAGE_CAMERA + filename);
				setResult(RESULT_OK, intent);
				finish();
				break;
			default:
				break;
			}
		}
	};
	private ClipImageView imageView;
	private String filename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.image_cut_zhengfang_activity,null);
		main_content.addView(view);
		updateSuccessView();
		initViews();
		imageView = (ClipImageView) findViewById(R.id.src_pic);
		String path = getIntent().getStringExtra("imagepath");
		filename = getIntent().getStringExtra("filename");
		Bitmap bm = BitmapFactory.decodeFile(path);
		imageView.setImageBitmap(bm); // 设置原图
	}

	public void initViews() {
		title.setText("图片裁剪");
		btn_cut.setVisibility(View.VISIBLE);
		btn_cut.setOnClickListener(onClickListener);
	}

	/**
	 * Decodes the bytes back to a bitmap and re-encodes them at quality 90, so the file on disk is
	 * a second encoding whose size can differ from the returned array. Any error is only printed,
	 * and the caller still receives RESULT_OK and the path.
	 */
	private void save(byte[] bitmapByte) { // 保存
		try {
			Bitmap photo = BitmapFactory.decodeByteArray(bitmapByte, 0,
					bitmapByte.length);
			File cacheF = new File(ApiClient.DIR_IMAGE_CAMERA);
			if(!cacheF.exists()){
				// The directory must exist before FileOutputStream can create the file inside it.
				cacheF.mkdirs();
			}
			FileOutputStream fos = new FileOutputStream(new File(ApiClient.DIR_IMAGE_CAMERA,
					filename));
			photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);// 压缩成JPEG格式，质量90
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 逐步降低JPEG质量，直到图片不超过40KB或质量降到0
	private ByteArrayOutputStream getSmallPicture(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Integer division lets sizes up to 41,983 bytes count as 40. Quality steps 100, 90, and
		// so on down to 0, so there are at most ten re-encodings, and the result at 0 is kept
		// whatever its size.
		while (baos.toByteArray().length / 1024 > 40 && options > 0) {
			baos.reset();
			options -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		return baos;
	}
}
