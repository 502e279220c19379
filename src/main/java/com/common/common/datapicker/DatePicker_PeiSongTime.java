/*
 * A FrameLayout that lets the user pick a delivery slot on three wheels: day (today or tomorrow),
 * hour (01 to 24) and a half-hour slot (00 or 30). The constructor inflates the shared date_picker
 * layout and sets up each NumberPicker. It wires listeners that copy each change into the day,
 * hour and min fields and then call updateDate, which writes all three fields back to the wheels.
 * It then seeds the fields from the current time, rounded up to the next half-hour slot. Callers
 * read the choice through getDay, getHour and getMin, or as one string from getDate.
 */
package com.common.common.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.jiepanxia.R;

import java.util.Date;

public class DatePicker_PeiSongTime extends FrameLayout {
    private NumberPicker mDayPicker;//天
    private NumberPicker mHourPicker;//时
    private NumberPicker mMinPicker;//分
    /**
     * Label arrays are built before inflation and handed to setDisplayedValues; their lengths of
     * 2, 24 and 2 match the picker ranges set below.
     */
    private String[] mDayDisplay;
    private String[] mHourDisplay;
    private String[] mMinDisplay;
    /**
     * The current selection as picker values: day is 0 or 1, hour runs 1 to 24, and min is a slot
     * index of 0 or 1 rather than minutes. Only the constructor and the listeners write these
     * fields.
     */
    private int day;
    private int hour;
    private int min;
    private Context mContext;


    public DatePicker_PeiSongTime(Context context) {
        this(context, null);
    }

    public DatePicker_PeiSongTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // The label arrays must exist before the pickers below receive them through
        // setDisplayedValues.
        initDayDisplay();
        initHourDisplay();
        initMinDisplay();

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker, this, true);

        // The layout's ids are reused under other names: date_day holds the minute slot,
        // date_month the hour and date_year the day.
        mMinPicker = (NumberPicker) findViewById(R.id.date_day);
        mHourPicker = (NumberPicker) findViewById(R.id.date_month);
        mDayPicker = (NumberPicker) findViewById(R.id.date_year);

        mMinPicker.setMinValue(0);
        mMinPicker.setMaxValue(1);
        mMinPicker.setValue(0);
        mMinPicker.setDisplayedValues(mMinDisplay);

        // Hour values run 1 to 24, so the 24 labels from 01 to 24 line up with them.
        mHourPicker.setMinValue(1);
        mHourPicker.setMaxValue(24);
        mHourPicker.setValue(0);
        mHourPicker.setDisplayedValues(mHourDisplay);

        mDayPicker.setMinValue(0);
        mDayPicker.setMaxValue(1);
        mDayPicker.setDisplayedValues(mDayDisplay);
        mDayPicker.setValue(0);

        mHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each listener stores the new value and pushes all three fields back, so the
                // fields and the wheels stay in step.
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

        //当前时间
        day = 0;
        // Date.getHours and getMinutes read the local time zone.
        hour = date.getHours();
        min = date.getMinutes();

        if (min > 30) {
            // Past the half hour the slot moves to the next hour; at 23:45 this gives 24, which is
            // still the picker's maximum.
            hour++;
        }

        // Minutes 1 to 30 pick the "30" slot. 0 and anything above 30 pick "00". For example,
        // 10:15 gives hour 10 index 1, and 10:45 gives hour 11 index 0.
        if (min > 0 && min <= 30) {
            min = 1;
        } else {
            min = 0;
        }

        // The hour picker starts at 1, so the half hour after midnight takes its first hour.
        if (hour < 1) {
            hour = 1;
        }

        // Pushes the seeded fields to the wheels, replacing the placeholder values set during
        // configuration.
        updateDate();
    }

    /**
     * 天
     */
    private void initDayDisplay() {
        mDayDisplay = new String[2];
        mDayDisplay[0] = "今天";
        mDayDisplay[1] = "明天";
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
     * Writes the fields into the pickers and reads nothing back, so the fields decide what the
     * wheels show.
     */
    private void updateDate() {
        mMinPicker.setValue(min);
        mHourPicker.setValue(hour);
        mDayPicker.setValue(day);
    }

    /**
     * Reads the wheels directly and joins the day index, the hour value plus one and the slot
     * index with colons; tomorrow at hour 10 with the 30 slot gives 1:11:1.
     */
    public String getDate() {
        return "" + mDayPicker.getValue() + ":"
                + (mHourPicker.getValue() + 1) + ":" + mMinPicker.getValue();
    }

    /**
     * The getters return the stored fields, not the wheel values; getMin gives 0 for 00 and 1 for
     * 30.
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
