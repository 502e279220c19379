/*
 * Builds a month grid in code: a row of weekday labels above six rows of seven cells that are
 * created once and refilled on each month change. showCalendar walks a Calendar from the Sunday on
 * or before the 1st through all 42 cells, writing each cell's date tag, number and colour.
 * Backgrounds are looked up per cell through getDayBackground, which subclasses can override, and
 * are reapplied after every month change and every edit to the background map. Clicks and month
 * changes reach two optional listeners.
 */
package com.common.common.wediget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 月历：一行星期，下面 6 行 × 7 列的日期格（周日在前）。本月之前、之后的几天用灰色补满格子。
 * 每个格子的 tag 是它的日期 yyyy-MM-dd，点击时连同行、列交给 OnCalendarClickListener。
 */
public class KCalendar extends LinearLayout {
	/**
	 * Starts with Sunday to match Calendar.DAY_OF_WEEK, where Sunday is 1.
	 */
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	/**
	 * Six rows cover any month: a 31-day month whose 1st is a Saturday needs 6 + 31 = 37 cells,
	 * more than five rows hold.
	 */
	private static final int ROWS = 6;

	private int calendarYear;
	private int calendarMonth;// 1-12
	/**
	 * Indexed [row][col]; the same TextViews are reused for every month shown.
	 */
	private TextView[][] days = new TextView[ROWS][7];
	/** 日期 → 背景图，setCalendarDayBgColor 设的 */
	private Map<String, Integer> dayBgColorMap = new HashMap<String, Integer>();

	private OnCalendarClickListener onCalendarClickListener;
	private OnCalendarDateChangedListener onCalendarDateChangedListener;

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout week = new LinearLayout(context);
		for (String w : WEEK) {
			// Width 0 with weight 1 splits each row into seven equal columns.
			week.addView(newCell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(week);
		for (int row = 0; row < ROWS; row++) {
			LinearLayout line = new LinearLayout(context);
			for (int col = 0; col < 7; col++) {
				// Final copies of the loop indexes so the anonymous listener can capture them.
				final int r = row, c = col;
				TextView day = newCell("");
				day.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (onCalendarClickListener != null) {
							// The date is read from the tag at click time, so it matches whichever
							// month is shown then.
							onCalendarClickListener.onCalendarClick(r, c, (String) v.getTag());
						}
					}
				});
				days[row][col] = day;
				line.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(line);
		}
		Calendar today = Calendar.getInstance();
		// Because this runs inside the constructor, an overriding getDayBackground is called
		// before the subclass's own fields are assigned.
		showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	private TextView newCell(String text) {
		TextView cell = new TextView(getContext());
		cell.setGravity(Gravity.CENTER);
		// 8dp of vertical padding converted to pixels with the screen density.
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		cell.setPadding(0, pad, 0, pad);
		cell.setText(text);
		return cell;
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	/** 当前显示的月份，1-12 */
	public int getCalendarMonth() {
		return calendarMonth;
	}

	/** 显示某年某月（1-12），并通知 OnCalendarDateChangedListener */
	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar c = Calendar.getInstance();
		// Clearing drops the current time of day, so only year, month and day 1 are set.
		c.clear();
		c.set(year, month - 1, 1);
		// 退到本月 1 号所在那一周的周日
		c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < 7; col++) {
				TextView day = days[row][col];
				String date = String.format("%04d-%02d-%02d", c.get(Calendar.YEAR),
						c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
				day.setTag(date);
				day.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
				// Only days of the shown month are black; leading and trailing days from the
				// neighbouring months are light grey.
				day.setTextColor(c.get(Calendar.MONTH) + 1 == month ? Color.BLACK : Color.LTGRAY);
				setDayBackground(day);
				// Stepping through Calendar crosses month and year ends correctly.
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		// The constructor's call reaches no listener, since none can be set before it runs.
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(year, month);
		}
	}

	/** 上一个月（1 月之前是上一年的 12 月） */
	public void lastMonth() {
		if (calendarMonth == 1) {
			showCalendar(calendarYear - 1, 12);
		} else {
			showCalendar(calendarYear, calendarMonth - 1);
		}
	}

	/** 下一个月（12 月之后是下一年的 1 月） */
	public void nextMonth() {
		if (calendarMonth == 12) {
			showCalendar(calendarYear + 1, 1);
		} else {
			showCalendar(calendarYear, calendarMonth + 1);
		}
	}

	/** 给某天（yyyy-MM-dd）设背景图，翻月后再翻回来仍在 */
	public void setCalendarDayBgColor(String date, int drawableRes) {
		// The key must match a cell tag exactly, with zero-padded month and day, or no cell picks
		// it up.
		dayBgColorMap.put(date, drawableRes);
		refreshBackgrounds();
	}

	public void removeAllBgColor() {
		dayBgColorMap.clear();
		refreshBackgrounds();
	}

	/**
	 * Reapplies backgrounds to all 42 cells from their current tags without changing the month.
	 */
	protected void refreshBackgrounds() {
		for (TextView[] row : days) {
			for (TextView day : row) {
				setDayBackground(day);
			}
		}
	}

	private void setDayBackground(TextView day) {
		// A result of 0 makes setBackgroundResource remove the background.
		day.setBackgroundResource(getDayBackground((String) day.getTag()));
	}

	/** 某天格子的背景图，0 为无 */
	protected int getDayBackground(String date) {
		Integer res = dayBgColorMap.get(date);
		return res == null ? 0 : res;
	}

	public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
		this.onCalendarClickListener = onCalendarClickListener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener onCalendarDateChangedListener) {
		this.onCalendarDateChangedListener = onCalendarDateChangedListener;
	}

	/** 点击日期格：行、列（从 0 起）和日期 yyyy-MM-dd */
	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	/** 显示的年月改变，month 1-12 */
	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}
}
