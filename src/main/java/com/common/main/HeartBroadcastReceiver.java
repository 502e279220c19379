package com.common.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.login.http.HttpHeart;
import com.common.login.utils.CommentUtils;

public class HeartBroadcastReceiver extends BroadcastReceiver implements OnHttpFinishListener{
	public static final String BR_GUIJI = "BR_GUIJI_UPLOAD";
	private Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		String islogin=CommentUtils.getIslogin(context);
		if(islogin!=null&&islogin.equals("true")){
			//上传轨迹
			new HttpHeart(context,AppContext.getInstance(),"", this).execute();
		}
	}
	@Override
	public void onFinish(HttpMain http) {
		
	}
}
