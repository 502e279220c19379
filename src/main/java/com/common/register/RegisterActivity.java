/*
 * Lets a user sign up with a mobile number, a code sent by the server and a password, then logs
 * them in and opens a main screen. Tapping btn_huoqu sends HttpgetYanzhengma with the trimmed
 * number and starts a countdown that keeps the button disabled. The code that arrives in onFinish
 * is kept in randomNum. Tapping register runs registerCheck, which needs the agreement toggle set,
 * the typed code equal to randomNum and a valid password before HttpRegister is sent. On success
 * onFinish saves the credentials through CommentUtils, picks the next activity from the returned
 * user and closes every activity tracked by AppManager.
 */
package com.common.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;
import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.main.MainJiePanShiActivity;
import com.common.main.MainUserActivity;
import com.common.register.http.HttpRegister;
import com.common.register.http.HttpgetYanzhengma;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener{
	private TextView xieyi = null;
	private TextView xieyi_tiaoli;
	private EditText username = null;
	private EditText yanzhengma = null;
	private EditText password = null;
	private TextView register = null;
	private TextView btn_huoqu = null;
	/**
	 * Mirrors the selected state of the xieyi view; registerCheck refuses to continue while this
	 * is false.
	 */
	private boolean isXieyiAgreed = false;
	/**
	 * Holds the code returned by the last successful HttpgetYanzhengma; empty means none has
	 * arrived yet, or it was cleared after a failed registration.
	 */
	private String randomNum="";
	private ImageView three_username;
	private ImageView three_password;

	private Timer timer=null;  
	/**
	 * Countdown value shown on btn_huoqu; the handler decrements it once per tick and resets it to
	 * 60 when it reaches zero.
	 */
	private int num=60;  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be added to main_content before initViews runs, because findViewById
		// only finds views already in the hierarchy.
		view = inflater.inflate(R.layout.activity_register,null);
		main_content.addView(view);
		title.setText(getString(R.string.regeister));
		
		updateSuccessView();
		
		initViews();
	}

	private void initViews() {
		xieyi = (TextView) findViewById(R.id.xieyi);
		xieyi_tiaoli = (TextView) findViewById(R.id.xieyi_tiaoli);
		username = (EditText) findViewById(R.id.username);
		yanzhengma = (EditText) findViewById(R.id.yanzhengma);
		password = (EditText) findViewById(R.id.password);
		register = (TextView) findViewById(R.id.register);
		btn_huoqu = (TextView) findViewById(R.id.btn_huoqu);
		
		register.setOnClickListener(this);
		xieyi.setOnClickListener(this);
		xieyi_tiaoli.setOnClickListener(this);
		btn_huoqu.setOnClickListener(this);
		three_username = (ImageView) findViewById(R.id.three_username);
		three_username.setOnClickListener(this);
		three_password = (ImageView) findViewById(R.id.three_password);
		three_password.setOnClickListener(this);
		
		
		// The agreement starts out accepted, so the first registerCheck passes this step unless
		// the user taps xieyi to turn it off.
		xieyi.setSelected(true);
		isXieyiAgreed=true;
		
		// Registering with AppManager lets a later finishAllActivity close this screen along with
		// the others.
		AppManager.getAppManager().addActivity(this);
	}
	@Override
	public void onClick(View v) {
		if(v!=null){
			int vid = v.getId();
			switch (vid) {
			case R.id.xieyi:
				if(isXieyiAgreed){
					xieyi.setSelected(false);
					isXieyiAgreed=false;
				}else{
					xieyi.setSelected(true);
					isXieyiAgreed=true;
				}
				break;
			case R.id.xieyi_tiaoli:
				Intent intents = new Intent(context, YongHuTiaoLiActivity.class);
				startActivity(intents);
				break;
			case R.id.btn_huoqu:
				String usernames = username.getText().toString().trim();
				if(usernames==null||"".equals(usernames)){
					appContext.showHanderMessage(getString(R.string.prompt_mobiletel));
					return;
				}
				// The request is sent and the countdown starts right away, whatever the server
				// answers; the returned code reaches randomNum only later, through onFinish.
				new HttpgetYanzhengma(context, appContext, "", this).execute(usernames);
				initHuoqu();
				break;
			case R.id.register:
				String mobile = username.getText().toString().trim();
				String userpass = password.getText().toString().trim();
				String yanzheng = yanzhengma.getText().toString().trim();
				if(registerCheck(mobile,userpass,yanzheng)){
					// Arguments go in the order mobile, code, password; HttpRegister reports back
					// through onFinish because this activity is passed as the listener.
					new HttpRegister(context, appContext, userID, this).execute(mobile,yanzheng,userpass);
				}
				break;
			case R.id.three_username:
				username.setText("");
				break;
			case R.id.three_password:
				password.setText("");
				break;
			default:
				break;
			}
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the TimerTask from posting more ticks to the handler once the activity
		// is gone.
		if(timer!=null){
			timer.cancel();
		}
	}
	
	private TimerTask task;
	private void initHuoqu() {
		// Removing the listener ignores further taps until the handler puts the listener back at
		// zero.
		btn_huoqu.setOnClickListener(null);
		btn_huoqu.setBackgroundResource(R.drawable.rect_gray);
		
		// The TimerTask runs on the Timer's own thread, so it only posts a message and leaves the
		// view updates to the handler.
		task = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		};

		timer = new Timer();
		// The first tick comes after one second, then one each second. The button shows 60, 59, …,
		// 1, 0, and on the tick that shows 0 (about 61 s) it is reset and re-enabled.
		timer.schedule(task, 1000, 1000);
	}
	
	// Counts the button down once a second and re-enables it at zero
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			btn_huoqu.setText(num + "");
			if (num == 0) {
				// Cancels the timer so no more ticks arrive; the next tap on the button builds a
				// fresh Timer in initHuoqu.
				timer.cancel();
				num = 60;
				btn_huoqu.setText("获取验证码");
				btn_huoqu.setBackgroundResource(R.drawable.rect_gray);
				btn_huoqu.setOnClickListener(RegisterActivity.this);
			} else {
				num--;
				super.handleMessage(msg);
			}
		};
	};
	
	/**
	 * Accepts 8 to 16 ASCII letters or digits only: "abc12345" passes, while "abc123" (6
	 * characters) and "abc12345!" fail.
	 */
	private String passwordPattern = "^[0-9a-zA-Z]{8,16}$";

	/**
	 * Checks run in a fixed order (agreement, mobile, code typed, code fetched, code matches,
	 * password present, password pattern). Only the first failure shows a toast, and then the
	 * method returns false.
	 */
	private boolean registerCheck(String mobile, String userpass, String yanzheng) {
		String errMsg = null;  
        if(!isXieyiAgreed){
        	errMsg = getString(R.string.prompt_xieyi);
        }
        if(errMsg!=null){
        	Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
        }else{
        	if(mobile==null||mobile.equals("")){
    			errMsg = getString(R.string.prompt_mobiletel);
    		}
    		if(errMsg!=null){
    			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
    		}else{
    			if(yanzheng==null||yanzheng.equals("")){
    				errMsg = getString(R.string.prompt_yanzhengma);
	        	}
       			if(errMsg!=null){
            		Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();	
            	}else{
            		if(randomNum.equals("")){
            			errMsg = "请获取验证码";
            		}
            		if(errMsg!=null){
                		Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();	
                	}else{
                		// The match is exact and case-sensitive; with randomNum "4821", typing
                		// "4821 " fails the check because the trailing space makes the strings
                		// differ.
                		if(!yanzheng.equals(randomNum)){
                			errMsg = "请输入正确的验证码";
                		}
                		if(errMsg!=null){
                    		Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();	
                    	}else{
        	        	if(userpass==null||userpass.equals("")){
        	        		errMsg = getString(R.string.prompt_mima);
        	        	}
	        	        if(errMsg!=null){
	                		Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();	
	                	}else{
	                		if(userpass!=null&&!userpass.matches(passwordPattern)){
	                			errMsg = getString(R.string.prompt_shuzizimu);
	                		}
	                		if(errMsg!=null){
	                    		Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();	
	                    	}else{
	                    		return true;
	                    	}
                		}	
                	}
        		}	
        	}
        }
        }
		return false;
	}
	/**
	 * Starts the push service with the api_key meta-data value that Utils.getMetaValue reads for
	 * this activity.
	 */
	private void initWithApiKey() {
		PushManager.startWork(getApplicationContext(),
				0,
				Utils.getMetaValue(this, "api_key"));
	}
	@Override
	public void onFinish(HttpMain http) {
		// Both requests report to this one callback, so the runtime type of http decides which
		// reply is being handled.
		if(http instanceof HttpRegister){
			Intent intent = new Intent();
			HttpRegister httpRegister = (HttpRegister)http;
			if(httpRegister.isSuccess){
				String userid = httpRegister.getUser().getId()+"";
				// The stored username and password are read from the input fields as they are now,
				// not from the server reply.
				CommentUtils.setRemember(getApplicationContext(), "true");
				CommentUtils.setUserName(getApplicationContext(), username.getText().toString());
				CommentUtils.setPassWord(getApplicationContext(), password.getText().toString());
				CommentUtils.setIslogin(getApplicationContext(), "true");
				CommentUtils.setUserid(getApplicationContext(), userid);
				CommentUtils.setLoginType(appContext, "common");
				
				// An empty tsuserId sends the user to MainUserActivity; any other value opens
				// MainJiePanShiActivity.
				String tuserid = httpRegister.getUser().getTsuserId();
				if(StringUtils.isEmpty(tuserid)){
					intent.setClass(this, MainUserActivity.class);
				}else{
					intent.setClass(this, MainJiePanShiActivity.class);
				}
				
				String ispush = CommentUtils.getIspush(getApplicationContext());
				if(ispush!=null&&ispush.equals("true")){
					initWithApiKey();
				}
				startActivity(intent);
				// The new activity is started before every tracked activity, this one included, is
				// finished, so the app keeps one screen in front.
				appManager.finishAllActivity();
				finish();
			}else{
				// Clearing randomNum makes registerCheck reject the next attempt until a new code
				// has been fetched.
				yanzhengma.setText("");
				randomNum="";
			}
		}else if(http instanceof HttpgetYanzhengma){
			HttpgetYanzhengma httpYanzhengma = (HttpgetYanzhengma)http;
			if(httpYanzhengma.isSuccess){
				// On a failed fetch randomNum keeps its earlier value, so a code from an earlier
				// request can still satisfy registerCheck.
				randomNum = httpYanzhengma.getRegister().getRandomNum();
			}
		}
	}
}
