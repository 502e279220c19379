/*
 * Exercises the delivery-time screens and the date dialog with no backend. Stepping today's picker
 * one day forward returns "date" as a day label plus a time, and "date2" as a full date-time.
 * Cancel returns the as-soon-as-possible label. The tomorrow screen returns tomorrow's date. The
 * dialog passes a display date and a dash date to onDialogOk.
 */
package com.common.common.datapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.common.jiepanxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * O2: the delivery-time pickers return "date"/"date2"; DialogSelectData reports the picked date.
 */
@RunWith(RobolectricTestRunner.class)
public class PeiSongTimeTest {
	/**
	 * Formats today plus offset days as yyyy-MM-dd from the JVM clock. Expected values therefore
	 * follow the real current date.
	 */
	private static String day(int offset) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	@Test
	public void pickersReturnTheTimeAndTheDialogTheDate() {
		// 今天 → 明天，再点完成
		Activity today = Robolectric.buildActivity(Light_PeiSongTimeActivity.class).setup().get();
		today.findViewById(R.id.date_year).findViewById(R.id.increment).performClick();
		today.findViewById(R.id.wancheng).performClick();
		Intent result = shadowOf(today).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(today).getResultCode());
		String date = result.getStringExtra("date");
		// The time part always ends in :00 or :30, so the picker offers only half-hour slots.
		assertTrue(date, date.matches("明天 \\d\\d:(00|30)"));
		// substring(2) drops the two-character day label but keeps the space. For example, 明天
		// 14:30 must come back as day(1) followed by " 14:30:00".
		assertEquals(day(1) + date.substring(2) + ":00", result.getStringExtra("date2"));
		assertTrue(today.isFinishing());

		Activity asap = Robolectric.buildActivity(Light_PeiSongTimeActivity.class).setup().get();
		asap.findViewById(R.id.cancel).performClick();
		assertEquals("尽快送达", shadowOf(asap).getResultIntent().getStringExtra("date"));

		Activity tomorrow = Robolectric.buildActivity(Light_PeiSongTimeMingTianActivity.class).setup().get();
		tomorrow.findViewById(R.id.wancheng).performClick();
		assertTrue(shadowOf(tomorrow).getResultIntent().getStringExtra("date2").startsWith(day(1) + " "));

		// The list receives data first and id second, so index 0 is the display text and index 1
		// the dash date.
		final List<Object> picked = new ArrayList<Object>();
		DialogSelectData dialog = new DialogSelectData(Robolectric.buildActivity(Activity.class).setup().get(),
				new DialogAlertListener() {
					public void onDialogOk(Dialog d, Object data) {
					}

					public void onDialogOk(Dialog d, Object data, Object id) {
						picked.add(data);
						picked.add(id);
					}

					public void onDialogCancel(Dialog d, Object data) {
					}

					public void onDialogCreate(Dialog d, Object data) {
					}
				}, null);
		dialog.show();
		View month = dialog.findViewById(R.id.date_month);
		month.findViewById(R.id.increment).performClick();
		dialog.findViewById(R.id.wancheng).performClick();
		DatePicker picker = (DatePicker) dialog.findViewById(R.id.datePicker);
		// The expectation is built from the picker's own state after the month step. Its month is
		// zero-based, hence the +1, and the fields are padded to two digits.
		String expected = String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDay());
		assertEquals(expected, picked.get(1));
		// The first two dashes become 年 and 月 and 日 is appended, so yyyy-MM-dd becomes
		// yyyy年MM月dd日.
		assertEquals(expected.replaceFirst("-", "年").replaceFirst("-", "月") + "日", picked.get(0));
		assertTrue(!dialog.isShowing());
	}
}
