/*
 * Custom view that draws rates as a polyline over evenly spaced names. onDraw parses each syl
 * through rate and finds a range that always includes 0. It maps values to pixels with one scale,
 * then draws the axis, the zero line and the end labels. For each item it also draws a name, a
 * circle and a path segment. The list is held by reference and read again on every draw.
 */
package com.common.jiepanshicenter.zhexiantu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.common.jiepanshicenter.domain.Sylcategory;

import java.util.List;

/**
 * 收益率折线图：横轴按顺序排各项名称，纵轴是收益率（%），标出最大、最小值，0 处画一条基线。
 */
public class LineChart02View extends View {
	private List<Sylcategory> list;
	private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineChart02View(Context context, List<Sylcategory> list) {
		super(context);
		this.list = list;
		// Stroke widths and text size are given in dp and multiplied by the display density.
		float density = getResources().getDisplayMetrics().density;
		linePaint.setColor(Color.rgb(0xD4, 0x37, 0x2C));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2 * density);
		axisPaint.setColor(Color.LTGRAY);
		axisPaint.setStrokeWidth(density);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextSize(10 * density);
	}

	/** syl 为 "12.5%" 或 "12.5" 都读作 12.5，读不出的当 0 */
	private static float rate(Sylcategory s) {
		try {
			// Catching Exception also turns a null syl into 0, because the NullPointerException is
			// caught too.
			return Float.parseFloat(s.getSyl().replace("%", "").trim());
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = list.size();
		if (n == 0) {
			return;
		}
		// Starting both at 0 keeps 0 inside the range: rates 5 and 12 give min 0 and max 12, so
		// the zero line sits at the bottom.
		float max = 0, min = 0;
		for (Sylcategory s : list) {
			max = Math.max(max, rate(s));
			min = Math.min(min, rate(s));
		}
		// Since max >= 0 >= min, they are equal only when every rate is 0; widening to 1 keeps the
		// scale from dividing by zero.
		if (max == min) {
			max = min + 1;
		}
		float textH = textPaint.getTextSize();
		// The left margin fits the widest expected label plus half a text height, and right
		// mirrors it so the plot stays centred.
		float left = textPaint.measureText("-000.0%") + textH / 2;
		float top = textH;
		float right = getWidth() - left;
		float bottom = getHeight() - textH * 2;
		// Example: height 300, text height 20, min -5 and max 15 give top 20, bottom 260, scale
		// 240 / 20 = 12 px per percent, and zeroY = 260 - 5 * 12 = 200.
		float scale = (bottom - top) / (max - min);

		// 纵轴、0 基线和最大、最小值
		canvas.drawLine(left, top, left, bottom, axisPaint);
		float zeroY = bottom - (0 - min) * scale;
		canvas.drawLine(left, zeroY, right, zeroY, axisPaint);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(format(max), left - textH / 4, top + textH / 2, textPaint);
		canvas.drawText(format(min), left - textH / 4, bottom, textPaint);
		// When min is 0, the bottom label already reads 0.0%, so a separate 0% label would overlap
		// it.
		if (min != 0) {
			canvas.drawText("0%", left - textH / 4, zeroY + textH / 2, textPaint);
		}

		// 折线、点，点下方写名称
		float stepX = n > 1 ? (right - left) / (n - 1) : 0;
		Path path = new Path();
		textPaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < n; i++) {
			// A single item has no spacing and is drawn at the horizontal centre.
			float x = n > 1 ? left + stepX * i : (left + right) / 2;
			String name = list.get(i).getCategoryName();
			canvas.drawText(name == null ? "" : name, x, getHeight() - textH / 2, textPaint);
			float y = bottom - (rate(list.get(i)) - min) * scale;
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
			// Circle radius is 1.5 times the line width, drawn with the same stroke paint.
			canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
		}
		canvas.drawPath(path, linePaint);
	}

	private static String format(float v) {
		return String.format("%.1f%%", v);
	}
}
