/*
 * Resizes the view's layout to follow its bitmap's aspect ratio at draw time. On each draw it
 * copies the BitmapDrawable's bitmap and keeps the longer side at the view's first nonzero width
 * or height. It derives the other side with the same scale and falls back to the view's current
 * size on any side that exceeds the screen. The result is written into the layout params before
 * the normal ImageView drawing runs; other drawable types are drawn unchanged.
 */
package com.common.common.wediget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.common.utils.CommonUtil;

public class AdaptiveImageView extends ImageView {
    /**
     * Screen size in pixels, read once at construction and used in onDraw as the upper bound for
     * the fitted size.
     */
    private int screenWidth;
    private int screenHeight;
    private int screenScale;

    public AdaptiveImageView(Context context) {
        super(context);
        this.screenWidth = CommonUtil.getScreenWidth(context);
        this.screenHeight = CommonUtil.getScreenHeight(context);
        this.screenScale = this.screenWidth / this.screenHeight;
    }

    public AdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.screenWidth = CommonUtil.getScreenWidth(context);
        this.screenHeight = CommonUtil.getScreenHeight(context);
        this.screenScale = this.screenWidth / this.screenHeight;
    }

    public AdaptiveImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.screenWidth = CommonUtil.getScreenWidth(context);
        this.screenHeight = CommonUtil.getScreenHeight(context);
        this.screenScale = this.screenWidth / this.screenHeight;
    }

    /**
     * Target size kept across draws: seeded from the first nonzero view size, then overwritten by
     * each fit, so later draws start from the last computed size rather than the original one.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    private float scale = 0f;

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        measure(0, 0);

        // Nine-patch, colour and any other drawables that are not a BitmapDrawable are drawn
        // without resizing.
        if (!(drawable instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);

        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }

        if (defaultWidth == 0) {
            defaultWidth = getWidth();
        }

        if (defaultHeight == 0) {
            defaultHeight = getHeight();
        }

        // Fit the longer side of the bitmap and scale the other side proportionally
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Example: a 600x400 bitmap in a view 300 wide gives scale 0.5 and height 200.
            int set_with = defaultWidth;
            scale = (float) set_with / (float) bitmap.getWidth();

            int set_h = Math.round(bitmap.getHeight() * scale);

            defaultHeight = set_h;

        } else {
            // Portrait or square bitmaps keep the height and derive the width, e.g. 400x800 in a
            // view 400 high gives scale 0.5 and width 200.
            int set_h = defaultHeight;
            scale = (float) set_h / (float) bitmap.getHeight();

            int set_w = Math.round(bitmap.getWidth() * scale);

            defaultWidth = set_w;
        }

        // If the fitted width passes the screen width, it is reset to the view's current width and
        // the height is rederived; the height check below can still override this.
        if (screenWidth < defaultWidth) {
            defaultWidth = getWidth();
            scale = (float) defaultWidth / (float) (bitmap.getWidth());

            int set_h = Math.round(bitmap.getHeight() * scale);
            defaultHeight = set_h;

        }

        // Same fallback for height; running after the width check means height wins when both
        // sides exceed the screen.
        if (screenHeight < defaultHeight) {
            defaultHeight = getHeight();
            scale = (float) defaultHeight / (float) (bitmap.getHeight());

            int set_w = Math.round(bitmap.getWidth() * scale);
            defaultWidth = set_w;
        }

        // Set only when the size changes, so a draw at the fitted size requests no new layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.width != defaultWidth || params.height != defaultHeight) {
            params.width = defaultWidth;
            params.height = defaultHeight;
            setLayoutParams(params);
        }
        super.onDraw(canvas);
    }
}
