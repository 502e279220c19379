/*
 * A non-cancelable dialog that shows a date wheel and, when its confirm button is tapped, formats
 * the chosen year, month and day and hands them to a DialogAlertListener. onCreate inflates the
 * layout, wires the button and fires onDialogCreate with the stored param. onBtnOk builds the
 * strings and then closes the dialog.
 */
package com.common.common.datapicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.jiepanxia.R;

public class DialogSelectData extends Dialog implements
        android.view.View.OnClickListener {

    private DialogAlertListener listener;
    private Object param;
    private Context context;

    private DatePicker datePicker;
    private TextView btnOk, btnCancel;

    /**
     * This form leaves param null, so onDialogCreate receives null.
     */
    public DialogSelectData(Context context, DialogAlertListener listener,
                            String title, String text) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.context = context;
    }

    public DialogSelectData(Context context, DialogAlertListener listener,
                            Object param) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.param = param;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_datapicker);
        // Neither the back key nor an outside tap closes the dialog, so the confirm button is the
        // only way out that this class offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        btnOk = (TextView) findViewById(R.id.wancheng);
        btnOk.setOnClickListener(this);
        if (listener != null) {
            listener.onDialogCreate(this, param);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnOk) {
            onBtnOk();
        }
    }

    private void onBtnOk() {
        if (listener != null) {
            int year = datePicker.getYear();
            int monthOfYear = datePicker.getMonth();
            int dayOfMonth = datePicker.getDay();
            String years = "" + year;
            String months;
            // getMonth is treated as zero-based, so index 2 becomes 03; the day is padded as it
            // comes, so 5 becomes 05.
            if ((monthOfYear + 1) < 10) {
                months = "0" + (monthOfYear + 1);
            } else {
                months = "" + (monthOfYear + 1);
            }
            String days;
            if (dayOfMonth < 10) {
                days = "0" + dayOfMonth;
            } else {
                days = "" + dayOfMonth;
            }
            // The display form with 年, 月 and 日 goes as data, and the dash form yyyy-MM-dd goes as
            // id.
            listener.onDialogOk(this, years + "年" + months + "月" + days + "日",
                    years + "-" + months + "-" + days);
        }
        // Closes the dialog even when no listener is set.
        cancel();
    }
}
