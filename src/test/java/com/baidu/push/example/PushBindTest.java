package com.baidu.push.example;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;
import com.common.login.utils.CommentUtils;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * W2: after a sign-in with push on, PushManager.startWork (as the sign-in screens call it) binds
 * this install; MyPushMessageReceiver.onBind → BaibuBundleBroadcastReceiver → HttpBundleBaidu →
 * MyApiClient.channelBand stores the channel on the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBindTest extends WithBackend {

	@Test
	public void bindingStoresTheChannelOnTheUser() {
		Context app = RuntimeEnvironment.getApplication();
		// Signs in as user 2, so the channel should be stored on that user.
		CommentUtils.setUserid(app, "2");
		PushManager.startWork(app, 0, Utils.getMetaValue(app, "api_key"));
		// Read once, right after startWork, from the push service's preferences. The wait below
		// compares the backend against this value.
		String channel = app.getSharedPreferences("baidu_pushservice", Context.MODE_PRIVATE).getString("channel_id", null);
		Wait.until(() -> channel.equals(backend.userBy("id", "2").get("androidChannelId").getAsString()));
		// User 1 keeps an empty channel, which shows that only the signed-in user was written.
		assertEquals("", backend.userBy("id", "1").get("androidChannelId").getAsString());
	}
}
