/*
 * Opens the About screen and checks its title, then clicks the terms entry. It builds
 * YongHuTiaoLiActivity from the very intent that click started and checks the terms' title, the
 * start of their text and one passage. It needs no backend, so it does not extend WithBackend.
 */
package com.common.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.common.jiepanxia.R;
import com.common.register.YongHuTiaoLiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A5: About shows its page and opens the terms, which show their text.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGuanYuActivityTest {

	@Test
	public void aboutOpensTerms() {
		MyGuanYuActivity about = Robolectric.buildActivity(MyGuanYuActivity.class).setup().get();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());
		about.findViewById(R.id.fuwutiaokuan).performClick();
		// The intent is read from the activity's own queue and reused below, so the terms screen
		// gets whatever extras About put in it.
		Intent next = shadowOf(about).getNextStartedActivity();
		assertEquals(YongHuTiaoLiActivity.class.getName(), next.getComponent().getClassName());

		YongHuTiaoLiActivity terms = Robolectric.buildActivity(YongHuTiaoLiActivity.class, next).setup().get();
		assertEquals("用户条例", ((TextView) terms.findViewById(R.id.title)).getText().toString());
		String text = ((TextView) terms.findViewById(R.id.content)).getText().toString();
		assertTrue(text.startsWith("本产品是由远帆信息服务集团开发的投资资讯服务平台。"));
		assertTrue(text.contains("稿件来源：解盘侠"));
	}
}
