package com.common.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.http.HttpUtils;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.Utils;
import com.common.handan.HanDanFragment;
import com.common.jiepan.JiePanFragment;
import com.common.jiepanxia.R;
import com.common.login.LoginActivity;
import com.common.login.domain.User;
import com.common.login.http.HttpHeart;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.main.widget.DragLayout;
import com.common.zixun.ZiXunFragment;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainCenterActivity extends BaseActivity implements
		View.OnClickListener, OnHttpFinishListener {
	public static String IMAGE_CACHE_PATH = "imageloader/Cache";

	// 页面上的控件
	public TextView exit;
	public RadioButton radio_button0,radio_button1,radio_button2;
	public static boolean isopen =false;

	/**
	 * 当前选中的tab页
	 */
	public int myIndex=1;

	/**
	 * 后台检测Timer
	 */
	Timer timers;
	//使用FramentManager管理Fragment的显示和隐藏
	private JiePanFragment oneFragment;//节盘
	private ZiXunFragment threeFragment;//资讯
	private HanDanFragment twoFragment;//寒单
	private DragLayout dragLayout;
	//imageloader相关
	public DisplayImageOptions options;
	public ImageLoader mImageLoader;

	ExitSystem exitSystem;
	Timer timerCloseSystem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tabs are built anew in init(), so the fragments saved before a recreation are not
		// restored beside them.
		super.onCreate(null);
		myIndex = getIntent().getIntExtra("index", 1);
		//注册关闭系统广播接收者
		exitSystem = new ExitSystem();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.system.exit");
		this.registerReceiver(exitSystem, filter);
		//后台检测定时器
		timers = new Timer();
		//关闭系统定时计时器
		timerCloseSystem=new Timer();
		// 定时检测是否进入后台
		timers.schedule(timerTasks, 500, 1000 * 10);		
		ExitSystem.mainActivity=this;;
	}

	public void init() {
		setStatusBar();
		initDragLayout();
		setTabSelection(myIndex);
		initImageLoader();
		mImageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.logo)
				.showImageForEmptyUri(R.drawable.logo)
				.showImageOnFail(R.drawable.logo).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		initHeart();
		startService(new Intent(this, HeartService.class));
	}

	/**
	 * 初始化ImageLoader
	 */
	private void initImageLoader() {
		File cacheDir = StorageUtils
				.getOwnCacheDirectory(getApplicationContext(),
						IMAGE_CACHE_PATH);

		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new LruMemoryCache(12 * 1024 * 1024))
				.memoryCacheSize(12 * 1024 * 1024)
				.discCacheSize(32 * 1024 * 1024).discCacheFileCount(100)
				.discCache(new UnlimitedDiscCache(cacheDir))
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 获取控件
	 */
	public void initViews() {
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setVisibility(View.GONE);
		btn_menus = (ImageView) findViewById(R.id.btn_menus);
		btn_menus.setVisibility(View.VISIBLE);
		btn_menus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dragLayout.open();
			}
		});
		exit = (TextView) findViewById(R.id.exit);
		exit.setOnClickListener(onClickListener);
		radio_button0=(RadioButton) findViewById(R.id.radio_button0);
		radio_button1=(RadioButton) findViewById(R.id.radio_button1);
		radio_button2=(RadioButton) findViewById(R.id.radio_button2);
		radio_button0.setOnClickListener(onClickListener);
		radio_button1.setOnClickListener(onClickListener);
		radio_button2.setOnClickListener(onClickListener);
	}

	@Override
	public void onClick(View v) {
		if (v == null)
			return;
		switch (v.getId()) {
		default:
			break;
		}
	}

	View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.radio_button0:
				setTabSelection(1);
				break;
			case R.id.radio_button1:
				setTabSelection(2);
				break;
			case R.id.radio_button2:
				setTabSelection(3);
				break;
			case R.id.exit:
				CommentUtils.setIslogin(appContext, "false");
				CommentUtils.setUserid(appContext, "");
				CommentUtils.setUserName(appContext, "");
				//数据库
				User user=new User();
				user.setId(userID);
				UserUtils.setUser(appContext, user);
				AppManager.getAppManager().finishAllActivity();
				HttpUtils.JSESSIONID=null;
				finish();
				Intent intent = new Intent(context, LoginActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	private void initDragLayout() {
		dragLayout = (DragLayout) findViewById(R.id.dl);
		dragLayout.setDragListener(new DragLayout.DragListener() {				
			@Override
			public void onOpen() {
			}
			@Override
			public void onDrag(float percent) {
			}
			@Override
			public void onClose() {
			}
		});
	}
	private void setRadio(int i) {
		switch (i) {
		case 1:
			radio_button0.setChecked(true);
			radio_button1.setChecked(false);
			radio_button2.setChecked(false);
			break;
		case 2:
			radio_button0.setChecked(false);
			radio_button1.setChecked(true);
			radio_button2.setChecked(false);
			break;
		case 3:
			radio_button0.setChecked(false);
			radio_button1.setChecked(false);
			radio_button2.setChecked(true);
			break;
		default:
			break;
		}
	}
	@Override
	public void tryagain() {
		switch (myIndex) {
		case 1:
			if(oneFragment!=null)
				oneFragment.tryagain();
			break;
		case 2:
			if(twoFragment!=null)
				twoFragment.tryagain();
			break;
		case 3:
			if(threeFragment!=null)
				threeFragment.tryagain();
			break;
		default:
			break;
		}
		
	}
	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。1表示节盘，2表示寒单，3表示资讯。
	 */
	private void setTabSelection(int index) {

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 1:
			setRadio(index);
			myIndex=1;
			if (oneFragment == null) {
				oneFragment = new JiePanFragment();
				transaction.add(R.id.content, oneFragment);
			}else{
				transaction.show(oneFragment);
				oneFragment.research();
			}
			break;
		case 2:
			String islogin=CommentUtils.getIslogin(getApplicationContext());
			if(islogin!=null&&islogin.equals("true")){
				setRadio(index);
				myIndex=2;
				if (twoFragment == null) {
					twoFragment = new HanDanFragment();
					transaction.add(R.id.content, twoFragment);
				}else{
					transaction.show(twoFragment);
					twoFragment.research();
				}
			}else{
				// 未登录时留在第一页并跳转登录
				setRadio(1);
				myIndex=1;
				if (oneFragment == null) {
					oneFragment = new JiePanFragment();
					transaction.add(R.id.content, oneFragment);
				}else{
					transaction.show(oneFragment);
					oneFragment.research();
				}
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}

			break;
		case 3:
			setRadio(index);
			myIndex=3;
			if (threeFragment == null) {
				threeFragment = new ZiXunFragment();
				transaction.add(R.id.content, threeFragment);
			}else{
				transaction.show(threeFragment);
			}
			break;
		default:
			break;
		}
		transaction.commitAllowingStateLoss();
	}

	private void hideFragments(FragmentTransaction transaction) {
		if(oneFragment!=null)
			transaction.hide(oneFragment);
		if(twoFragment!=null)
			transaction.hide(twoFragment);
		if(threeFragment!=null)
			transaction.hide(threeFragment);
	}

	private Timer timer = new Timer();
	private MyTimerTask timerTask;
	private String TAGS="心跳包";
	private void initHeart() {
		timerTask = new MyTimerTask();
		timer.schedule(timerTask, 3000, 10*60*1000);//每10分钟发送一次心跳包
	}
	class MyTimerTask extends TimerTask{
	@Override
	public void run() {
		String islogin=CommentUtils.getIslogin(getApplicationContext());
		if(islogin!=null&&islogin.equals("true")){
			new HttpHeart(context,appContext,userID, MainCenterActivity.this).execute();
			MyLog.d(TAGS,"发送心跳包");
		}
	}	
} 
	@Override
	public void onStart() {
		super.onStart();
	}
	
	TimerTask timerTasks = new TimerTask() {

		@Override
		public void run() {
			boolean isback = Utils.isBackground(MainCenterActivity.this
					.getApplicationContext());
			//当进入后台指定时间后关闭系统
			if (isback) {
				if (!isCloseRuning) {
					//启动关闭系统计时器
					timerTaskCloseSystem = new TimerTask() {
						public void run() {
							Intent intent = new Intent();
							intent.setAction("com.system.exit");
							sendBroadcast(intent);
						}
					};
					timerCloseSystem.schedule(timerTaskCloseSystem, 10 * 60 * 1000);
					isCloseRuning = true;
				}

			} else {
				//返回系统后，停止关闭系统计时器
				if (isCloseRuning) {
					timerTaskCloseSystem.cancel();
					timerTaskCloseSystem = null;
					isCloseRuning = false;
				}
			}

		}
	};
	boolean isCloseRuning=false;
	TimerTask timerTaskCloseSystem=null;
	
	
	@Override
	protected void onResume() {
		isopen = true;
		super.onResume();
	}
	@Override
	protected void onStop() {
		isopen = false;
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(timerTask != null)
			timerTask.cancel();
		isopen = false;;
		// 注销接收广播
		if (exitSystem != null)
			unregisterReceiver(exitSystem);
		if (timer != null)
			timer.cancel();
		if (timers != null)
			timers.cancel();
		if(timerCloseSystem!=null)
			timerCloseSystem.cancel();
		if (ExitSystem.mainActivity == this)
			ExitSystem.mainActivity = null;
	}
	@Override
	public void onFinish(HttpMain http) {
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setAction("com.system.exit");
		sendBroadcast(intent);
	}
}
