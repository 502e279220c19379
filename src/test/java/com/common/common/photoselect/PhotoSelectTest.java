/*
 * Covers the photo screens using JPEGs written to a temporary folder. OperateCameraPhoto shows the
 * file named by "path". PhotoDetailActivity pages a three-photo list from "position" and finishes
 * on a double tap. AsyncImageLoader ignores a null path. The album screens read MediaProvider,
 * registered under the "media" authority, group pictures by folder, and pass the chosen paths back
 * as "dataList" through both activities.
 */
package com.common.common.photoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.common.common.photoselect.util.AsyncImageLoader;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * O3: albums from the device's pictures, multi-select returns "dataList"; the camera photo screen shows the photo of "path"; the viewer pages through "photos" from
 * "position".
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {
	/**
	 * Each test gets a fresh folder, deleted after the test, so file names only need to be unique
	 * within one test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** a w×h JPEG on disk, as the camera or the album leaves it */
	private String photo(String name, int w, int h) throws Exception {
		File file = folder.newFile(name);
		FileOutputStream out = new FileOutputStream(file);
		// The blank ARGB_8888 bitmap is compressed as JPEG at quality 90. Only its width and
		// height matter to the tests.
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file.getPath();
	}

	@Test
	public void cameraPhotoIsShown() throws Exception {
		Intent intent = new Intent().putExtra("path", photo("camera.jpg", 40, 30));
		Activity activity = Robolectric.buildActivity(OperateCameraPhoto.class, intent).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
		// The shown bitmap keeps the file's 40×30 size, so the screen displays the photo at its
		// decoded size.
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
			// The widths are 20, 40 and 60, so each page's bitmap can be told apart by width; the
			// second is 40.
			p.setImagepath("file://" + photo(i + ".jpg", 20 * i, 20));
			photos.add(p);
		}
		// The position is zero-based, so 1 opens the second photo.
		Intent intent = new Intent().putExtra("photos", photos).putExtra("position", 1);
		PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// The page view is found by a tag equal to its image path, so each page must be tagged
		// that way.
		final ImageView second = (ImageView) pager.findViewWithTag(photos.get(1).getImagepath());
		// ImageLoader decodes off the main thread, so the test polls until the second page holds
		// its 40-pixel-wide bitmap.
		Wait.until(() -> second.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth() == 40);
		pager.setCurrentItem(2);
		assertEquals(2, pager.getCurrentItem());

		// Two clicks in a row on the page count as a double tap and close the viewer.
		second.performClick();
		second.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noPathLoadsNothing() {
		// The callback calls fail(), so any delivery for a null path fails the test. Idling the
		// main looper runs posted work, which also catches a callback that arrives late.
		new AsyncImageLoader(RuntimeEnvironment.getApplication()).loadDrawable(null, (bitmap, path) -> fail());
		ShadowLooper.idleMainLooper();
	}

	/** the device's media store: three pictures in two folders */
	public static class MediaProvider extends ContentProvider {
		/**
		 * The cursor is static so the test and the provider instance that Robolectric creates
		 * share the same rows.
		 */
		static final MatrixCursor IMAGES = new MatrixCursor(
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME });

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The same cursor is returned to every query, so it is rewound to before the first row
			// each time. Otherwise a second reader would start at the end.
			IMAGES.moveToPosition(-1);
			return IMAGES;
		}

		/**
		 * The album screens only query, so the other provider operations return null or zero.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void albumsFromTheDeviceReturnTheSelectedPictures() throws Exception {
		String a = photo("a.jpg", 30, 30), b = photo("b.jpg", 30, 30), c = photo("c.jpg", 30, 30);
		MediaProvider.IMAGES.addRow(new Object[] { a, "Camera" });
		MediaProvider.IMAGES.addRow(new Object[] { b, "Camera" });
		// Three pictures in two folders give two albums, and the Camera album lists 2.
		MediaProvider.IMAGES.addRow(new Object[] { c, "微信" });
		// The "media" authority is the one MediaStore content URIs use, so the album queries reach
		// MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// selectedDataList is static and shared across activities, so it is cleared before the
		// test to keep earlier selections out of the result.
		MainOperatePhotoActivity.selectedDataList.clear();

		SelectPhotoAlbumActivity albums = Robolectric.buildActivity(SelectPhotoAlbumActivity.class).setup().get();
		GridView grid = albums.albumGV;
		assertEquals(2, grid.getCount());
		TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.photoalbum_item_name);
		assertEquals("Camera(2)", first.getText().toString());
		grid.performItemClick(null, 0, 0);
		Intent open = shadowOf(albums).getNextStartedActivity();

		SelectPhotoAlbumDetailActivity detail = Robolectric.buildActivity(SelectPhotoAlbumDetailActivity.class, open).setup().get();
		detail.okButton.performClick();
		// Pressing OK with nothing selected shows the toast instead of returning a result. The
		// looper is idled so the posted toast is shown before it is read.
		ShadowLooper.idleMainLooper();
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
		GridView pictures = (GridView) detail.findViewById(R.id.myGrid);
		assertEquals(2, pictures.getCount());
		for (int i = 0; i < 2; i++) {
			// A fresh row is built for each position and its toggle clicked, selecting a and b in
			// order.
			pictures.getAdapter().getView(i, null, pictures).findViewById(R.id.toggle_button).performClick();
		}
		detail.okButton.performClick();
		Intent picked = shadowOf(detail).getResultIntent();
		assertEquals(Arrays.asList(a, b), picked.getStringArrayListExtra("dataList"));

		// Handing the detail screen's result back to the album screen makes it finish and pass the
		// same dataList on as its own result.
		shadowOf(albums).receiveResult(open, Activity.RESULT_OK, picked);
		assertTrue(albums.isFinishing());
		assertEquals(Arrays.asList(a, b), shadowOf(albums).getResultIntent().getStringArrayListExtra("dataList"));
	}
}
