/*
 * Tests the analyst's question inbox against the backend, switching the signed-in user with
 * CommentUtils.setUserid between asking and reading. The first test asks as user 2, answers
 * through AnswerActivity as user 1, and waits for the reload that the answer's broadcast triggers.
 * The second test holds the second-page request on a latch so a reload broadcast arrives while it
 * is pending. It then checks that the list ends on a first page of ten, with the late second page
 * not appended.
 */
package com.common.jiepanshicenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.backend.Backend;
import com.common.backend.JiePanApi;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepanshicenter.domain.XiaoZhiTiao;
import com.common.jiepanxia.R;
import com.common.login.utils.CommentUtils;
import com.common.testutil.Wait;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * C4: a user's question on the analyst's message reaches the analyst's inbox; answering it stores
 * the answer for the asker and the inbox reloads it as answered.
 */
@RunWith(RobolectricTestRunner.class)
public class JiePanShiXiaoZhiTiaoActivityTest extends AnalystTestBase {

	@Test
	public void answersAQuestionSoTheAskerSeesIt() throws Exception {
		// Asking as user 2 makes the stored asker 2; the signed-in user is then switched back to
		// 1, whose inbox is opened.
		CommentUtils.setUserid(app, "2");
		assertTrue(JiePanApiClient.askQuestion(app, "2", "1", "jp", "1680支撑如果跌破怎么办？").getSuccess());
		CommentUtils.setUserid(app, "1");

		JiePanShiXiaoZhiTiaoActivity inbox = Robolectric.buildActivity(JiePanShiXiaoZhiTiaoActivity.class).setup().get();
		ListView list = (ListView) inbox.findViewById(R.id.listview);
		// Footer views are subtracted because the list carries a loading footer; one data row
		// means only the new question is listed.
		Wait.until(() -> list.getCount() - list.getFooterViewsCount() == 1);
		// getView builds the row straight from the adapter, so its views can be checked without
		// laying the list out.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("小散", ((TextView) row.findViewById(R.id.nick)).getText().toString());
		assertEquals("1680支撑如果跌破怎么办？", ((TextView) row.findViewById(R.id.problemContent)).getText().toString());
		// An unanswered row hides layout_huida.
		assertEquals(View.GONE, row.findViewById(R.id.layout_huida).getVisibility());

		row.findViewById(R.id.answer).performClick();
		Intent intent = shadowOf(inbox).getNextStartedActivity();
		assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());
		AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();

		// an empty answer is refused on the screen
		answer.findViewById(R.id.sure).performClick();
		assertEquals("请输入回答内容", toast());
		assertFalse(answer.isFinishing());

		((EditText) answer.findViewById(R.id.content)).setText("跌破就止损离场，等企稳再进。");
		answer.findViewById(R.id.sure).performClick();
		Wait.until(answer::isFinishing);

		// The answer is stored on the question record, which keeps the asker's id 2.
		JsonObject question = JiePanApi.of(backend).questions.get(JiePanApi.of(backend).questions.size() - 1);
		assertEquals("2", question.get("userId").getAsString());
		assertEquals("跌破就止损离场，等企稳再进。", question.get("jiepanContert").getAsString());
		// the answer's broadcast reloads the inbox, the row now answered
		Wait.until(() -> list.getCount() - list.getFooterViewsCount() == 1 && "跌破就止损离场，等企稳再进。"
				.equals(((XiaoZhiTiao) list.getAdapter().getItem(0)).getJiepanContert()));
		View answered = list.getAdapter().getView(0, null, list);
		// Once answered, the row hides the answer button and shows the answering analyst's nick.
		assertEquals(View.GONE, answered.findViewById(R.id.answer).getVisibility());
		assertEquals("金牛解盘", ((TextView) answered.findViewById(R.id.jiepanshi)).getText().toString());
	}

	@Test
	public void aReloadWhileAPageIsLoadingStartsAgainFromTheFirstPage() throws Exception {
		// eleven questions to 银河老张 (101) on his message 2: a page of ten and one more
		CommentUtils.setUserid(app, "2");
		// Eleven questions make a full first page of ten and a second page of one.
		for (int i = 1; i <= 11; i++) {
			assertTrue(JiePanApiClient.askQuestion(app, "2", "2", "jp", "问题" + i).getSuccess());
		}
		CommentUtils.setUserid(app, "101");
		String path = Backend.APP + "member/jiepanquestionList.do";
		Backend.Handler questions = backend.handler(path);
		CountDownLatch broadcast = new CountDownLatch(1);
		// Requests for pageNo 2 block on the latch for up to ten seconds; requests for other pages
		// pass straight to the real handler.
		backend.route(path, r -> {
			if ("2".equals(r.param("pageNo"))) {
				broadcast.await(10, TimeUnit.SECONDS);
			}
			return questions.handle(r);
		});

		JiePanShiXiaoZhiTiaoActivity inbox = Robolectric.buildActivity(JiePanShiXiaoZhiTiaoActivity.class).setup().get();
		ListView list = (ListView) inbox.findViewById(R.id.listview);
		Wait.until(() -> list.getCount() - list.getFooterViewsCount() == 10);
		// scrolled to the end: the second page is asked for, and the reload arrives before it
		list.setSelection(list.getCount() - 1);
		Wait.until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		// Calling the scroll listener directly with SCROLL_STATE_IDLE at the last row triggers the
		// second-page request, which then blocks in the route.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The reload broadcast is sent while page 2 is held. idleMainLooper delivers it before the
		// latch is released.
		inbox.sendBroadcast(new Intent("BR_JIEPANSHI_XIAOZHITIAO").putExtra("msgTransfer", "true"));
		ShadowLooper.idleMainLooper();
		broadcast.countDown();
		// Ten rows at the end mean the reload replaced the list with page 1; eleven would mean the
		// late page 2 was appended to it.
		Wait.until(() -> list.getCount() - list.getFooterViewsCount() == 10);
	}
}
