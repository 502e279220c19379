/*
 * Draws the image clipped to the largest circle centred in the view, so any image shows as a disc.
 */
package com.common.common.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片按控件内切圆裁剪后绘制。
 */
public class CircularImage extends ImageView {
	private Path circle = new Path();

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For a 100x60 view the radius is 30, centred at (50, 30).
		float r = Math.min(getWidth(), getHeight()) / 2f;
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
		// Saving and restoring limits the clip to the image, not to anything drawn later on this
		// canvas.
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
	}
}
