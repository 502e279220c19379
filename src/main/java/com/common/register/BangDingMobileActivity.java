/*
 * Lets a signed-in user bind a mobile number to their account, or just shows the number when one
 * is already stored. onCreate builds the view and loads the locally stored user. Tapping save runs
 * registerCheck on the number and the two password fields. Only if that passes does it send the
 * number and password through HttpBangDingMobile, with this activity as listener. On success,
 * onFinish writes the number into the cached user record and hides the input controls, the same
 * state onCreate shows for a user who already has a number.
 */
package com.common.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.register.http.HttpBangDingMobile;

public class BangDingMobileActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener
{
	private EditText username = null;//手机号
	private EditText password = null;
	private EditText password_ = null;
	private TextView two = null;
	private TextView three = null;
	private RelativeLayout updateversion;
	private RelativeLayout layout_diqu;
	private ImageView ling_diqu;
	private ImageView ling_diqu1;
	private TextView save;
	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout is added into the content area supplied by the base activity, so the base
		// title bar stays above it.
		view = inflater.inflate(R.layout.activity_bangdingmobile, null); 
		main_content.addView(view);
		title.setText("绑定手机号");
		updateSuccessView();	
		this.get_edittext();
		save.setOnClickListener(this);
		// The user comes from local storage, not from the server. When no number is stored, the
		// form stays fully visible.
		userID = CommentUtils.getUserid(context);
		user = UserUtils.getUser(appContext, userID);
		if(user != null){
			if(user.getMphone() != null && !user.getMphone().equals("")){
				username.setText(user.getMphone());
				// The number is filled in before hiding, so a user who already bound a number sees
				// it read-only in place of the form.
				hidden();
			}
		}
		AppManager.getAppManager().addActivity(this);
	}
	private void get_edittext(){
		 username = (EditText) findViewById(R.id.username);
		 password = (EditText) findViewById(R.id.password);
		 password_ = (EditText) findViewById(R.id.password_);
		 two = (TextView) findViewById(R.id.two);
			three = (TextView) findViewById(R.id.three);
			save = (TextView) findViewById(R.id.save);
			updateversion = (RelativeLayout) findViewById(R.id.updateversion);
			layout_diqu = (RelativeLayout) findViewById(R.id.layout_diqu);
			ling_diqu = (ImageView) findViewById(R.id.ling_diqu);
			ling_diqu1 = (ImageView) findViewById(R.id.ling_diqu1);
		
	}
	
	/**
	 * Hides the password rows, the save button and the other rows but leaves the number field
	 * visible. INVISIBLE keeps their space in the layout, so the number field does not move.
	 */
	public void hidden(){
		password.setVisibility(View.INVISIBLE);
		password_.setVisibility(View.INVISIBLE);
		save.setVisibility(View.INVISIBLE);
		two.setVisibility(View.INVISIBLE);
		three.setVisibility(View.INVISIBLE);
		updateversion.setVisibility(View.INVISIBLE);
		layout_diqu.setVisibility(View.INVISIBLE);
		ling_diqu.setVisibility(View.INVISIBLE);
		ling_diqu1.setVisibility(View.INVISIBLE);
		
	}
	/**
	 * Accepts 8 to 16 ASCII letters or digits only. For example, "abc12345" passes, while
	 * "abc1234" (7 characters) and "abc_1234" fail.
	 */
	private String passwordPattern = "^[0-9a-zA-Z]{8,16}$";
	@Override
	public void onClick(View v)
	{
		if(v != null)
		{
			int viewId = v.getId();
			switch(viewId)
			{
			case R.id.three_username:
				username.setText("");
				break;
			case R.id.save:					
				// These locals shadow the fields of the same names, so the fields are reached
				// through this.
				String username = this.username.getText().toString();
				String userpass = this.password.getText().toString();
				String userpass_ = this.password_.getText().toString();
				if(registerCheck(username,userpass,userpass_))
				{
					HttpBangDingMobile httpBangDingMobile = new HttpBangDingMobile(context, appContext,"",this);
					// Only the number and the first password are sent. The confirmation serves
					// only the local match check.
					httpBangDingMobile.execute(username,userpass);
				}
				break;			
			}
		}
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	/**
	 * Checks run in a fixed order and stop at the first failure with one toast: number present,
	 * password present, password matches the pattern, confirmation present, confirmation matches,
	 * then both equal. Inputs are not trimmed, so a leading or trailing space makes a password
	 * fail the pattern.
	 */
	private boolean registerCheck(String username, String userpass,
			String userpass_) {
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
		if(userpass_ == null || userpass_.equals(""))
		{
			errMsg = getString(R.string.prompt_mima);
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(userpass_ != null && !userpass_.matches(passwordPattern))
		{
			errMsg = getString(R.string.prompt_shuzizimu);
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(!userpass_.equals(userpass))
		{
			errMsg = "两次输入的密码不一致";
		}
		if(errMsg != null)
		{
			Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	@Override
	public void onFinish(HttpMain http)
	{
		if(http.isSuccess())
		{
			// The number is read from the field when the response arrives, not the value that was
			// sent, so an edit made while the request runs is what gets stored.
			user.setMphone(username.getText().toString());
			UserUtils.setUser(appContext,user);
			hidden();
		}
	}
}
