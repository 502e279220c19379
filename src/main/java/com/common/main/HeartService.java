package com.common.main;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class HeartService extends Service{
	private Timer timer = new Timer();
	private MyTimerTask timerTask;
	private String TAGS="HeartService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	public int onStartCommand(Intent intent, int flags, int startId) {
		if(timerTask != null)//取消之前的定时任务
			timerTask.cancel();
		timerTask = new MyTimerTask();
		timer.schedule(timerTask, 3000, 10*60*1000);//每10分钟启动一次
		return super.onStartCommand(intent, flags, startId);
	}
	class MyTimerTask extends TimerTask{
	@Override
	public void run() {
		saveGuiJi();
	}	
} 
	/**
	 * 定时上送轨迹
	 */
	private void saveGuiJi() {
		Intent intent=new Intent(HeartBroadcastReceiver.BR_GUIJI);
		sendBroadcast(intent);
	}
	
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msgs) {
			Bundle data= msgs.getData();
			String msg=data.getString("msg");
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
	};
	public void showHanderMessage(String msg){
		Message msgs=handler.obtainMessage();
		Bundle b=new Bundle();
		b.putString("msg", msg);
		msgs.setData(b);
		handler.sendMessage(msgs);
	}
	
	@Override
	public void onDestroy() {
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
		timer.cancel();
		super.onDestroy();
	}
}
