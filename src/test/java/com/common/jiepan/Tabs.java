package com.common.jiepan;

import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the 解盘 / 喊单 tests share: a tab hosted in a plain FragmentActivity (as in a main's
 * content), the session LoginActivity stores, rows of a list and clicks on shown texts.
 */
public final class Tabs {

	/**
	 * the fragment added to a started FragmentActivity, its onCreateView run; images load as in the
	 * mains; the window in touch mode as a phone's (a ListView then selects no row)
	 */
	public static <F extends Fragment> F host(F fragment) {
		return host(Robolectric.buildActivity(FragmentActivity.class), fragment);
	}

	/** as host(fragment), in the activity of this controller, which a test may stop and start */
	public static <F extends Fragment> F host(ActivityController<FragmentActivity> controller, F fragment) {
		// This is set before setup, so the activity's window starts in touch mode.
		ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
		FragmentActivity host = controller.setup().get();
		// The loader is process-wide and is initialised once for all tests.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(host));
		}
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// commit only queues the add; running it now gives the fragment its view before it is
		// returned.
		host.getSupportFragmentManager().executePendingTransactions();
		return fragment;
	}

	/** signs in by phone and keeps the session and user as LoginActivity and HttpLogin do */
	public static User signIn(AppContext app, String mphone, String pwd) throws Exception {
		User user = LoginApiClient.login(app, mphone, pwd);
		// A refused login fails the test here rather than at a later screen.
		assertTrue(user.getSuccess());
		UserUtils.setUser(app, user);
		CommentUtils.setUserid(app, user.getId());
		CommentUtils.setIslogin(app, "true");
		return user;
	}

	public static void signOut(AppContext app) {
		// An empty user id together with "false" is what the tests treat as signed out.
		CommentUtils.setUserid(app, "");
		CommentUtils.setIslogin(app, "false");
	}

	/** the list's data items of this type (header and footer left out) */
	public static <T> List<T> items(ListView list, Class<T> type) {
		List<T> items = new ArrayList<T>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Header and footer entries are not of the type, so positions in the result count data
			// items only.
			if (type.isInstance(item)) {
				items.add(type.cast(item));
			}
		}
		return items;
	}

	/** the row the list's adapter makes for data item position */
	public static View row(ListView list, int position) {
		// A null convertView makes a fresh row for the item, not the one on screen, so callers
		// fetch the row again after a change.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** clicks the nearest clickable view holding the TextView that shows this text */
	public static void clickText(View root, String text) {
		View view = find(root, text);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static View find(View view, String text) {
		// The search is depth-first, and the first TextView with this exact text wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
