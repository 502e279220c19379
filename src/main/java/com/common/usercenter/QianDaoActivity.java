/*
 * Daily sign-in screen with a seven-day streak. onCreate binds the views and sets up the
 * KCalendar_ widget, then requests the current state through HttpInitQiandao. That result fills in
 * the gold totals, the streak progress and the calendar marks, and shows the sign button only when
 * the user has not signed in yet. Tapping the button sends HttpQianDao under the pause guard. On
 * success the screen is updated from the cached qianDao values instead of being loaded again.
 * Calendar listeners track the selected day and recompute startdate and enddate for the month
 * being shown.
 */
package com.common.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.Utils;
import com.common.common.wediget.KCalendar_;
import com.common.jiepanxia.R;
import com.common.usercenter.domain.QianDao;
import com.common.usercenter.http.HttpInitQiandao;
import com.common.usercenter.http.HttpQianDao;

/**
 * 签到
 *
 */
public class QianDaoActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener{

	private TextView gold_total,goldnum,maxgold,daynum;
	private ProgressBar progressBar;
	private TextView sure;
	private QianDao qianDao;
	private KCalendar_ calendar;
	/**
	 * Starts as null, so the date branch in initCalendar is skipped during onCreate. Later it
	 * holds the last day clicked in the shown month.
	 */
	private String date = null;
	String startdate="";
	String enddate="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.usercenter_qiandao_activity, null);
		main_content.addView(view);
		this.inits();
		initCalendar();
		this.search();
		AppManager.getAppManager().addActivity(this);
	}
	
	/**
	 * Zero-pads single-digit months. For month 4 with a day count of 30, startdate ends in
	 * "-04-01" and enddate ends in "-04-30".
	 */
	private void initDate(int year,int month){
		int day = Utils.getMaxDayByYearMonth(year, month);
		String months = "";
		if(month<10){
			months = "0" + month;
		}else{
			months = month+"";
		}
		startdate = year + "-" + months + "-" + "01";
		enddate = year + "-" + months + "-" + day;
	}
	
	
	private void initCalendar(){
		final TextView popupwindow_calendar_month = (TextView) findViewById(R.id.popupwindow_calendar_month);
		calendar = (KCalendar_) findViewById(R.id.popupwindow_calendar);
		popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年"
				+ calendar.getCalendarMonth() + "月");
		if(date!=null){
			// Parses a "year-month-day" string: the year is the text before the first '-', and the
			// month is the text between the first and last '-'.
			int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
			int month = Integer.parseInt(date.substring(date.indexOf("-")+1,date.lastIndexOf("-")));
			this.initDate(years, month);
			popupwindow_calendar_month.setText(years+ "年"
					+ month + "月");
			calendar.showCalendar(years,month);
			calendar.setCalendarDayBgColor(date, R.drawable.calendar_date_focused);
		}
		
		calendar.setOnCalendarClickListener(new KCalendar_.OnCalendarClickListener() {

			public void onCalendarClick(int row, int col, String dateFormat) {
				// The clicked month is parsed the same way. A click on a day from the previous or
				// next month is ignored. The -11 checks cover the year wrap: shown month 1 with
				// clicked 12 is the previous month, and shown 12 with clicked 1 is the next.
				int clickedMonth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-")+1,dateFormat.lastIndexOf("-")));
				// 点击上一个月或下一个月（含跨年）的日期时不处理
				if (calendar.getCalendarMonth() - clickedMonth == 1
						|| calendar.getCalendarMonth() - clickedMonth == -11) {

				} else if (clickedMonth - calendar.getCalendarMonth() == 1
						|| clickedMonth - calendar.getCalendarMonth() == -11) {

				} else {
					// Only one day stays highlighted: all highlights are cleared before the
					// clicked day is marked.
					calendar.removeAllBgColor();
					calendar.setCalendarDayBgColor(dateFormat,
							R.drawable.calendar_date_focused);
					date = dateFormat;//最后返回给全局 date
				}
			}
		});
		
		
		calendar.setOnCalendarDateChangedListener(new KCalendar_.OnCalendarDateChangedListener() {

			public void onCalendarDateChanged(int year, int month) {
				popupwindow_calendar_month.setText(year + "年" + month + "月");
				// Moving the calendar to another month recomputes the month's date range.
				initDate(year, month);
			}

		});
		
		
		RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) findViewById(R.id.popupwindow_calendar_last_month);
		popupwindow_calendar_last_month.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
			}

		});

		RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) findViewById(R.id.popupwindow_calendar_next_month);
		popupwindow_calendar_next_month.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	private void inits(){
		gold_total = (TextView)this.findViewById(R.id.gold_total);
		goldnum = (TextView)this.findViewById(R.id.goldnum);
		maxgold = (TextView)this.findViewById(R.id.maxgold);
		daynum = (TextView)this.findViewById(R.id.daynum);
		progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
		sure = (TextView)this.findViewById(R.id.sure);
		sure.setOnClickListener(this);
	}
	
	void search(){
		new HttpInitQiandao(context,appContext,"",this).execute(userID);
	}
	
	@Override
	public void tryagain() {
		this.search();
		// The init request is started again before the base class's own retry handling runs.
		super.tryagain();
	}
	
	@Override
	public void onClick(View v) {
		if (null != v) {
			int id = v.getId();
				switch (id) {
				case R.id.sure:
					if(!pause){
						pause = true;
						new HttpQianDao(context,appContext,userID,this).execute(userID);
					}					
					break;
					default:
						break;
			}
		}
	}
	
	
	@Override
	public void onFinish(HttpMain http) {
		if(http instanceof HttpInitQiandao){
			HttpInitQiandao httpInitQiandao = (HttpInitQiandao)http;
			if(!httpInitQiandao.isSuccess){
				this.updateErrorView();
			}else{		
				if(httpInitQiandao.isSuccess){
					qianDao = httpInitQiandao.getResult();
					gold_total.setText(qianDao.getGold_total());
					goldnum.setText(qianDao.getGoldnum()+"金币");
					maxgold.setText("连续签到7日额外奖励："+qianDao.getMaxgold()+"金币");
					daynum.setText(qianDao.getDaynum() + "/7");
					// daynum must parse as an integer. It sets the progress bar's streak position.
					int process = Integer.parseInt(qianDao.getDaynum());
					progressBar.setProgress(process);
					// An isSign value of "0" means not yet signed today, so the button is shown.
					// Any other value hides it.
					if("0".equals(qianDao.getIsSign())){
						sure.setVisibility(View.VISIBLE);
					}else{
						sure.setVisibility(View.GONE);
					}
					// Marks each date in appdateList on the calendar.
					calendar.addMarks(qianDao.getAppdateList(), 0);
					this.updateSuccessView();
				}
			}
		}else if (http instanceof HttpQianDao) {
			HttpQianDao httpQianDao = (HttpQianDao)http;
			// pause is cleared on every outcome, so the button can be tapped again after a failed
			// sign-in; HttpQianDao has shown the failure.
			pause = false;
			if(httpQianDao.isSuccess){
				// These values come from the earlier init result, so qianDao must already be set.
				// For example, daynum "3", gold_total "100" and goldnum "10" give progress 4,
				// "4/7" and a total of "110". qianDao itself is not changed.
				int process = Integer.parseInt(qianDao.getDaynum());
				progressBar.setProgress(process + 1);
				int gold_total_ = Integer.parseInt(qianDao.getGold_total());
				int gold_num_ = Integer.parseInt(qianDao.getGoldnum());
				gold_total.setText((gold_total_ + gold_num_) + "");
				int daynum_ = Integer.parseInt(qianDao.getDaynum());
				daynum.setText((daynum_ + 1) + "/7");
				sure.setVisibility(View.GONE);
			}
		
		}
	
	}
	
	
}
