/*
 * Checks the analyst profile screen and its article detail against the backend. open() starts the
 * screen with a jpid extra and waits until both the name and the article list are filled, since
 * they load separately. The follow test toggles the guanzhu button twice and checks the backend's
 * follow records and count after each toggle. The retry test makes the first article request fail,
 * to check that retrying adds tag rows and the chart only once.
 */
package com.common.jiepanshicenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.backend.Backend;
import com.common.backend.JpsCenterApi;
import com.common.jiepanshicenter.zhexiantu.LineChart02View;
import com.common.jiepanxia.R;
import com.common.testutil.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C1: an analyst's profile (figures, yield chart, tags, articles), follow and unfollow; an article
 * opens its detail with the articles of its room.
 */
@RunWith(RobolectricTestRunner.class)
public class JiePanShiCenterActivityTest extends AnalystTestBase {

	private JiePanShiCenterActivity open(String jpid) {
		Intent intent = new Intent().putExtra("jpid", jpid);
		JiePanShiCenterActivity activity = Robolectric.buildActivity(JiePanShiCenterActivity.class, intent).setup().get();
		// Both conditions are needed: the name alone can show before the articles arrive.
		Wait.until(() -> text(activity, R.id.jpName).length() > 0 && activity.newsList.size() > 0);
		return activity;
	}

	@Test
	public void showsTheProfileAndFollowsAndUnfollows() {
		JiePanShiCenterActivity activity = open("101");
		assertEquals("银河老张", text(activity, R.id.jpName));
		assertEquals("黄金T+D短线交易员", text(activity, R.id.jpintroduce));
		assertEquals("22.00%", text(activity, R.id.rateNum));
		assertEquals("5.10%", text(activity, R.id.rateM));
		assertEquals("1人已经关注", text(activity, R.id.followNum));
		// The yield chart is built in code and added as the first child of layout_zhexiantu.
		assertTrue(((ViewGroup) activity.findViewById(R.id.layout_zhexiantu)).getChildAt(0) instanceof LineChart02View);
		// Tag rows are added to layout_content; child 1 of the first row is the second tag.
		ViewGroup tags = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.layout_content)).getChildAt(0);
		assertEquals("沪金", ((TextView) tags.getChildAt(1).findViewById(R.id.name)).getText().toString());

		assertEquals("关注+", text(activity, R.id.guanzhu));
		activity.findViewById(R.id.guanzhu).performClick();
		Wait.until(() -> text(activity, R.id.guanzhu).equals("取消关注"));
		assertTrue(JpsCenterApi.followed(user("1")).contains("101"));
		// A freshly opened screen reads the count back from the backend: 1 before following and 2
		// after.
		assertEquals("2人已经关注", text(open("101"), R.id.followNum));

		activity.findViewById(R.id.guanzhu).performClick();
		Wait.until(() -> text(activity, R.id.guanzhu).equals("关注+"));
		// Unfollowing brings the backend's count back to the 1 shown at first.
		assertEquals(1, JpsCenterApi.of(backend).followNum("101"));
	}

	@Test
	public void aRetryAfterTheArticlesFailedShowsTheTagsAndTheChartOnce() throws Exception {
		String path = Backend.APP + "member/jpArticleList.do";
		// The real handler is kept so the route can fall back to it. getAndSet returns false on
		// the first call, which fails with 系统繁忙, and true on every later call, which answers
		// normally.
		Backend.Handler articles = backend.handler(path);
		AtomicBoolean failed = new AtomicBoolean();
		backend.route(path, r -> failed.getAndSet(true) ? articles.handle(r) : Backend.fail("系统繁忙"));
		Intent intent = new Intent().putExtra("jpid", "101");
		JiePanShiCenterActivity activity = Robolectric.buildActivity(JiePanShiCenterActivity.class, intent).setup().get();
		Wait.until(() -> activity.module_prompt_loading_error.getVisibility() == View.VISIBLE);

		activity.module_prompt_loading_error.performClick();
		Wait.until(() -> activity.newsList.size() > 0);
		// two tags, one row
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_content)).getChildCount());
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_zhexiantu)).getChildCount());
	}

	@Test
	public void anArticleOpensWithTheArticlesOfItsRoom() {
		JiePanShiCenterActivity activity = open("1");
		ListView list = activity.listview;
		// Analyst 1's list holds three articles, and clicking the first must start the detail with
		// id 3.
		assertEquals(3, list.getCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("3", intent.getStringExtra("id"));

		JpNewsDetailActivity detail = Robolectric.buildActivity(JpNewsDetailActivity.class, intent).setup().get();
		// The detail loads the room's articles itself; exactly one arrives for this room.
		Wait.until(() -> detail.newsList.size() == 1);
		assertEquals("白银T+D：等待突破信号", text(detail, R.id.titles));
		assertEquals("白银T+D在窄幅区间运行，等待放量突破再介入。", text(detail, R.id.content).trim());
	}
}
