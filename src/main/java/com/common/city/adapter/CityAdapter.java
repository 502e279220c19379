/*
 * Passes its arguments straight to ShengAdapter, so every row layout, binding and check mark comes
 * from that class.
 */
package com.common.city.adapter;

import android.app.Activity;

import com.common.city.domain.City;
import com.common.common.app.AppContext;

import java.util.List;

/**
 * 城市（下级地区）适配器：与省份列表的行相同（名称和选中标记）
 */
public class CityAdapter extends ShengAdapter {

	public CityAdapter(Activity context, AppContext appContext, List<City> data) {
		super(context, appContext, data);
	}
}
