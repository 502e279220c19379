/*
 * Drives the trade-call form through Robolectric against the backend the tests share. Each test
 * opens the screen with open(), fills fields through the choice dialogs and EditTexts, and submits
 * with the wancheng button. The first test reads the posted call back twice: through
 * HanDanApiClient's list as the app sees it, and through the raw JSON the backend stored. It then
 * uses that call's number to post a second call that closes it. The second test reopens the ticket
 * dialog to check how it validates the count.
 */
package com.common.jiepanshicenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.common.backend.JiePanApi;
import com.common.common.dialog.DialogDanXuanActivity;
import com.common.handan.apiclient.HanDanApiClient;
import com.common.handan.domain.Notice;
import com.common.jiepanshicenter.dialog.DialogDanXuanGenDanQuanActivity;
import com.common.jiepanxia.R;
import com.common.testutil.Wait;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C3: the analyst posts a trade call locked for follow tickets, listed in the 喊单 list, then closes
 * it with a second call that names it.
 */
@RunWith(RobolectricTestRunner.class)
public class HanDanAddActivityTest extends AnalystTestBase {

	/**
	 * The form is touched only once main_content is visible, which the test takes as the end of
	 * the screen's loading.
	 */
	private HanDanAddActivity open() {
		HanDanAddActivity add = Robolectric.buildActivity(HanDanAddActivity.class).setup().get();
		Wait.until(() -> add.main_content.getVisibility() == View.VISIBLE);
		return add;
	}

	private static void type(HanDanAddActivity add, int id, String text) {
		((EditText) add.findViewById(id)).setText(text);
	}

	/** the trade call with this id as the 喊单 list shows it */
	private Notice listed(int id) throws Exception {
		// Only the one page this call returns is scanned; an id not on it ends in the
		// AssertionError below.
		for (Notice n : HanDanApiClient.notifyList(app, "20", "1", "1").getList()) {
			if (n.getId().equals(String.valueOf(id))) {
				return n;
			}
		}
		throw new AssertionError("not listed: " + id);
	}

	@Test
	public void postsATradeCallWithFollowTicketsThenClosesIt() throws Exception {
		HanDanAddActivity add = open();
		// The refusal toast is asserted right after the click with no wait, so the empty-variety
		// check happens on the screen before any request.
		add.findViewById(R.id.wancheng).performClick();
		assertEquals("请选择交易所品种", toast());

		// Option 0 in each of these three lists is what the listed call later shows: notify type
		// 黄金T+D, trade type in and entrust limited.
		assertTrue(complete(add, choose(add, R.id.layout_pinzhong, DialogDanXuanActivity.class, 0)));
		assertTrue(complete(add, choose(add, R.id.layout_jiaoyileixing, DialogDanXuanActivity.class, 0)));
		assertTrue(complete(add, choose(add, R.id.layout_weituoleixing, DialogDanXuanActivity.class, 0)));
		type(add, R.id.dianwei, "386.50");
		type(add, R.id.zhiyingdianwei, "392.00");
		type(add, R.id.zhisundianwei, "383.00");
		type(add, R.id.beizhu, "回踩做多");
		// Option 1 turns tickets on, which then needs a count. Completing the dialog without one
		// is refused with the toast below, and it succeeds only once 3 is typed, after which the
		// row reads 是(3).
		DialogDanXuanGenDanQuanActivity tickets = choose(add, R.id.layout_gendanquan, DialogDanXuanGenDanQuanActivity.class, 1);
		assertFalse(complete(add, tickets));
		assertEquals("请填写跟单券数量", toast());
		((EditText) tickets.findViewById(R.id.text)).setText("3");
		assertTrue(complete(add, tickets));
		assertEquals("是(3)", text(add, R.id.gendanquan));
		assertTrue(complete(add, choose(add, R.id.layout_weixinxiaoxi, DialogDanXuanActivity.class, 1)));
		add.findViewById(R.id.wancheng).performClick();
		// Submitting goes through the backend, so the test waits for the screen to finish before
		// reading anything back.
		Wait.until(add::isFinishing);

		// The new call's id is taken to be the number of stored notices, which holds only while
		// notices are stored in order with ids counting from 1.
		Notice call = listed(JiePanApi.of(backend).notices.size());
		assertEquals("金牛解盘", call.getTeacherNick());
		assertEquals("in", call.getTradeType());
		assertEquals("黄金T+D", call.getNotifyType());
		assertEquals("limited", call.getEntrust());
		assertEquals("386.50", call.getPt());
		assertEquals("383.00", call.getLossPt());
		// isPay, dbillNum and wxFlag are checked on the last JSON object the backend stored rather
		// than on the listed Notice.
		JsonObject stored = JiePanApi.of(backend).notices.get(JiePanApi.of(backend).notices.size() - 1);
		assertEquals("1", stored.get("isPay").getAsString());
		assertEquals("3", stored.get("dbillNum").getAsString());
		assertEquals("1", stored.get("wxFlag").getAsString());

		// closing: 平仓 asks for the open call to close, which the init list offers
		HanDanAddActivity close = open();
		assertTrue(complete(close, choose(close, R.id.layout_pinzhong, DialogDanXuanActivity.class, 0)));
		// Option 2 of the trade type is the closing kind (its stored trade type reads avg below),
		// and choosing it makes the row for the number of the call to close appear.
		assertTrue(complete(close, choose(close, R.id.layout_jiaoyileixing, DialogDanXuanActivity.class, 2)));
		assertEquals(View.VISIBLE, close.findViewById(R.id.layout_pingcangdanhao).getVisibility());
		close.findViewById(R.id.wancheng).performClick();
		assertEquals("请选择平仓单号", toast());
		// Option 2 of the number list is expected to be the call posted above; the assertion on
		// pingcangdanhao confirms it by notify number.
		DialogDanXuanActivity numbers = choose(close, R.id.layout_pingcangdanhao, DialogDanXuanActivity.class, 2);
		assertTrue(complete(close, numbers));
		assertEquals(call.getNotifyNum(), text(close, R.id.pingcangdanhao));
		type(close, R.id.dianwei, "391.80");
		close.findViewById(R.id.wancheng).performClick();
		Wait.until(close::isFinishing);

		// The closing call is itself a notice, so its id is again the new count. It names the
		// first call both by number (clear number) and by id.
		Notice closing = listed(JiePanApi.of(backend).notices.size());
		assertEquals("avg", closing.getTradeType());
		assertEquals(call.getNotifyNum(), closing.getClearNumber());
		assertEquals(call.getId(), closing.getNotifyId());
	}

	@Test
	public void theTicketDialogReopenedOnItsChoiceChecksAndReturnsTheNewCount() {
		HanDanAddActivity add = open();
		DialogDanXuanGenDanQuanActivity tickets = choose(add, R.id.layout_gendanquan, DialogDanXuanGenDanQuanActivity.class, 1);
		((EditText) tickets.findViewById(R.id.text)).setText("3");
		assertTrue(complete(add, tickets));

		// reopened on 是, only the count is changed
		tickets = opened(add, R.id.layout_gendanquan, DialogDanXuanGenDanQuanActivity.class);
		((EditText) tickets.findViewById(R.id.text)).setText("3000000000");
		assertFalse(complete(add, tickets));
		assertEquals("请输入大于0的跟单券数量", toast());
		((EditText) tickets.findViewById(R.id.text)).setText("5");
		assertTrue(complete(add, tickets));
		assertEquals("是(5)", text(add, R.id.gendanquan));
	}
}
