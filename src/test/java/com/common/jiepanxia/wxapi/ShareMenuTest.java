/*
 * Opens each share screen with the extras a message's share button passes, then clicks one
 * platform item. assertShared reads the chooser intent the screen started and unwraps the inner
 * ACTION_SEND intent. It checks the subject, that the body starts with the message text and
 * contains the link built from msgid 42, and that the success toast names the platform.
 */
package com.common.jiepanxia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.jiepanxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * W3: the share menu of a message (ShareqActivity, items wired by android:onClick) and ShareActivity
 * (click listeners) hand text and the message link to the share stand-in and report the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {

	/** the extras a message's share button puts (JiePanXiaoXiAdapter) */
	private static Intent shareIntent(Class<? extends Activity> screen) {
		// setClassName takes the app's package and the screen's class name, so the intent names
		// the activity without needing a Context.
		Intent intent = new Intent();
		intent.setClassName("com.common.jiepanxia", screen.getName());
		Bundle bundle = new Bundle();
		// title, text and msgid travel as Serializable values in one Bundle.
		bundle.putSerializable("title", "黄金早评");
		bundle.putSerializable("text", "黄金短线看多");
		bundle.putSerializable("msgid", "42");
		intent.putExtras(bundle);
		return intent;
	}

	private static void assertShared(Activity screen, String platform) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// ACTION_CHOOSER carries the real share intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("黄金早评", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.startsWith("黄金短线看多"));
		// msgid becomes the analyzeMsgId query value, so 42 must appear in the URL.
		assertTrue(body, body.contains("http://share.example/tpartner-wx/webpage/shareInfo.html?analyzeMsgId=42"));
		assertEquals(platform + " 分享成功啦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachMenuSharesTheMessageLink() {
		ShareqActivity shareq = Robolectric.buildActivity(ShareqActivity.class, shareIntent(ShareqActivity.class)).setup().get();
		shareq.findViewById(R.id.menu_wxhaoyou).performClick();
		assertShared(shareq, "WEIXIN");
		// close finishes the screen without starting another share.
		shareq.findViewById(R.id.close).performClick();
		assertTrue(shareq.isFinishing());

		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareIntent(ShareActivity.class)).setup().get();
		share.findViewById(R.id.menu_xinlangweibo).performClick();
		assertShared(share, "SINA");
	}
}
