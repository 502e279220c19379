/*
 * Adds no behaviour to SelectPinZhongAdapter: its one constructor passes the AttentionVariety list
 * straight to the parent, so followed categories render in the same grid as the category picker.
 */
package com.common.usercenter.adapter;

import android.app.Activity;

import com.common.common.app.AppContext;
import com.common.jiepan.adapter.SelectPinZhongAdapter;
import com.common.usercenter.domain.AttentionVariety;

import java.util.List;

/**
 * 关注品种适配器：关注品种是 TradeCategory，格子与品种选择相同
 */
public class MyGuanZhuPinZhongAdapter extends SelectPinZhongAdapter {

	public MyGuanZhuPinZhongAdapter(Activity context, AppContext appContext, List<AttentionVariety> data) {
		super(context, appContext, data);
	}

}
