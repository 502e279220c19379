/*
 * Supplies images for HTML text shown in a TextView, returning a 50x50 placeholder at once and
 * swapping in the downloaded picture later. getDrawable wraps the placeholder in a URLDrawable and
 * starts an ImageGetterAsyncTask for the source URL. The task fetches and decodes the image off
 * the UI thread and scales it to a fixed width with the aspect ratio kept. On the UI thread it
 * then swaps the image into the wrapper and re-sets the TextView's text so the view lays out
 * again. The TextView and the wrapper are held only weakly, so a pending download does not keep
 * them alive.
 */
package com.common.jiepan.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.common.common.utils.CommonUtil;
import com.common.jiepanxia.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class MyImageGetter implements Html.ImageGetter {
	Context mContext;
	WeakReference<TextView> mTextViewReference;
	int width;
	
	public MyImageGetter(Context context, TextView textView) {
		this.mContext = context.getApplicationContext();
		this.mTextViewReference = new WeakReference<>(textView);
		// Computed once per getter, so every image it loads shares this width; for example, a
		// 1080-pixel screen gives 880.
		width = CommonUtil.getScreenWidth(mContext) - 200;
	}
	@Override
	public Drawable getDrawable(String source) {
		URLDrawable urlDrawable = new URLDrawable(mContext);	    
		ImageGetterAsyncTask imageGetterAsyncTask = new ImageGetterAsyncTask(source,urlDrawable);
		// No arguments are passed because doInBackground reads the URL from mUrl.
		imageGetterAsyncTask.execute();		
		return urlDrawable;
	}

	
	public class URLDrawable extends BitmapDrawable {
			  protected Drawable drawable;
			  public URLDrawable(Context context) {
				  Rect rect = new Rect(0, 0, 50, 50);
				  setBounds(rect);
				  drawable = context.getResources().getDrawable(R.drawable.tpsm);
				  drawable.setBounds(rect);
			  }			 
			  @Override
			  public void draw(Canvas canvas) {
				  // Delegates to the inner drawable, which holds the placeholder resource until
				  // onPostExecute replaces it.
				  if (drawable != null) {
					  drawable.draw(canvas);
				  }
			  }		
	}
	
	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
		WeakReference<URLDrawable> mURLDrawableReference;
		String mUrl;
		public ImageGetterAsyncTask(String url,URLDrawable staticWrapper) {
			super();			
			this.mURLDrawableReference = new WeakReference<>(staticWrapper);		
			this.mUrl = url;
		}		 
		@Override
		protected Drawable doInBackground(String... params) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(mUrl);
				InputStream is = url.openStream();
				if (is != null) {
					try {
						drawable = Drawable.createFromStream(is, null);
					} finally {
						is.close();
					}
					// the response may not be a decodable image
					if (drawable != null) {
						// The product and quotient are int arithmetic, truncated before widening
						// to double; for example, 880 * 300 / 400 gives 660.
						double height = width * drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth();
						drawable.setBounds(0, 0, width, (int) height);
					}
				}				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			}	
			return drawable;
		}
		@Override
	   protected void onPostExecute(Drawable result) {	
			if (result != null) {
				if (mURLDrawableReference.get() != null) {
					// The wrapper's bounds must grow too, or the TextView keeps laying it out at
					// 50x50; they change here, on the thread that lays it out and draws it.
					mURLDrawableReference.get().setBounds(result.getBounds());
					mURLDrawableReference.get().drawable = result;
				}
				if (mTextViewReference.get() != null) {
					// Re-setting the current text makes the TextView measure the image spans
					// again, so the enlarged wrapper is drawn.
					mTextViewReference.get().setText(
							mTextViewReference.get().getText());
				}
			}
	   }
	}

}
