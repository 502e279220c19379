/*
 * Adds a second date-to-drawable map of marks on top of the month grid. getDayBackground is
 * overridden to fall back to this map when the base class has no background for the date, and
 * addMarks refreshes every cell so new marks appear at once.
 */
package com.common.common.wediget;

import android.content.Context;
import android.util.AttributeSet;

import com.common.jiepanxia.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到用的月历：在 KCalendar 上加标记（已签到的日子）。设了背景的日期优先显示背景。
 */
public class KCalendar_ extends KCalendar {
	/** 日期 → 标记图（父类构造时还未建好） */
	private Map<String, Integer> marksMap = new HashMap<String, Integer>();

	public KCalendar_(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 给这些日期（yyyy-MM-dd）加标记，id 为标记图，0 用“已签到”图 */
	public void addMarks(List<String> dates, int id) {
		if (dates == null) {
			return;
		}
		for (String date : dates) {
			// An id of 0 picks the default drawable; a later call overwrites an earlier mark for
			// the same date.
			marksMap.put(date, id == 0 ? R.drawable.calendar_bg_tag_yiqiandao : id);
		}
		refreshBackgrounds();
	}

	@Override
	protected int getDayBackground(String date) {
		int bg = super.getDayBackground(date);
		// The null check is needed because the base constructor calls this override before
		// marksMap is assigned.
		if (bg == 0 && marksMap != null && marksMap.get(date) != null) {
			bg = marksMap.get(date);
		}
		return bg;
	}
}
