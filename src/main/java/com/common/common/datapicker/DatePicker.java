/*
 * Combines three NumberPicker views into a date selector whose getters read the pickers directly,
 * with the year and month pickers sharing one listener that recalculates how many days the day
 * picker allows.
 */
package com.common.common.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.common.utils.Utils;
import com.common.jiepanxia.R;

import java.util.Calendar;

/**
 * 年、月、日三个 NumberPicker 组成的日期选择，初始为今天；年或月变了，日的上限随之改为该月天数。
 */
public class DatePicker extends FrameLayout {
	private NumberPicker mYearPicker;
	private NumberPicker mMonthPicker;// 0-11
	private NumberPicker mDayPicker;

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.date_picker, this, true);
		mYearPicker = (NumberPicker) findViewById(R.id.date_year);
		mMonthPicker = (NumberPicker) findViewById(R.id.date_month);
		mDayPicker = (NumberPicker) findViewById(R.id.date_day);

		Calendar today = Calendar.getInstance();
		mYearPicker.setMinValue(1900);
		mYearPicker.setMaxValue(2100);
		mYearPicker.setValue(today.get(Calendar.YEAR));
		String[] months = new String[12];
		for (int i = 0; i < 12; i++) {
			months[i] = (i + 1) + "月";
		}
		mMonthPicker.setMinValue(0);
		mMonthPicker.setMaxValue(11);
		mMonthPicker.setDisplayedValues(months);
		mMonthPicker.setValue(today.get(Calendar.MONTH));
		mDayPicker.setMinValue(1);
		// The maximum must be set before today's day is applied: setMinValue(1) left the maximum
		// at 1, so setValue(31) would otherwise be clamped to 1.
		updateMaxDay();
		mDayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));

		NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateMaxDay();
			}
		};
		mYearPicker.setOnValueChangedListener(monthChanged);
		mMonthPicker.setOnValueChangedListener(monthChanged);
	}

	private void updateMaxDay() {
		// The pickers hold months as 0-11, so one is added before the lookup; shrinking the
		// maximum re-clamps the day, so 31 January switched to February of a non-leap year becomes
		// 28.
		mDayPicker.setMaxValue(Utils.getMaxDayByYearMonth(getYear(), getMonth() + 1));
	}

	public int getYear() {
		return mYearPicker.getValue();
	}

	/** 月份，0-11 */
	public int getMonth() {
		return mMonthPicker.getValue();
	}

	public int getDay() {
		return mDayPicker.getValue();
	}
}
