/*
 * Lets the user exchange gold for a chosen number of tickets. On creation it requests the user's
 * allowance and shows it. A tap on the confirm button checks the typed count against that
 * allowance before sending an order. The allowance reply is stored in exchangeTicket, and no order
 * can be sent until it has arrived. The count is kept in num so the order reply can update the
 * stored user's totals. The inherited pause flag allows only one order request to be pending at a
 * time.
 */
package com.common.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.UserUtils;
import com.common.usercenter.domain.ExchangeTicket;
import com.common.usercenter.domain.OrderCreate;
import com.common.usercenter.http.HttpExchangeTicket;
import com.common.usercenter.http.HttpOrderCreate;

public class ExchangeTicketActivity extends MainContentActivity implements
		View.OnClickListener, OnHttpFinishListener {

	private EditText content;
	private TextView allowNum;
	private TextView sure;
	/**
	 * Holds the allowance reply. It stays null until the first successful lookup, and onClick
	 * refuses to order while it is null.
	 */
	private ExchangeTicket exchangeTicket;
	/**
	 * Count of the last order sent, read by onFinish when that order's reply arrives. In onClick a
	 * local String of the same name hides it.
	 */
	int num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.usercenter_exchangeticket_activity,
				null);
		main_content.addView(view);
		inits();
		// The lookup starts only after inits, because its reply writes into allowNum.
		search();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void inits() {
		content = (EditText) findViewById(R.id.content);
		allowNum = (TextView) findViewById(R.id.allowNum);
		sure = (TextView) findViewById(R.id.sure);
		sure.setOnClickListener(this);
	}

	void search() {
		// The lookup is keyed by the inherited userID, and its reply comes back through onFinish.
		new HttpExchangeTicket(context, appContext, "",this)
				.execute(this.userID);
	}

	@Override
	public void tryagain() {
		// Re-runs the allowance lookup before the base class handles the retry.
		search();
		super.tryagain();
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.sure:
				// This num is the typed text, a local that hides the int field.
				String num = content.getText().toString();
				if (StringUtils.isEmpty(num)) {
					this.appContext.showHanderMessage("请输入数量");
					return;
				}
				if (exchangeTicket != null) {
					// A count too large for an int is above any allowance and refused as such; the
					// empty case is rejected above.
					int count;
					try {
						count = Integer.parseInt(num);
					} catch (NumberFormatException e) {
						this.appContext.showHanderMessage("兑换张数不能超过允许购买的最大张数");
						return;
					}

					// Stored before the request is sent, so the reply handler knows how many were
					// ordered.
					this.num = count;
					// getData holds the allowance as decimal text. With "5", a typed 7 is refused
					// and a typed 5 is accepted.
					int allownum = Integer.parseInt(exchangeTicket.getData());
					if(count > allownum){
						this.appContext.showHanderMessage("兑换张数不能超过允许购买的最大张数");
						return;
					}
					// pause is cleared in onFinish when the order reply arrives, so taps made
					// while an order is pending are dropped.
					if (!pause) {
						pause = true;
						new HttpOrderCreate(context, appContext, "", this)
								.execute(userID,
										"", "gdq", count+"");
					}
				} else {
					this.appContext.showHanderMessage("请初始化跟单券");
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		// One listener serves both requests, so replies are told apart by their request class.
		if (http instanceof HttpExchangeTicket) {
			HttpExchangeTicket tmp = (HttpExchangeTicket) http;
			if (!tmp.isSuccess) {
				this.updateErrorView();
			} else if (tmp.isSuccess) {
				this.exchangeTicket = tmp.getResult();
				allowNum.setText("当前金币可最多购买:"
						+ exchangeTicket.getData() + "张");
				this.updateSuccessView();
			}
		} else if (http instanceof HttpOrderCreate) {
			pause = false;
			HttpOrderCreate tmp = (HttpOrderCreate) http;
			if (!tmp.isSuccess) {
				this.updateErrorView();
			} else if (tmp.isSuccess) {
				// Updates the locally stored user instead of fetching it again. For example, a
				// ticket total of 3 plus num 2 becomes 5, and gold 100 minus an order sum of 40
				// becomes 60, before the user is saved.
				User u = UserUtils.getUser(appContext, userID);
				int dbillnum = Integer.parseInt(u.getDbillTotal());
				u.setDbillTotal((dbillnum+num)+"");
				OrderCreate o = tmp.getResult();
				int total = Integer.parseInt(u.getGoldTotal());
				int cost =  Integer.parseInt(o.getOrderSum());
				u.setGoldTotal((total-cost)+"");
				UserUtils.setUser(appContext, u);
				// The shown allowance is the stored lookup value minus this order's count;
				// exchangeTicket itself is left unchanged.
				int allownum = Integer.parseInt(exchangeTicket.getData());
				allowNum.setText("当前金币可最多购买:"
						+ (allownum-num) + "张");
			}
		}
	}

}
