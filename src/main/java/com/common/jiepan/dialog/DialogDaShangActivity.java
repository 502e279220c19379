/*
 * Shows a dialog where the user picks a preset gold amount or types one, checks it against the
 * signed-in user's gold total, and then sends it with HttpPlayTourSave under the tag "ds" for the
 * item passed in as newsId. Preset taps and typed input both end up in the num field. The request
 * reports back through onFinish, which clears the inherited pause flag and, on success, updates
 * cached counts and closes the dialog.
 */
package com.common.jiepan.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepan.http.HttpPlayTourSave;
import com.common.jiepanxia.R;

public class DialogDaShangActivity extends MainContentActivity implements
		View.OnClickListener, OnHttpFinishListener {

	/**
	 * Static, so every instance shares one value. onFinish calls ApiClient.updateJiePanDaShang_
	 * when it equals "1" and updateJiePanDaShang otherwise, so it must be set before a request
	 * finishes.
	 */
	public static String type = "";
	private LinearLayout layout_bian;
	private LinearLayout layout_content;
	private TextView one, two, three, four, five, six, jinbi, wancheng;
	/**
	 * Starts empty, and empty makes the done button close the dialog instead of sending anything.
	 */
	private String num = "";
	private String name;
	private String code;
	private String newsId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_dashang_activity);
		newsId = getIntent().getStringExtra("newsId");
		initViews();
		AppManager.getAppManager().addActivity(this);

	}

	@Override
	public void tryagain() {
		super.tryagain();
	}

	private void initViews() {

		layout_bian = (LinearLayout) this.findViewById(R.id.layout_bian);
		layout_content = (LinearLayout) this
				.findViewById(R.id.layout_content);
		one = (TextView) this.findViewById(R.id.one);
		two = (TextView) this.findViewById(R.id.two);
		three = (TextView) this.findViewById(R.id.three);
		four = (TextView) this.findViewById(R.id.four);
		five = (TextView) this.findViewById(R.id.five);
		six = (TextView) this.findViewById(R.id.six);
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);

		jinbi = (TextView) this.findViewById(R.id.jinbi);
		wancheng = (TextView) this.findViewById(R.id.wancheng);
		wancheng.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Typed text overrides the last preset, but empty text keeps num. If the
						// user taps the "50" preset and then clears the box, 50 is still sent.
						String typed = jinbi.getText().toString();
						if (!StringUtils.isEmpty(typed)) {
							num = typed;
						}
						if (!num.equals("")) {
							// Non-numeric text or a value past int range, for example "3000000000",
							// is refused with a message.
							int amount;
							try {
								amount = Integer.parseInt(num);
							} catch (NumberFormatException e) {
								appContext.showHanderMessage("请输入正确的金币数");
								return;
							}
							// Example: num "50" with a gold total of "30" gives 50 > 30, so only
							// the shortage message shows and nothing is sent.
							int myJinBi = Integer
									.parseInt(user.getGoldTotal());
							if (amount > myJinBi) {
								appContext.showHanderMessage("您的金币不足，请在个人中心-我的金币中购买");
							} else {

								// Blocks a second request while one is in flight. Only onFinish
								// clears the flag.
								if (pause) {
									return;
								}
								pause = true;
								new HttpPlayTourSave(
										context, appContext,
										userID, DialogDaShangActivity.this)
										.execute(userID, newsId, num, "ds");
							}
						} else {
							finish();
						}
					}
				});
		// layout_bian closes the dialog in onClick. layout_content has no case there, so taps on
		// it fall to default and do nothing.
		layout_bian.setOnClickListener(this);
		layout_content.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.one:
			num = "1";
			jinbi.setText(num);
			break;
		case R.id.two:
			num = "10";
			jinbi.setText(num);
			break;
		case R.id.three:
			num = "20";
			jinbi.setText(num);
			break;
		case R.id.layout_bian:

			finish();
			break;
		case R.id.four:
			num = "50";
			jinbi.setText(num);
			break;
		case R.id.five:
			num = "100";
			jinbi.setText(num);
			break;
		case R.id.six:
			num = "200";
			jinbi.setText(num);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpPlayTourSave) {
			// Cleared before success is checked, so after a failed save the dialog stays open and
			// done can be pressed again.
			pause = false;
			HttpPlayTourSave save = (HttpPlayTourSave) http;
			if (save.isSuccess) {
				if (type.equals("1")) {
					ApiClient.updateJiePanDaShang_(appContext, this.num);
				} else {
					ApiClient.updateJiePanDaShang(appContext, this.num);
				}
				finish();
			}
		}
	}

}
