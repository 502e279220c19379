/*
 * Callback contract that tells a single click apart from a double click on a view.
 */
package com.common.common.listener;

import android.view.View;

/**
 * 自定义双击监听
 */
public interface OnDoubleClickListener {

    void OnSingleClick(View v);

    void OnDoubleClick(View v);

}
