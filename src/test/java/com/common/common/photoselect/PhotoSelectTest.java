package com.common.common.photoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.common.common.potodetail.PhotoDetailActivity;
import com.common.common.potodetail.entity.PhotoDetail;
import com.common.jiepanxia.R;
import com.common.testutil.Wait;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * O3: the camera photo screen shows the photo of "path"; the viewer pages through "photos" from
 * "position".
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** a w×h JPEG on disk, as the camera or the album leaves it */
	private String photo(String name, int w, int h) throws Exception {
		File file = folder.newFile(name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file.getPath();
	}

	@Test
	public void cameraPhotoIsShown() throws Exception {
		Intent intent = new Intent().putExtra("path", photo("camera.jpg", 40, 30));
		Activity activity = Robolectric.buildActivity(OperateCameraPhoto.class, intent).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
		assertEquals("上传", ((OperateCameraPhoto) activity).upload.getText().toString());
	}

	@Test
	public void viewerPagesFromPositionAndClosesOnDoubleTap() throws Exception {
		// 图片由主界面初始化的 ImageLoader 加载
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
		ArrayList<PhotoDetail> photos = new ArrayList<PhotoDetail>();
		for (int i = 1; i <= 3; i++) {
			PhotoDetail p = new PhotoDetail();
			p.setImagepath("file://" + photo(i + ".jpg", 20 * i, 20));
			photos.add(p);
		}
		Intent intent = new Intent().putExtra("photos", photos).putExtra("position", 1);
		PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		final ImageView second = (ImageView) pager.findViewWithTag(photos.get(1).getImagepath());
		Wait.until(() -> second.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth() == 40);
		pager.setCurrentItem(2);
		assertEquals(2, pager.getCurrentItem());

		second.performClick();
		second.performClick();
		assertTrue(activity.isFinishing());
	}
}
