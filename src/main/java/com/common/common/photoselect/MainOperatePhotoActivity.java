/*
 * Base activity for photo screens. It registers itself with the app's activity stack when created,
 * and its capture method launches the system camera with request code 1. When external storage is
 * present, the camera is asked to write a JPEG with a random name under the camera image folder.
 * The static selection list is shared with every photo-select screen.
 */
package com.common.common.photoselect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.ApiClient;
import com.common.common.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 手机图片相关基类
 */
public class MainOperatePhotoActivity extends MainContentActivity{
	
	public String uuid;
	
	/**
	 * Static, so every subclass instance in the process shares one selection list; nothing in this
	 * class resets it.
	 */
	public static ArrayList<String> selectedDataList = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initCommentData();
		
		AppManager.getAppManager().addActivity(this);
	}
	
	/**
	 * 拍照
	 */
	public void paizhao(){
		// The random name is kept in the public field, which is the only place the chosen file
		// name survives after this method returns.
		uuid = UUID.randomUUID().toString();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//判断是否挂在内存卡
		if(CommonUtil.hasSdcard()) { 
			// Without storage no output URI is given, so the camera app decides what it returns,
			// usually only a small bitmap in the result data.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ApiClient.DIR_IMAGE_CAMERA,uuid + ".jpg")));
		}
		startActivityForResult(intent, 1);
	}

}
