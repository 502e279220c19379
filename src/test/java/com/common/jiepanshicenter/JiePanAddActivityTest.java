/*
 * Posts an analysis through the full form, then reads it back from several places: two lists
 * through JiePanApiClient, and the raw messages and articles the backend stored. The first test
 * runs the whole path, including a picture returned through a simulated ACTION_GET_CONTENT result.
 * The second test reopens the charge and WeChat-message dialogs to check their field validation.
 * Each test waits for main_content to be visible before touching the form, and waits for the
 * screen to finish after submitting, since posting goes through the backend.
 */
package com.common.jiepanshicenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.common.backend.JiePanApi;
import com.common.backend.JpsCenterApi;
import com.common.common.dialog.DialogDanXuanActivity;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepan.domain.JiePan;
import com.common.jiepanshicenter.dialog.DialogDanXuanShouFeiActivity;
import com.common.jiepanshicenter.dialog.DialogDanXuanWeiXinXiaoXiActivity;
import com.common.jiepanxia.R;
import com.common.testutil.Wait;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * C2: the analyst posts an analysis with a phrase, a picture, a variety synced to its room, a charge,
 * a WeChat message and a synced article; it is listed in the variety's and the sync room's 解盘 lists.
 */
@RunWith(RobolectricTestRunner.class)
public class JiePanAddActivityTest extends AnalystTestBase {

	@Test
	public void postsAChargedAnalysisWithPictureSyncedToRoomAndArticle() throws Exception {
		JiePanAddActivity add = Robolectric.buildActivity(JiePanAddActivity.class).setup().get();
		Wait.until(() -> add.main_content.getVisibility() == View.VISIBLE);

		// no variety: refused on the screen
		add.findViewById(R.id.wancheng).performClick();
		assertEquals("请选择交易所品种", toast());

		// Option 1 of the phrase list puts 短线逢低做多，破位离场。 into content, as the later assertions
		// show. append adds the typed text after it instead of replacing it.
		assertTrue(complete(add, choose(add, R.id.layout_changyongyu, DialogDanXuanActivity.class, 1)));
		((EditText) add.findViewById(R.id.content)).append("金价站稳1690。");
		assertTrue(complete(add, choose(add, R.id.layout_pinzhong, DialogDanXuanActivity.class, 0)));
		assertEquals("黄金T+D", text(add, R.id.pinzhong));
		// Choosing the variety alone relabels the sync-room row with that variety's room, before
		// any sync choice is made.
		assertEquals("同步到沪金房间", text(add, R.id.tongbufangjian_text));
		assertTrue(complete(add, choose(add, R.id.layout_tongbufangjian, DialogDanXuanActivity.class, 1)));

		// a charge needs a title and an amount
		DialogDanXuanShouFeiActivity charge = choose(add, R.id.layout_shoufei, DialogDanXuanShouFeiActivity.class, 1);
		// The charge dialog checks the title before the amount. With both empty the title toast
		// shows; with only the title filled, the amount toast shows.
		assertFalse(complete(add, charge));
		assertEquals("请填写标题", toast());
		((EditText) charge.findViewById(R.id.biaoti)).setText("今晚关键点位");
		assertFalse(complete(add, charge));
		assertEquals("请填写金币数量", toast());
		((EditText) charge.findViewById(R.id.jinbi)).setText("20");
		assertTrue(complete(add, charge));
		assertEquals("是(20)", text(add, R.id.shifoushoufei));

		DialogDanXuanWeiXinXiaoXiActivity wx = choose(add, R.id.layout_weixinxiaoxi, DialogDanXuanWeiXinXiaoXiActivity.class, 1);
		((EditText) wx.findViewById(R.id.xiaoxi)).setText("晚间策略已发布");
		assertTrue(complete(add, wx));
		assertTrue(complete(add, choose(add, R.id.layout_tongbu, DialogDanXuanActivity.class, 1)));
		// Turning article sync on (option 1) reveals the title row, so the title can only be typed
		// after this choice.
		assertEquals(View.VISIBLE, add.findViewById(R.id.layout_biaoti).getVisibility());
		((EditText) add.findViewById(R.id.biaoti)).setText("金价站稳1690");

		// the picture comes back from the system picker
		File picture = File.createTempFile("chart", ".jpg");
		// The file gets a few bytes so the screen has content to read and upload once the picker
		// returns it.
		Files.write(picture.toPath(), new byte[] { 1, 2, 3, 4 });
		add.findViewById(R.id.select_pic).performClick();
		// Robolectric records the picker intent instead of launching it. receiveResult then hands
		// the screen the file URI as if a picture had been chosen.
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		add.findViewById(R.id.wancheng).performClick();
		Wait.until(add::isFinishing);

		// Two lists are read with different last arguments. The first must hold the post at its
		// head; the head of the second must carry the sync room's name.
		List<JiePan> room = JiePanApiClient.noUserMsgList(app, "10", "1", "11").getList();
		JiePan posted = room.get(0);
		assertEquals("1", posted.getJiePanId());
		assertEquals("短线逢低做多，破位离场。金价站稳1690。", posted.getContentText());
		// content holds HTML: the text in a paragraph followed by an img tag under the backend's
		// upload path. Only that prefix is fixed by the test.
		assertTrue(posted.getContent().startsWith("<p>短线逢低做多，破位离场。金价站稳1690。</p><img src=\"http://api.example:9000/tpartner-mg/upload/jiepan/"));
		assertEquals("今晚关键点位", posted.getPayTitle());
		assertEquals("20", posted.getGoldNum());
		assertEquals("沪金解盘室", JiePanApiClient.noUserMsgList(app, "10", "1", "41").getList().get(0).getRoomName());
		// The record checked is the second-to-last stored message, so the test expects one more
		// message to be stored after the analysis during the same post.
		JsonObject stored = JiePanApi.of(backend).messages.get(JiePanApi.of(backend).messages.size() - 2);
		// locked for others; its author reads it open
		assertEquals("1", stored.get("isPay").getAsString());
		assertEquals("晚间策略已发布", stored.get("wxMsg").getAsString());
		// The synced article is the last one stored, and its title is the one typed after sync was
		// turned on.
		JsonObject article = JpsCenterApi.of(backend).articles.get(JpsCenterApi.of(backend).articles.size() - 1);
		assertEquals("金价站稳1690", article.get("title").getAsString());
	}

