/*
 * Opens the single-choice dialog with two entries and a preselected code for the second one. It
 * then checks that pressing 完成 without touching the list returns RESULT_OK with the preselected
 * entry's code and name.
 */
package com.common.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.common.dialog.domain.DialogEntity;
import com.common.jiepanxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The single-choice dialog: 完成 returns the item shown as chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogDanXuanActivityTest {

	@Test
	public void doneReturnsThePreselectedItem() {
		ArrayList<DialogEntity> values = new ArrayList<DialogEntity>(
				Arrays.asList(new DialogEntity("买入", "buy"), new DialogEntity("卖出", "sell")));
		// The key is spelled "selcectCode" exactly as written here. The preselection comes only
		// from this extra; the test never clicks a row.
		Intent intent = new Intent().putExtra("values", values).putExtra("selcectCode", "sell");
		DialogDanXuanActivity dialog = Robolectric.buildActivity(DialogDanXuanActivity.class, intent).setup().get();
		dialog.findViewById(R.id.wancheng).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		Intent result = shadowOf(dialog).getResultIntent();
		assertEquals("sell", result.getStringExtra("code"));
		assertEquals("卖出", result.getStringExtra("name"));
	}
}
