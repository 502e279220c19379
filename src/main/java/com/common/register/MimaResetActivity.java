/*
 * Resets a password in two steps: fetch a verification code for a phone number, then submit the
 * number, the code and a new password. Tapping the fetch button sends HttpgetYanzhengmaCz and
 * starts a once-per-second countdown on that button. A successful answer makes onFinish store the
 * returned code in randomNum. Tapping register validates the inputs against randomNum and sends
 * HttpMimaReset; success closes the screen, while failure clears randomNum so a new code must be
 * fetched. The Timer thread never touches views itself; it posts to handler, which updates the
 * button.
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
import com.common.jiepanxia.R;
import com.common.register.http.HttpMimaReset;
import com.common.register.http.HttpgetYanzhengmaCz;

import java.util.Timer;
import java.util.TimerTask;

public class MimaResetActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener
{
	private EditText username = null;//手机号
	private EditText yanzhengma = null;
	private EditText password = null;
	private TextView register = null;
	private TextView btn_huoqu = null;
	private ImageView three_username;
	private ImageView three_password;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.activity_mimareset, null); 
		main_content.addView(view);
		title.setText("密码重置");
		updateSuccessView();	
		username = (EditText) findViewById(R.id.username);
		yanzhengma = (EditText) findViewById(R.id.yanzhengma);
		password = (EditText) findViewById(R.id.password);
		register = (TextView) findViewById(R.id.register);
		btn_huoqu = (TextView) findViewById(R.id.btn_huoqu);
		register.setOnClickListener(this);
		btn_huoqu.setOnClickListener(this);
		three_username = (ImageView) findViewById(R.id.three_username);
		three_username.setOnClickListener(this);
		three_password = (ImageView) findViewById(R.id.three_password);
		three_password.setOnClickListener(this);

		AppManager.getAppManager().addActivity(this);
	}
	
	@Override
	public void onClick(View v)
	{
		if(v != null)
		{
			int viewId = v.getId();
			switch(viewId)
			{
			case R.id.btn_huoqu:
				
				// Input is trimmed, so a number made only of spaces counts as empty.
				String usernames = username.getText().toString().trim();
				if(usernames == null || "".equals(usernames)){
					appContext.showHanderMessage(getString(R.string.prompt_mobiletel));
					return;
				}
				
				HttpgetYanzhengmaCz httpgetyanzhengma = new HttpgetYanzhengmaCz(context, appContext,"",this);
				httpgetyanzhengma.execute(usernames);
				// The countdown starts as soon as the request is sent, not when it succeeds.
				initHuoqu();
				
				break;
			case R.id.three_username:
				username.setText("");
				break;
			case R.id.three_password:
				password.setText("");
				break;
			case R.id.register:
				// These locals shadow the fields of the same names, so the fields are reached
				// through this.
				String username = this.username.getText().toString().trim();
				String userpass = this.password.getText().toString().trim();
				String yanzheng = this.yanzhengma.getText().toString().trim();
				if(registerCheck(username,userpass,yanzheng))
				{
					HttpMimaReset httpMimaReset = new HttpMimaReset(context, appContext,"",this);
					// The argument order here is code, number, password.
					httpMimaReset.execute(yanzheng,username,userpass);
				}
				break;
			case R.id.xieyi_tiaoli:
				Intent intents = new Intent(context, YongHuTiaoLiActivity.class);
				startActivity(intents);
				break;
			}
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// timer stays null until the first fetch. Cancelling it stops further ticks from posting
		// to the handler after the screen is gone.
		if(timer != null){
			timer.cancel();
		}
	}
	/**
	 * Empty means no code has been received yet, or the last reset failed. registerCheck refuses
	 * to submit while it is empty.
	 */
	private String randomNum = "";// 验证码
	private Timer timer = null;
	private TimerTask task;
	/**
	 * Seconds left in the countdown, shown on the button and reset to 60 when the countdown ends.
	 */
	private int num = 60;
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may change
	 * views. Each tick shows num and then decrements it, so the button reads 60 down to 1. On the
	 * tick where num is 0, the label is restored at once, the timer is cancelled and the button
	 * listens again, about 61 seconds after the tap.
	 */
	Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
                btn_huoqu.setText(new StringBuilder().append(num).toString());
                if(num == 0){
                        timer.cancel();
                        num = 60;
                        btn_huoqu.setText("获取验证码");
                        btn_huoqu.setBackgroundResource(R.drawable.rect_gray);
                        btn_huoqu.setOnClickListener(MimaResetActivity.this);
                }else{
                        num--;
                        super.handleMessage(msg);
                }
        }
};
	private void initHuoqu(){
	// Removing the listener keeps taps during the countdown from sending another request or
	// starting a second Timer.
	btn_huoqu.setOnClickListener(null);
	btn_huoqu.setBackgroundResource(R.drawable.rect_gray);
	task = new TimerTask() {
	        public void run() {
	                Message message = new Message();   
	                message.what = 1;
	                handler.sendMessage(message);       
	        }  
	};
	timer = new Timer();
	// The first tick comes after one second, then one tick every second.
	timer.schedule(task, 1000, 1000);
	}
	private String passwordPattern = "^[0-9a-zA-Z]{8,16}$";
	/**
	 * Checks stop at the first failure with one toast, in this order: number present, code
	 * entered, a code was received, codes equal, password present, password matches
	 * passwordPattern (8 to 16 ASCII letters or digits).
	 */
	private boolean registerCheck(String username, String userpass,String yanzheng) {
		String errMsg = null;
		if(username == null || username.equals(""))
		{
			errMsg = getString(R.string.prompt_mobiletel);
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(yanzheng == null || yanzheng.equals(""))
		{
			errMsg = getString(R.string.prompt_yanzhengma);
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(randomNum.equals(""))
		{
			errMsg = "请获取验证码";
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		// The comparison is exact and case-sensitive, against the trimmed code.
		if(!yanzheng.equals(randomNum))
		{
			errMsg = "请输入正确的验证码";
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(userpass == null || userpass.equals(""))
		{
			errMsg = getString(R.string.prompt_mima);
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(userpass != null && !userpass.matches(passwordPattern))
		{
			errMsg = getString(R.string.prompt_shuzizimu);
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	private void initWithApiKey() {
		PushManager.startWork(getApplicationContext(),
				0, 
				Utils.getMetaValue(this, "api_key"));
	}
	@Override
	public void onFinish(HttpMain http)
	{
		// Both requests report to this method and are told apart by their class.
		if(http instanceof HttpgetYanzhengmaCz){
			HttpgetYanzhengmaCz httpYanzhengma = (HttpgetYanzhengmaCz) http;
			if(httpYanzhengma.isSuccess){
				randomNum = httpYanzhengma.getRegister().getRandomNum();
			}
		}else if(http instanceof HttpMimaReset){
			HttpMimaReset httpMimaReset = (HttpMimaReset) http;
			if(httpMimaReset.isSuccess){
				finish();
			}else{
				// Clearing the stored code makes the next submit fail until a new code is fetched.
				randomNum = "";
			}
		}
	}
}
