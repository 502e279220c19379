/*
 * Lets the user edit the nickname and email of the stored user. onCreate loads the user for
 * userID, finds the fields and fills them, in that order. Save sends both values through
 * HttpSaveSelfMessage. On success, onFinish writes the field text into the user, stores it with
 * UserUtils and closes the screen. On failure the screen stays open unchanged.
 */
package com.common.jiepanshicenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.http.HttpSaveSelfMessage;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.UserUtils;

public class UserInfoUpdateActivity extends MainContentActivity implements OnHttpFinishListener{
	private TextView save;
	private EditText nick,email;
	private User user;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view=inflater.inflate(R.layout.userinfo_update_activity,null);
		main_content.addView(view);
		// No request runs at start, so the content view is shown at once.
		updateSuccessView();
		initCommomData();
		initViews();
		initData();
		
		AppManager.getAppManager().addActivity(this);
	}
	private void initData(){
		// With no stored user the fields stay empty.
		if(user!=null){
			email.setText(user.getEmail());
			nick.setText(user.getNick());
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	private void initCommomData(){
		user=UserUtils.getUser(appContext, userID);
	}
	
	public void initViews(){
		nick = (EditText) findViewById(R.id.nick);
		email = (EditText) findViewById(R.id.email);
		save = (TextView) findViewById(R.id.save);
		save.setOnClickListener(onClickListener);
	}
	
	@Override
	public void tryagain() {
		
	}
	
	View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.save:
				save();
				break;
			
			}
		}
	};
	private void save(){
		// The values are read at the moment Save is pressed.
		String emailStr=email.getText().toString();
		String nickStr = nick.getText().toString();
		
		new HttpSaveSelfMessage(context, appContext, userID,this).execute(emailStr,nickStr);
	}
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpSaveSelfMessage){
			HttpSaveSelfMessage saveSelfMessage=(HttpSaveSelfMessage)http;
			pause=false;
			if(saveSelfMessage.isSuccess){
				// Takes the text from the fields again when the response arrives, and stores that.
				user.setNick(nick.getText().toString());
				user.setEmail(email.getText().toString());
				UserUtils.setUser(appContext, user);
				finish();
			}
		}
	}
}
