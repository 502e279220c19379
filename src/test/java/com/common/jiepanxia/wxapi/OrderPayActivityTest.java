package com.common.jiepanxia.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * W4: WeChat Pay for a gold package. The pay stand-in reports no pay-capable client, so the screen
 * says so, no order reaches WeChat Pay and the user's gold stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest extends WithBackend {

	@Test
	public void payIsRefusedAsUnpaid() {
		CommentUtils.setUserid(RuntimeEnvironment.getApplication(), "2");
		// Gold before paying, kept to compare at the end.
		String gold = backend.userBy("id", "2").get("goldTotal").getAsString();
		// the extras GoldSetmealAdapter puts after the order is created
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
		intent.putExtra("order_id", "17");
		intent.putExtra("order_no", "JB201700017");
		intent.putExtra("allprice", "18.00");
		intent.putExtra("shoping_des", "");
		OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
		// The refusal shows as soon as the screen opens, before any click.
		Wait.until(() -> "您的微信客户端不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));

		// The reset lets the wait below see a new toast from the click, not the one shown on
		// opening.
		ShadowToast.reset();
		pay.findViewById(R.id.querenzhifu).performClick();
		Wait.until(() -> "您的微信客户端不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
		// Gold is unchanged because no order was paid.
		assertEquals(gold, backend.userBy("id", "2").get("goldTotal").getAsString());
	}
}
