/*
 * A FrameLayout for picking a delivery slot that can only fall tomorrow: a one-entry day wheel, an
 * hour wheel labelled 01 to 24 and a 00/30 slot wheel. The shared date_picker layout is inflated,
 * and each wheel's listener copies its new value into the day, hour or min field and calls
 * updateDate to push all three back. The fields start at a fixed 09:00 rather than the current
 * time. Callers read the selection through getDay, getHour and getMin, or through getDate.
 */
package com.common.common.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.jiepanxia.R;

import java.util.Date;

public class DatePicker_PeiSongTime_MingTian extends FrameLayout {

    private NumberPicker mHourPicker;
    private NumberPicker mMinPicker;
    private NumberPicker mDayPicker;
    private String[] mHourDisplay;
    private String[] mMinDisplay;
    private String[] mDayDisplay;
    private Context mContext;

    /**
     * Selected values: day stays at index 0 because the day wheel's range is 0 to 0, hour runs 1
     * to 24, and min is a slot index, 0 for 00 and 1 for 30.
     */
    private int day;
    private int hour;
    private int min;

    public DatePicker_PeiSongTime_MingTian(Context context) {
        this(context, null);
    }

    public DatePicker_PeiSongTime_MingTian(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initDayDisplay();
        initHourDisplay();
        initMinDisplay();

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker, this, true);

        // The ids are reused under other names: date_day holds the minute slot, date_month the
        // hour and date_year the day.
        mMinPicker = (NumberPicker) findViewById(R.id.date_day);
        mHourPicker = (NumberPicker) findViewById(R.id.date_month);
        mDayPicker = (NumberPicker) findViewById(R.id.date_year);

        mMinPicker.setMinValue(0);
        mMinPicker.setMaxValue(1);
        mMinPicker.setValue(0);
        mMinPicker.setDisplayedValues(mMinDisplay);

        mHourPicker.setMinValue(1);
        mHourPicker.setMaxValue(24);
        mHourPicker.setValue(0);
        mHourPicker.setDisplayedValues(mHourDisplay);

        // The range of 0 to 0 matches the one-label mDayDisplay, leaving index 0 as tomorrow.
        mDayPicker.setMinValue(0);
        mDayPicker.setMaxValue(0);
        mDayPicker.setDisplayedValues(mDayDisplay);
        mDayPicker.setValue(0);

        // Every listener writes its field and then resyncs all three wheels through updateDate.
        mHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                hour = newVal;
                updateDate();
            }
        });
        mMinPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                min = newVal;
                updateDate();
            }
        });
        mDayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = newVal;
                updateDate();
            }
        });

        Date date = new Date();

        // 默认明天 09:00
        day = 0;
        // Hour value 9 shows the label 09, because hour values start at 1 and line up with the 24
        // labels.
        hour = 9;
        min = 0;

        // Pushes the fixed defaults to the wheels, replacing the placeholder values from
        // configuration.
        updateDate();
    }

    /**
     * 天
     */
    private void initDayDisplay() {
        // A single label; its length must stay equal to the day wheel's range of 0 to 0.
        mDayDisplay = new String[1];
        mDayDisplay[0] = "明天";
    }

    /**
     * 时
     */
    private void initHourDisplay() {
        mHourDisplay = new String[24];
        mHourDisplay[0] = "01";
        mHourDisplay[1] = "02";
        mHourDisplay[2] = "03";
        mHourDisplay[3] = "04";
        mHourDisplay[4] = "05";
        mHourDisplay[5] = "06";
        mHourDisplay[6] = "07";
        mHourDisplay[7] = "08";
        mHourDisplay[8] = "09";
        mHourDisplay[9] = "10";

        mHourDisplay[10] = "11";
        mHourDisplay[11] = "12";
        mHourDisplay[12] = "13";
        mHourDisplay[13] = "14";
        mHourDisplay[14] = "15";
        mHourDisplay[15] = "16";
        mHourDisplay[16] = "17";
        mHourDisplay[17] = "18";
        mHourDisplay[18] = "19";
        mHourDisplay[19] = "20";

        mHourDisplay[20] = "21";
        mHourDisplay[21] = "22";
        mHourDisplay[22] = "23";
        mHourDisplay[23] = "24";

    }

    /**
     * 分
     */
    private void initMinDisplay() {
        mMinDisplay = new String[2];
        mMinDisplay[0] = "00";
        mMinDisplay[1] = "30";
    }

    /**
     * The fields drive the wheels here, never the reverse.
     */
    private void updateDate() {
        mMinPicker.setValue(min);
        mHourPicker.setValue(hour);
        mDayPicker.setValue(day);
    }

    /**
     * Joins the day index, the hour wheel value plus one and the slot index with colons; the
     * default state yields 0:10:0.
     */
    public String getDate() {
        return "" + mDayPicker.getValue() + ":"
                + (mHourPicker.getValue() + 1) + ":" + mMinPicker.getValue();
    }

    /**
     * The getters return the stored fields, which only the constructor and the listeners set.
     */
    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }


}
