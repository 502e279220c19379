/*
 * ListView measured tall enough to show all its rows instead of scrolling inside itself.
 */
package com.common.jiepanshicenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 选择对话框里的列表：按全部行的高度测量，大小随内容。
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, and AT_MOST lets the list
		// take the height of all rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
