/*
 * Tests two calendar views and an image view directly on the application context. KCalendar pages
 * across a year boundary, and its day cells, including the previous month's trailing days, are
 * found and clicked by yyyy-MM-dd tags. KCalendar_ keeps marks through repainting and paging.
 * AdaptiveImageView resizes its height to its bitmap's aspect ratio once. bg reports which
 * drawable resource a cell's background came from.
 */
package com.common.common.wediget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.common.jiepanxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KCalendarTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void pagingWrapsTheYearAndCellsCarryTheirDate() {
		KCalendar calendar = new KCalendar(context, null);
		final List<String> events = new ArrayList<String>();
		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
			public void onCalendarDateChanged(int year, int month) {
				events.add(year + "-" + month);
			}
		});
		calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
			public void onCalendarClick(int row, int col, String dateFormat) {
				events.add(row + "," + col + " " + dateFormat);
			}
		});
		// Showing a month fires the date-changed listener, which gives the first event. Months are
		// reported without zero padding.
		calendar.showCalendar(2024, 12);
		calendar.nextMonth();
		// Paging past the twelfth month moves to month 1 of the next year.
		assertEquals(2025, calendar.getCalendarYear());
		assertEquals(1, calendar.getCalendarMonth());
		// 2025-01-01 是周三；前面补的是 2024 年 12 月底
		calendar.findViewWithTag("2025-01-01").performClick();
		// The new year's first day sits at row 0, column 3, and the old year's last day at column
		// 2. Weeks therefore begin in column 0, and leading cells belong to the previous month.
		calendar.findViewWithTag("2024-12-31").performClick();
		calendar.lastMonth();
		assertEquals("[2024-12, 2025-1, 0,3 2025-01-01, 0,2 2024-12-31, 2024-12]", events.toString());
	}

	@Test
	public void marksStayUnderChosenDayAndSurvivePaging() {
		KCalendar_ calendar = new KCalendar_(context, null);
		calendar.showCalendar(2025, 3);
		calendar.addMarks(Arrays.asList("2025-03-03", "2025-03-04"), 0);
		// The per-day background replaces the mark for that day only; the other marked day keeps
		// the mark drawable.
		calendar.setCalendarDayBgColor("2025-03-04", R.drawable.listview_head_arrow);
		assertEquals(R.drawable.calendar_bg_tag_yiqiandao, bg(calendar, "2025-03-03"));
		assertEquals(R.drawable.listview_head_arrow, bg(calendar, "2025-03-04"));

		// Clearing the per-day colours and then paging away and back redraws the month. The mark
		// shows again, and the unmarked day has no background.
		calendar.removeAllBgColor();
		calendar.showCalendar(2025, 4);
		calendar.showCalendar(2025, 3);
		assertEquals(R.drawable.calendar_bg_tag_yiqiandao, bg(calendar, "2025-03-04"));
		assertEquals(0, bg(calendar, "2025-03-05"));
	}

	@Test
	public void adaptiveImageFitsItsBitmapOnceAndDrawsOtherDrawables() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdaptiveImageView image = new AdaptiveImageView(activity);
		// A 400×200 bitmap in a 200×200 box. At the same aspect ratio the 200 width gives a height
		// of 200×200/400 = 100.
		image.setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
		activity.setContentView(image, new FrameLayout.LayoutParams(200, 200));
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		// Layout and the resize that drawing triggers run as posted main-thread work, so the
		// looper is idled before and after the first draw.
		ShadowLooper.idleMainLooper();
		image.draw(canvas);
		ShadowLooper.idleMainLooper();
		assertEquals(100, image.getHeight());
		image.draw(canvas);
		// A second draw of the same bitmap does not request layout again, so the fit happens only
		// once.
		assertFalse(image.isLayoutRequested());

		image.setImageDrawable(new ColorDrawable(Color.RED));
		// A drawable that is not a bitmap must draw without throwing.
		image.draw(canvas);
	}

	private int bg(KCalendar calendar, String date) {
		View cell = calendar.findViewWithTag(date);
		// Returns 0 when the cell has no background, otherwise the resource id its drawable was
		// created from.
		return cell.getBackground() == null ? 0 : shadowOf(cell.getBackground()).getCreatedFromResId();
	}
}
