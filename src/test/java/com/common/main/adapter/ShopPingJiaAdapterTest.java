/*
 * Loads shop 101's reviews through HttpSearchShopEval, feeds them to ShopPingJiaAdapter, then
 * inflates rows to check their text. The request's callback appends the result list to the
 * adapter's backing list and notifies the adapter, so the test waits for a non-zero count before
 * it reads any row.
 */
package com.common.main.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.jiepanxia.R;
import com.common.main.domian.ShopEval;
import com.common.main.http.HttpSearchShopEval;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * O4: a shop's reviews, loaded by HttpSearchShopEval from the stand-in, in shop_pingjia_item rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPingJiaAdapterTest extends WithBackend {

	@Test
	public void showsTheShopsReviewsWithMaskedNumbers() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppContext app = (AppContext) activity.getApplication();
		final List<ShopEval> reviews = new ArrayList<ShopEval>();
		final ShopPingJiaAdapter adapter = new ShopPingJiaAdapter(activity, app, reviews);
		// The callback runs when the request completes; notifying the adapter there makes getCount
		// reflect the filled list.
		new HttpSearchShopEval(activity, app, "", http -> {
			reviews.addAll(((HttpSearchShopEval) http).getResult().getList());
			adapter.notifyDataSetChanged();
		}).execute("101", "1", "10");
		Wait.until(() -> adapter.getCount() > 0);

		ListView list = new ListView(activity);
		// Exactly three reviews come back for this shop.
		assertEquals(3, adapter.getCount());
		View first = adapter.getView(0, null, list);
		// An 11-digit number keeps its first three and last four digits, with four asterisks in
		// between.
		assertEquals("139****5678", text(first, R.id.mobile_phone));
		assertEquals("送货很快，东西新鲜。", text(first, R.id.evaluate_content));
		assertEquals("2024-05-12 14:30", text(first, R.id.evaluate_time));
		// 不是11位的号码原样显示；复用的行换上新内容
		View third = adapter.getView(2, first, list);
		assertEquals("0755123", text(third, R.id.mobile_phone));
		assertEquals("还可以。", text(third, R.id.evaluate_content));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
