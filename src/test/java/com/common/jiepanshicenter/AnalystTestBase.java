package com.common.jiepanshicenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.common.backend.Backend;
import com.common.common.app.AppContext;
import com.common.jiepanxia.R;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.testutil.WithBackend;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded analyst (id 1, 13800000001) signed in as LoginActivity leaves it: user id, login flag
 * and the user record stored on the device; the image loader set up as the main screen does. Also
 * drives the choice dialogs the posting screens open for a result.
 */
public abstract class AnalystTestBase extends WithBackend {
	protected AppContext app;

	@Before
	public void signInAnalyst() throws Exception {
		app = (AppContext) RuntimeEnvironment.getApplication();
		// The login result is not checked here; a refusal shows up later as an unknown user.
		User user = LoginApiClient.login(app, "13800000001", "jiepan123");
		CommentUtils.setUserid(app, user.getId());
		CommentUtils.setIslogin(app, "true");
		UserUtils.setUser(app, user);
		// as the main screen (MainCenterActivity) does before any of these screens opens
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		}
	}

	/** leaves the device signed out for the next test */
	@After
	public void signOut() {
		CommentUtils.setUserid(app, "");
		CommentUtils.setIslogin(app, "false");
	}

	/** taps the row that opens a choice dialog and returns the dialog as it opens, on the host's current choice */
	protected static <T extends Activity> T opened(Activity host, int rowId, Class<T> dialogClass) {
		host.findViewById(rowId).performClick();
		// This peeks and does not consume the request, so complete() can take it and send the
		// result back.
		Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(dialogClass, intent).setup().get();
	}

	/**
	 * Taps the row that opens a choice dialog, taps the dialog's entry at index and returns the
	 * dialog (not yet completed).
	 */
	protected static <T extends Activity> T choose(Activity host, int rowId, Class<T> dialogClass, int index) {
		T dialog = opened(host, rowId, dialogClass);
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		// A fresh row stands in as the clicked view, and position and id are both the index.
		list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
		return dialog;
	}

	/** taps the dialog's 完成; when it closes, its result goes back to the host as the system would */
	protected static boolean complete(Activity host, Activity dialog) {
		dialog.findViewById(R.id.wancheng).performClick();
		// A dialog that refuses the choice stays open, and no result reaches the host.
		if (!dialog.isFinishing()) {
			return false;
		}
		ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
		// This delivers the dialog's code and data to the host's onActivityResult.
		shadowOf(host).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		return true;
	}

	/** the latest toast, once the app's message handler has shown it */
	protected static String toast() {
		// The app shows its toasts from a main-looper handler, so idling is needed before reading
		// them.
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static JsonObject user(String id) {
		// This reads the shared backend's record, so changes made by the app show up here.
		return backend.userBy("id", id);
	}
}
