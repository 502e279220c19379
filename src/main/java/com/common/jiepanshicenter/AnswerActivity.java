/*
 * Lets the user submit an answer, marked public or not, for the item named by the newId and
 * problemId intent extras. The public toggle starts on, and the isPublic flag drives both the
 * toggle's selected state and the flag sent with the request. The inherited pause flag blocks a
 * second request while one is running; onFinish clears it. On success, onFinish calls ApiClient
 * and closes the screen.
 */
package com.common.jiepanshicenter;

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
import com.common.jiepanshicenter.http.HttpAnswerQuestion;
import com.common.jiepanxia.R;

public class AnswerActivity extends MainContentActivity implements
		View.OnClickListener,OnHttpFinishListener {
	private TextView gongkai = null;
	private EditText content = null;
	private TextView close;
	private TextView sure = null;
	private boolean isPublic = false;
	private LinearLayout layout_bian;
	private LinearLayout layout_content;
	private String newId; 
	private String problemId ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiepanshi_center_answer_activity);
		layout_bian = (LinearLayout) findViewById(R.id.layout_bian);
		layout_content = (LinearLayout) findViewById(R.id.layout_content);
		layout_bian.setOnClickListener(this);
		layout_content.setOnClickListener(this);
		close = (TextView) findViewById(R.id.close);
		gongkai = (TextView) findViewById(R.id.gongkai);
		content = (EditText) findViewById(R.id.content);
		sure = (TextView) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		gongkai.setOnClickListener(this);
		close.setOnClickListener(this);
		// The selected state and isPublic must start out agreeing, because the gongkai case flips
		// both together.
		gongkai.setSelected(true);
		isPublic = true;
		newId=this.getIntent().getStringExtra("newId");
		problemId=this.getIntent().getStringExtra("problemId");
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			int id = v.getId();
			switch (id) {

			// layout_content also has this listener but no case below, so clicks on it do nothing.
			case R.id.layout_bian:
				finish();
				break;
			case R.id.close:
				finish();
				break;
			case R.id.gongkai:
				if (isPublic) {
					gongkai.setSelected(false);
					isPublic = false;
				} else {
					gongkai.setSelected(true);
					isPublic = true;
				}
				break;
			case R.id.sure:
				String answer = content.getText().toString();
				if(checkAnswer(answer)){
					// The public flag is sent as a string: "1" when public, "0" after the toggle
					// is switched off once.
					String isHot = "0";
					if(isPublic){
						isHot = "1";
					}
					// Set before the request and cleared in onFinish, so repeated taps on sure
					// send only one request at a time.
					if (pause) {
						return;
					}
					pause = true;
					HttpAnswerQuestion answerQuestion=new HttpAnswerQuestion(context,appContext,userID,this);
					// HttpAnswerQuestion receives these values in the order newId, problemId,
					// answer, isHot.
					answerQuestion.execute(newId,problemId,answer,isHot);
				}
				break;
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private boolean checkAnswer(String answer) {
		String msg = null;
		// Only null or empty text is rejected; text made only of spaces passes.
		if (answer == null || answer.equals("")) {
			msg = "请输入回答内容";
		}
		if (msg != null) {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;

	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpAnswerQuestion) {
			// Cleared whether or not the request succeeded; after a failure the screen stays open
			// so the user can try again.
			pause = false;
			HttpAnswerQuestion answerQuestion = (HttpAnswerQuestion) http;
			if (answerQuestion.isSuccess) {
				ApiClient.updateJiePanShiXiaoZhiTiao(appContext);
				finish();
			}
		} 
		
	}

}
