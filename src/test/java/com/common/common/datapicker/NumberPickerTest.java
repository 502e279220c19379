/*
 * Checks that the picker's increment and decrement buttons wrap around the 1..3 range, that the
 * input shows the displayed string for the current value, and that each step reports the old and
 * new value to the listener.
 */
package com.common.common.datapicker;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.common.jiepanxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerTest {

	@Test
	public void buttonsStepAndWrapAtBothEnds() {
		NumberPicker picker = new NumberPicker(RuntimeEnvironment.getApplication(), null);
		picker.setMinValue(1);
		picker.setMaxValue(3);
		picker.setValue(3);
		picker.setDisplayedValues(new String[] { "一", "二", "三" });
		final List<String> changes = new ArrayList<String>();
		// The listener is attached after setValue(3), so setting the start value is not recorded.
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker p, int oldVal, int newVal) {
				changes.add(oldVal + ">" + newVal);
			}
		});
		TextView input = (TextView) picker.findViewById(R.id.numberpicker_input);
		assertEquals("三", input.getText().toString());

		// At the maximum of 3, increment wraps to the minimum of 1.
		picker.findViewById(R.id.increment).performClick();
		assertEquals(1, picker.getValue());
		assertEquals("一", input.getText().toString());
		picker.findViewById(R.id.decrement).performClick();
		// From 1, the first decrement wraps to 3 and the second steps to 2. Three changes in
		// total.
		picker.findViewById(R.id.decrement).performClick();
		assertEquals(2, picker.getValue());
		assertEquals("[3>1, 1>3, 3>2]", changes.toString());
	}
}
