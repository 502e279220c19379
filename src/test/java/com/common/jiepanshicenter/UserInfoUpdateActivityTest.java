/*
 * Opens the profile editor, checks it is filled from user 1, saves new values and waits for the
 * screen to finish. The change is then checked on both sides: the backend's user record through
 * user("1") and the locally stored user through UserUtils.
 */
package com.common.jiepanshicenter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.common.jiepanxia.R;
import com.common.login.utils.UserUtils;
import com.common.testutil.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C6: the analyst edits nickname and email; the server record and the stored user change. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoUpdateActivityTest extends AnalystTestBase {

	@Test
	public void savesNicknameAndEmail() {
		UserInfoUpdateActivity activity = Robolectric.buildActivity(UserInfoUpdateActivity.class).setup().get();
		EditText nick = (EditText) activity.findViewById(R.id.nick);
		EditText email = (EditText) activity.findViewById(R.id.email);
		assertEquals("金牛解盘", nick.getText().toString());
		assertEquals("jinniu@example.com", email.getText().toString());

		nick.setText("金牛老师");
		email.setText("teacher@example.com");
		activity.findViewById(R.id.save).performClick();
		// Saving goes through the backend, so the assertions wait until the screen has finished.
		Wait.until(activity::isFinishing);

		assertEquals("金牛老师", user("1").get("nick").getAsString());
		assertEquals("teacher@example.com", user("1").get("email").getAsString());
		assertEquals("金牛老师", UserUtils.getUser(app, "1").getNick());
		assertEquals("teacher@example.com", UserUtils.getUser(app, "1").getEmail());
	}
}
