/*
 * Holds an int value inside [minValue, maxValue] and shows it in a TextView; button presses go
 * through step and setters through setValue, and both end in updateInput, so the text always
 * matches the value.
 */
package com.common.common.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.jiepanxia.R;

/**
 * 数字选择器（android.widget.NumberPicker 用到的那部分）：上下两个按钮逐个加减，越过两头时绕回另一头；
 * 中间显示当前值，设了 displayedValues 时显示第 value - minValue 个文字。
 * 只有按钮引起的变化通知 OnValueChangeListener，setValue 不通知。
 */
public class NumberPicker extends LinearLayout {
	private TextView input;
	private int minValue;
	private int maxValue;
	private int value;
	private String[] displayedValues;
	private OnValueChangeListener onValueChangeListener;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.data_number_picker, this, true);
		input = (TextView) findViewById(R.id.numberpicker_input);
		findViewById(R.id.increment).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				step(1);
			}
		});
		findViewById(R.id.decrement).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				step(-1);
			}
		});
		// Before any setter runs, min, max and value are all 0, so the text starts as "0".
		updateInput();
	}

	private void step(int delta) {
		int old = value;
		int next = value + delta;
		// Wrap-around: with range 0-11 and value 11, an increment gives 12, which becomes 0; a
		// decrement from 0 becomes 11.
		if (next > maxValue) {
			next = minValue;
		} else if (next < minValue) {
			next = maxValue;
		}
		value = next;
		updateInput();
		// No callback fires when min equals max, since stepping then leaves the value unchanged.
		if (old != value && onValueChangeListener != null) {
			onValueChangeListener.onValueChange(this, old, value);
		}
	}

	private void updateInput() {
		int index = value - minValue;
		// The index is relative to minValue; if it falls outside displayedValues, the plain number
		// is shown instead.
		if (displayedValues != null && index >= 0 && index < displayedValues.length) {
			input.setText(displayedValues[index]);
		} else {
			input.setText(String.valueOf(value));
		}
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
		// The bounds never cross: a new minimum above the maximum pulls the maximum up with it,
		// and the value is then re-clamped into the range.
		if (maxValue < minValue) {
			maxValue = minValue;
		}
		setValue(value);
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		if (minValue > maxValue) {
			minValue = maxValue;
		}
		setValue(value);
	}

	/** 超出范围的值取最近的一头 */
	public void setValue(int value) {
		this.value = Math.max(minValue, Math.min(value, maxValue));
		updateInput();
	}

	public int getValue() {
		return value;
	}

	public void setDisplayedValues(String[] displayedValues) {
		this.displayedValues = displayedValues;
		updateInput();
	}

	public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
		this.onValueChangeListener = onValueChangeListener;
	}

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}
}
