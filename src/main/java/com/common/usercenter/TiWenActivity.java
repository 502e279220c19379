/*
 * Submits a question entered in an overlay screen. The newId and problemType extras come from the
 * starting intent. The sure button checks that some text was entered, then sends userID, newId,
 * problemType and the text through HttpAskQuestion under the pause guard. A successful reply calls
 * ApiClient.updateJiePanShiXiaoZhiTiao and closes the screen. The outer layout and the close
 * button also close it.
 */
package com.common.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.http.HttpAskQuestion;
import com.common.jiepanxia.R;

/**
 * 提问
 *
 */
public class TiWenActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener{

	private LinearLayout layout_bian;
	private LinearLayout layout_content;
	private EditText content = null;
	private TextView sure = null;
	private TextView close;
	private String newId;
	private String problemType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_tiwen_activity);
		layout_bian = (LinearLayout)this.findViewById(R.id.layout_bian);
		layout_content = (LinearLayout)this.findViewById(R.id.layout_content);
		layout_bian.setOnClickListener(this);
		// layout_content gets this listener too, but its click falls to the default case, so taps
		// inside the content area do nothing instead of reaching layout_bian.
		layout_content.setOnClickListener(this);
		close = (TextView)this.findViewById(R.id.close);		
		content = (EditText)this.findViewById(R.id.content);
		sure =(TextView)this.findViewById(R.id.sure);
		sure.setOnClickListener(this);
		close.setOnClickListener(this);
		// getStringExtra gives null for a missing extra, and that value is passed to the request
		// unchanged.
		newId = this.getIntent().getStringExtra("newId");
		problemType = this.getIntent().getStringExtra("problemType");
		
		AppManager.getAppManager().addActivity(this);
	}
	
	@Override
	public void onClick(View v) {
		if (null != v) {
			int id = v.getId();
				switch (id) {
				case R.id.layout_bian:
					this.finish();
					break;
				case R.id.sure:
					String content_ = content.getText().toString();					
					// Only null or empty text is rejected, so text made only of whitespace is
					// still sent.
					if(checkContent(content_)){
						// pause stops repeated taps from sending the same question twice while a
						// request is running.
						if(!pause){
							pause = true;
							new HttpAskQuestion(context,appContext,userID,this).execute(userID,newId,problemType,content_);
						}	
					}
					break;
				case R.id.close:
					this.finish();
					break;
					default:
						break;
			}
		}
	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	
	private boolean checkContent(String text) {
		boolean status = false;
		String errMsg = null;
		// Rejected input shows a short toast and returns false, which leaves the screen open.
		if (text == null || text.equals("")) {
			errMsg = "请输入提问内容";
		} 
		if (errMsg != null) {
			Toast.makeText(
					getApplicationContext(),
					errMsg,
					Toast.LENGTH_SHORT).show();
		} else {
			status = true;
		}
		return status;
	}

	
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpAskQuestion){ 
			// pause is cleared on every outcome. On failure the screen stays open with the text
			// kept, so the user can send again.
			pause = false;
			HttpAskQuestion httpAskQuestion = (HttpAskQuestion)http;
			if(httpAskQuestion.isSuccess){
				// The update runs before finish, while appContext is still held by this activity.
				ApiClient.updateJiePanShiXiaoZhiTiao(appContext);
				this.finish();
			}
		}
	}
	
	

}