	@Test
	public void dialogsReopenedOnTheirChoiceCheckAndReturnTheirFields() {
		JiePanAddActivity add = Robolectric.buildActivity(JiePanAddActivity.class).setup().get();
		Wait.until(() -> add.main_content.getVisibility() == View.VISIBLE);
		DialogDanXuanShouFeiActivity charge = choose(add, R.id.layout_shoufei, DialogDanXuanShouFeiActivity.class, 1);
		((EditText) charge.findViewById(R.id.biaoti)).setText("今晚关键点位");
		((EditText) charge.findViewById(R.id.jinbi)).setText("20");
		assertTrue(complete(add, charge));

		// reopened on 是, only the amount is changed
		charge = opened(add, R.id.layout_shoufei, DialogDanXuanShouFeiActivity.class);
		((EditText) charge.findViewById(R.id.jinbi)).setText("3000000000");
		assertFalse(complete(add, charge));
		assertEquals("请输入大于0的金币数量", toast());
		((EditText) charge.findViewById(R.id.jinbi)).setText("30");
		assertTrue(complete(add, charge));
		assertEquals("是(30)", text(add, R.id.shifoushoufei));

		DialogDanXuanWeiXinXiaoXiActivity wx = choose(add, R.id.layout_weixinxiaoxi, DialogDanXuanWeiXinXiaoXiActivity.class, 1);
		((EditText) wx.findViewById(R.id.xiaoxi)).setText("晚间策略已发布");
		assertTrue(complete(add, wx));
		// reopened on 是, the message is emptied
		wx = opened(add, R.id.layout_weixinxiaoxi, DialogDanXuanWeiXinXiaoXiActivity.class);
		((EditText) wx.findViewById(R.id.xiaoxi)).setText("");
		assertFalse(complete(add, wx));
		assertEquals("请填写消息内容", toast());
	}
}
