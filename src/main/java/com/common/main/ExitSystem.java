package com.common.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.common.app.AppManager;

public class ExitSystem extends BroadcastReceiver {
	public static MainCenterActivity mainActivity = null;
	public void onReceive(Context context, Intent intent) {
		AppManager.getAppManager().finishAllActivity();
		Intent serviceIntent=new Intent(context,HeartService.class);
		context.stopService(serviceIntent);
		if(mainActivity!=null)
			mainActivity.finish();
	}
}
