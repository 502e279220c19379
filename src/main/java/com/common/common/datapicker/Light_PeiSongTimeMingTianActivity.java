/*
 * An Activity that hosts DatePicker_PeiSongTime_MingTian and returns a next-day delivery slot to
 * its caller through setResult. Cancel returns RESULT_OK with the fixed 明天 09:00 label in both
 * extras. Confirm turns the picker's day, hour and slot index into a display string under date and
 * a yyyy-MM-dd HH:mm:00 string under date2, then finishes.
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

public class Light_PeiSongTimeMingTianActivity extends Activity {

    TextView wancheng, cancel;
    LinearLayout main;
    Calendar mCalendar;
    DatePicker_PeiSongTime_MingTian datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_peisongtime_mingtian);
        mCalendar = Calendar.getInstance();

        main = (LinearLayout) findViewById(R.id.main);
        main.getBackground().setAlpha(200);

        datePicker = (DatePicker_PeiSongTime_MingTian) findViewById(R.id.datePicker);
        wancheng = (TextView) findViewById(R.id.wancheng);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Here date2 holds the label itself, not the yyyy-MM-dd timestamp that the confirm
                // path produces.
                intent.putExtra("date", "明天 09:00");
                intent.putExtra("date2", "明天 09:00");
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

                // The only day value, 0, stands for tomorrow, so one calendar day is added; any
                // other value leaves both strings empty.
                switch (day) {
                    case 0:
                        cal.add(Calendar.DATE, 1);
                        days = "明天";
                        dateOfDay = sdf.format(cal.getTime());
                        break;

                    default:
                        break;
                }

                // Single-digit hours are zero-padded, so 9 becomes 09.
                if (hour < 10) {
                    hours = "0" + hour;
                } else {
                    hours = hour + "";
                }


                // Slot 0 gives 00 and slot 1 gives 30; any other value leaves mins empty.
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

                // With the picker's defaults of hour 9 and slot 0, date becomes 明天 09:00 and date2
                // becomes tomorrow's date followed by 09:00:00.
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
