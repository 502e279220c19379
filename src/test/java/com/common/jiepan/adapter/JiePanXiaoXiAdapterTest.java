/*
 * Tests what a signed-in user can do on a row of the 解盘 message list, checking both the row on
 * screen and the fake backend's JSON. Before each test, the user's follow list is written straight
 * into the backend record, so the tab loads a first page without opening the picker.
 * votesTipAndUnlock goes through flower and brick votes, the tip dialog's checks and transfer,
 * paid unlocking with a repeated tap, and a tip the server refuses because the stored balance is
 * out of date. askOpenTheAnalystShareAndExpand follows the ask, profile and share intents and the
 * expand toggle.
 */
package com.common.jiepan.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.common.backend.JiePanApi;
import com.common.common.app.AppContext;
import com.common.jiepan.JiePanFragment;
import com.common.jiepan.Tabs;
import com.common.jiepan.dialog.DialogDaShangActivity;
import com.common.jiepan.domain.JiePan;
import com.common.jiepanshicenter.JiePanShiCenterActivity;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.ShareqActivity;
import com.common.login.utils.UserUtils;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;
import com.common.usercenter.TiWenActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: what a signed-in user does on a 解盘 message (votes, tip, unlock, ask, the analyst, share).
 * 小散 (gold 200) follows 黄金T+D; its newest messages: 0 a long free one by 金牛解盘,
 * 1 paid 300 gold, 2 paid 30 gold, 3 a short free one.
 */
@RunWith(RobolectricTestRunner.class)
public class JiePanXiaoXiAdapterTest extends WithBackend {
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
	private JiePanFragment tab;
	private ListView list;
	/**
	 * The test treats this as the server's live record: it writes followVarieties into it and
	 * later reads goldTotal back from it.
	 */
	private JsonObject xiaosan;

	@Before
	public void openTheList() throws Exception {
		// The follow list must be in place before sign-in and hosting, because the tab's first
		// load reads it.
		xiaosan = backend.userBy("id", "2");
		JsonArray followed = new JsonArray();
		followed.add("11");
		xiaosan.add("followVarieties", followed);
		Tabs.signIn(app, "13900000002", "user1234");
		tab = Tabs.host(new JiePanFragment());
		list = (ListView) tab.getView().findViewById(R.id.listview);
		Wait.until(() -> Tabs.items(list, JiePan.class).size() == 10);
	}

	@Test
	public void votesTipAndUnlock() {
		JiePan message = Tabs.items(list, JiePan.class).get(3);
		// The backend JSON of the same message, used to check that the votes and the tip reach the
		// server.
		JsonObject stored = find(message.getId());
		int flowers = Integer.parseInt(message.getFlowerTotal());
		int bricks = Integer.parseInt(message.getBrickTotal());
		// The vote handlers update this same row view, so the waits poll its texts.
		View row = Tabs.row(list, 3);
		row.findViewById(R.id.layout_one).performClick();
		Wait.until(() -> Tabs.text(row, R.id.flower_total).equals(String.valueOf(flowers + 1)));
		row.findViewById(R.id.layout_two).performClick();
		Wait.until(() -> Tabs.text(row, R.id.brick_total).equals(String.valueOf(bricks + 1)));
		assertEquals(flowers + 1, stored.get("flowerTotal").getAsInt());
		assertEquals(bricks + 1, stored.get("brickTotal").getAsInt());

		// a tip past any number or above the balance is refused; 20 gold goes to the analyst
		row.findViewById(R.id.layout_three).performClick();
		Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(message.getId(), intent.getStringExtra("newsId"));
		DialogDaShangActivity tip = Robolectric.buildActivity(DialogDaShangActivity.class, intent).setup().get();
		ShadowToast.reset();
		((EditText) tip.findViewById(R.id.jinbi)).setText("3000000000");
		tip.findViewById(R.id.wancheng).performClick();
		Wait.until(() -> "请输入正确的金币数".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) tip.findViewById(R.id.jinbi)).setText("500");
		tip.findViewById(R.id.wancheng).performClick();
		Wait.until(() -> "您的金币不足，请在个人中心-我的金币中购买".equals(ShadowToast.getTextOfLatestToast()));
		tip.findViewById(R.id.three).performClick();
		tip.findViewById(R.id.wancheng).performClick();
		// The dialog closes and the row's tip total reads 20 only after the server accepts the
		// tip.
		Wait.until(() -> tip.isFinishing() && "20".equals(Tabs.text(row, R.id.dsNum)));
		// 200 − 20 = 180, both on the server and in the user record stored on the device.
		assertEquals("180", xiaosan.get("goldTotal").getAsString());
		assertEquals("180", UserUtils.getUser(app, "2").getGoldTotal());
		assertEquals("20", stored.get("dsNum").getAsString());

