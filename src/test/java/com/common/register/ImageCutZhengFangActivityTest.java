/*
 * Writes a 300×200 PNG to disk, opens ImageCutZhengFangActivity on it with an output file name,
 * presses the cut button and inspects the result. The picture is red outside a centred 200×200
 * blue square, so a centred square crop is blue at both edges, while one shifted sideways picks up
 * red. Both outputs are checked: the bytes in the result intent and the file saved under
 * ApiClient.DIR_IMAGE_CAMERA.
 */
package com.common.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.common.common.http.ApiClient;
import com.common.jiepanxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A8: the crop screen cuts the picture square and hands it back to its caller (bytes in "bitmap",
 * the saved file in "imagepath"). NATIVE graphics, as the start draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCutZhengFangActivityTest {

	@Test
	public void cropsSquareAndReturnsIt() throws Exception {
		// a 300×200 picture: red on its left and right 50 px, blue in the centred square
		Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		// x runs from 50 to 249, the 200 columns of the centred square, since (300 - 200) / 2 = 50
		// on each side.
		for (int x = 50; x < 250; x++) {
			for (int y = 0; y < 200; y++) {
				picture.setPixel(x, y, Color.BLUE);
			}
		}
		File source = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(source)) {
			// PNG is lossless, so the colours survive the round trip to disk.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		Intent intent = new Intent().putExtra("imagepath", source.getPath()).putExtra("filename", "head.jpg");
		ActivityController<ImageCutZhengFangActivity> controller =
				Robolectric.buildActivity(ImageCutZhengFangActivity.class, intent).setup();
		ImageCutZhengFangActivity activity = controller.get();
		activity.findViewById(R.id.btn_cut).performClick();

		// The cut completes within the click: the activity is already finishing with RESULT_OK.
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		byte[] bytes = result.getByteArrayExtra("bitmap");
		Bitmap cut = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertEquals(200, cut.getWidth());
		assertEquals(200, cut.getHeight());
		// Columns 5 and 195 lie 5 px inside each edge of the 200 px crop; they would be red if the
		// crop were shifted by more than 5 px.
		assertBlue(cut.getPixel(5, 100));
		assertBlue(cut.getPixel(195, 100));

		// The saved path is the camera directory followed by the filename extra.
		assertEquals(ApiClient.DIR_IMAGE_CAMERA + "head.jpg", result.getStringExtra("imagepath"));
		Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("imagepath"));
		assertEquals(200, saved.getWidth());
		assertBlue(saved.getPixel(100, 100));
	}

	private static void assertBlue(int pixel) {
		// Checks a range rather than exact Color.BLUE, so a re-encoded image still passes; the
		// pixel's hex form is the failure message.
		assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 60);
	}
}
