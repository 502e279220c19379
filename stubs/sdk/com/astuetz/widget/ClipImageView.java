/* Stand-in for the ClipImageView widget (com.astuetz.widget): an ImageView that shows a picture
 * scaled to cover a square frame, the largest square that fits the view, centred, and outlines that
 * frame; clip() returns the part of the picture inside the frame. */
package com.astuetz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClipImageView extends ImageView {
	private final Paint framePaint = new Paint();

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		framePaint.setStrokeWidth(2);
	}

	/** The square frame: the largest square that fits the view, centred. */
	private RectF frame() {
		int w = getWidth(), h = getHeight();
		float side = Math.min(w, h);
		return new RectF((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
	}

	/** Scales the picture to cover the frame and centres it there. */
	private void fitToFrame() {
		Drawable d = getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		RectF frame = frame();
		float scale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		m.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2,
				frame.centerY() - d.getIntrinsicHeight() * scale / 2);
		setImageMatrix(m);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitToFrame();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitToFrame();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(frame(), framePaint);
	}

	/**
	 * The picture inside the frame, at the picture's own resolution; null without a picture. The
	 * picture covers the frame and is centred on it, so the frame maps back to the picture's centred
	 * square.
	 */
	public Bitmap clip() {
		Drawable d = getDrawable();
		if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) {
			return null;
		}
		Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
	}
}
