/*
 * Robolectric test that walks the app's opening screens: it resolves the launcher activity, builds
 * it, waits for the next activity the app starts, then repeats with that intent. Each screen is
 * printed as its class name and visible texts and saved as a PNG under target/screens. The walk
 * ends when a screen opens nothing in time, when the next intent has no component, after
 * MAX_SCREENS screens, or with a failure when a class cannot be loaded.
 */
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (mvn -q test -Dtest=AppStart): launches the manifest's launcher activity against the
 * backend stand-in as a phone does, follows each activity the app starts, prints each screen's
 * class and visible texts and writes its screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends WithBackend {
	private static final int MAX_SCREENS = 10;
	/** how long a screen may take to open the next one */
	private static final long SCREEN_WAIT_MS = 8000;
	/**
	 * Overall time budget; each wait is capped by what remains of it, so later screens get less
	 * time once most is spent.
	 */
	private static final long TOTAL_MS = 120000;

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
		if (launchers.isEmpty()) {
			fail("the manifest names no launcher activity");
		}
		// The first launcher match is used when the manifest declares several.
		intent.setClassName(app, launchers.get(0).activityInfo.name);
		File dir = new File(System.getProperty("basedir", "."), "target/screens");
		dir.mkdirs();
		long end = System.currentTimeMillis() + TOTAL_MS;
		ActivityController<? extends Activity> previous = null;
		for (int n = 1; n <= MAX_SCREENS; n++) {
			String name = intent.getComponent().getClassName();
			Class<? extends Activity> screen;
			try {
				screen = Class.forName(name).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				System.out.println("[" + n + "] " + name + " is not built yet");
				fail(name + " is not built yet");
				return;
			}
			if (previous != null) {
				// Pauses the old screen before the new one is created and stops it after, the
				// order a device follows when one activity starts another.
				previous.pause();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			if (previous != null) {
				previous.stop();
			}
			Activity activity = controller.get();
			Intent[] next = new Intent[1];
			// Waits the smaller of SCREEN_WAIT_MS and the time left, e.g. 3000 ms when only 3
			// seconds of the total remain; the one-slot array lets the lambda hand the started
			// intent out.
			boolean opened = Wait.within(Math.min(SCREEN_WAIT_MS, end - System.currentTimeMillis()),
					() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
			// Shown before the checks below so the last screen reached is also printed and
			// captured.
			show(n, activity, dir);
			if (!opened) {
				System.out.println("The app stays on " + name);
				return;
			}
			// An intent with no component names no class in the app to build, so the walk ends
			// here.
			if (next[0].getComponent() == null) {
				System.out.println("The app leaves for " + next[0]);
				return;
			}
			intent = next[0];
			previous = controller;
		}
		System.out.println("Stopped after " + MAX_SCREENS + " screens");
	}

	/** prints the screen's class and visible texts and writes its screenshot */
	private static void show(int n, Activity activity, File dir) throws Exception {
		View decor = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<>();
		texts(decor, texts);
		System.out.println("[" + n + "] " + activity.getClass().getName() + ": " + String.join(" | ", texts));
		// A decor view with no size cannot back a bitmap, so such screens are only printed.
		if (decor.getWidth() > 0 && decor.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			File file = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("    screenshot " + file);
		}
	}

	private static void texts(View view, List<String> texts) {
		// A hidden view is skipped with all its children, so texts in gone or invisible containers
		// are not listed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() == 0) {
				// An empty field falls back to its hint, so an empty input still shows its prompt.
				text = ((TextView) view).getHint();
			}
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
