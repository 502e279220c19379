/*
 * An Activity that hosts DatePicker_PeiSongTime and returns the chosen delivery slot to its caller
 * through setResult. Cancel returns RESULT_OK with the same fixed label in both extras. Confirm
 * reads the picker's day, hour and slot index, builds a display string under date and a timestamp
 * under date2, and finishes. Both paths report RESULT_OK, so callers tell them apart only by the
 * extras.
 */
package com.common.common.datapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.app.AppManager;
import com.common.jiepanxia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Light_PeiSongTimeActivity extends Activity {

    TextView wancheng, cancel;
    LinearLayout main;
    Calendar mCalendar;
    DatePicker_PeiSongTime datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_peisongtime);
        mCalendar = Calendar.getInstance();

        main = (LinearLayout) findViewById(R.id.main);
        // An alpha of 200 out of 255 leaves the background partly see-through.
        main.getBackground().setAlpha(200);

        datePicker = (DatePicker_PeiSongTime) findViewById(R.id.datePicker);
        wancheng = (TextView) findViewById(R.id.wancheng);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("date", "尽快送达");
                intent.putExtra("date2", "尽快送达");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        wancheng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int day = datePicker.getDay();
                int hour = datePicker.getHour();
                int min = datePicker.getMin();


                String dateOfDay = "";
                String days = "";
                String mins = "";
                String hours;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();

                // Day 0 formats today's date and day 1 adds one calendar day; any other value
                // leaves both strings empty.
                switch (day) {
                    case 0:
                        days = "今天";
                        dateOfDay = sdf.format(cal.getTime());
                        break;
                    case 1:
                        cal.add(Calendar.DATE, 1);
                        days = "明天";
                        dateOfDay = sdf.format(cal.getTime());
                        break;

                    default:
                        break;
                }

                // Hours below 10 get a leading zero; the picker's top value passes through as 24.
                if (hour < 10) {
                    hours = "0" + hour;
                } else {
                    hours = hour + "";
                }


                // Slot index 0 maps to 00 and 1 maps to 30; any other value leaves mins empty.
                switch (min) {
                    case 0:
                        mins = "00";
                        break;
                    case 1:
                        mins = "30";
                        break;

                    default:
                        break;
                }

                // For tomorrow, hour 9 and slot 1, date gets 明天 09:30 and date2 gets tomorrow's
                // yyyy-MM-dd followed by 09:30:00.
                String date1 = days + " " + hours + ":" + mins;
                String date2 = dateOfDay + " " + hours + ":" + mins + ":" + "00";
                Intent intent = new Intent();
                intent.putExtra("date", date1);
                intent.putExtra("date2", date2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        AppManager.getAppManager().addActivity(this);
    }

}