		// 300 gold is more than 小散 has: refused before asking; 30 gold unlocks, also when the
		// 300 gold one is tapped again while that is being paid
		ShadowToast.reset();
		Tabs.row(list, 1).findViewById(R.id.see).performClick();
		Wait.until(() -> "您的金币不足，请在个人中心-我的金币中购买".equals(ShadowToast.getTextOfLatestToast()));
		View paid = Tabs.row(list, 2);
		assertEquals("点击查看需【30】金币", Tabs.text(paid, R.id.paytitle_));
		assertEquals(View.GONE, paid.findViewById(R.id.content).getVisibility());
		// The 30-gold row is tapped first and the 300-gold row straight after, while the first
		// payment is still pending. The 300-gold row must still stay locked (isPay "1").
		paid.findViewById(R.id.see).performClick();
		Tabs.row(list, 1).findViewById(R.id.see).performClick();
		// Once the payment is done, the row's isPay changes to "0" and the hidden content is
		// shown.
		Wait.until(() -> "0".equals(Tabs.items(list, JiePan.class).get(2).getIsPay()));
		assertEquals("1", Tabs.items(list, JiePan.class).get(1).getIsPay());
		View unlocked = Tabs.row(list, 2);
		assertEquals(View.VISIBLE, unlocked.findViewById(R.id.content).getVisibility());
		assertTrue(Tabs.text(unlocked, R.id.content).contains("385附近低多"));
		// 180 − 30 = 150 on the server; the analyst's backend balance is checked too, since it
		// receives the 30.
		assertEquals("150", xiaosan.get("goldTotal").getAsString());
		assertEquals("830", backend.userBy("id", "1").get("goldTotal").getAsString());

		// the kept balance (180) is behind the server's (150): the server refuses a tip of 160
		row.findViewById(R.id.layout_three).performClick();
		DialogDaShangActivity again = Robolectric.buildActivity(DialogDaShangActivity.class,
				shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
		((EditText) again.findViewById(R.id.jinbi)).setText("160");
		again.findViewById(R.id.wancheng).performClick();
		Wait.until(() -> "操作失败！原因：您的金币不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("150", xiaosan.get("goldTotal").getAsString());
	}

	@Test
	public void askOpenTheAnalystShareAndExpand() {
		View row = Tabs.row(list, 0);
		row.findViewById(R.id.answer).performClick();
		Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		// "jp" marks a question asked from a 解盘 message; the 喊单 tab sends "hd".
		assertEquals("jp", intent.getStringExtra("problemType"));
		TiWenActivity ask = Robolectric.buildActivity(TiWenActivity.class, intent).setup().get();
		ask.findViewById(R.id.sure).performClick();
		// An empty question is refused at once, so no wait is needed before reading the toast.
		assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
		((EditText) ask.findViewById(R.id.content)).setText("周一还能追多吗？");
		ask.findViewById(R.id.sure).performClick();
		Wait.until(ask::isFinishing);
		// The saved question holds the signed-in user's id 2 and the text typed above.
		JsonObject question = JiePanApi.of(backend).questions.get(0);
		assertEquals("2", question.get("userId").getAsString());
		assertEquals("1", question.get("jiepanId").getAsString());
		assertEquals("周一还能追多吗？", question.get("problemContent").getAsString());

		row.findViewById(R.id.head_image).performClick();
		intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(JiePanShiCenterActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("jpid"));

		row.findViewById(R.id.layout_four).performClick();
		intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(ShareqActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Tabs.items(list, JiePan.class).get(0).getId(), intent.getStringExtra("msgid"));

		// the long text shows 200 characters until opened
		int shortLength = Tabs.text(row, R.id.content).length();
		assertEquals("展开", Tabs.text(row, R.id.open));
		row.findViewById(R.id.open).performClick();
		// The row is built again after the tap because expanding changes the adapter's state; the
		// new view shows 收起 and the full text.
		View opened = Tabs.row(list, 0);
		assertEquals("收起", Tabs.text(opened, R.id.open));
		assertTrue(Tabs.text(opened, R.id.content).length() > shortLength);
	}

	/**
	 * Linear search of the backend messages by id; returns null when none matches.
	 */
	private JsonObject find(String id) {
		for (JsonObject m : JiePanApi.of(backend).messages) {
			if (m.get("id").getAsString().equals(id)) {
				return m;
			}
		}
		return null;
	}
}
