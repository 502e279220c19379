/*
 * Two-pane slide-out layout driven by a ViewDragHelper: only the content child moves, kept between
 * 0 and range, while the menu stays at the left. Each position change updates mainLeft, which
 * onLayout reuses, and dispatchDragEvent reports progress and flips isOpen only at the two ends.
 * Release, open and close start a settle that the settle runnable advances frame by frame.
 */
package com.common.main.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子 View 是左侧菜单，第二个是内容。内容向右拖开露出菜单，松手后停在打开或关闭；
 * 打开时点一下内容即关闭。
 */
public class DragLayout extends FrameLayout {
	private ViewDragHelper dragHelper;
	private View vg_left;
	private View vg_main;
	/** 内容打开时右移的距离 */
	private int range;
	/**
	 * Current left edge of the content; onLayout places it here so a relayout does not snap it
	 * back to 0.
	 */
	private int mainLeft;
	private boolean isOpen;
	/** 这次按下时菜单已全开：不拖动就松手算点击，关闭 */
	private boolean downOnOpen;
	private DragListener dragListener;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == vg_main;
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				// A value above zero lets the helper start horizontal drags on the content even
				// when the touch lands on clickable children.
				return range;
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				// Clamps to 0..range; with range 648, a drag to 700 stops at 648 and one to -20
				// stops at 0.
				return Math.max(0, Math.min(left, range));
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				// Any rightward fling opens and any leftward one closes; with no velocity the
				// midpoint decides, e.g. range 648 opens when released past 324.
				boolean open = xvel > 0 || (xvel == 0 && mainLeft > range / 2);
				if (dragHelper.settleCapturedViewAt(open ? range : 0, 0)) {
					ViewCompat.postOnAnimation(DragLayout.this, settle);
				}
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				mainLeft = left;
				dispatchDragEvent();
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		vg_left = getChildAt(0);
		// Needs at least two children; with fewer, getChildAt returns null and onLayout fails.
		vg_main = getChildAt(1);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// For a 1080-pixel-wide layout the content opens 648 pixels right; when already open it is
		// moved to the new range so it stays fully open.
		range = (int) (w * 0.6f);
		if (isOpen) {
			mainLeft = range;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		vg_left.layout(0, 0, vg_left.getMeasuredWidth(), vg_left.getMeasuredHeight());
		vg_main.layout(mainLeft, 0, mainLeft + vg_main.getMeasuredWidth(), vg_main.getMeasuredHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downOnOpen = isOpen && mainLeft == range;
		}
		// 打开时内容上的触摸都归本控件：拖回或点一下关闭，不传给内容里的按钮
		if (isOpen && isOnMain(ev)) {
			// Still fed to the helper so it can track this gesture and drag the content back, even
			// though the event is taken unconditionally.
			dragHelper.shouldInterceptTouchEvent(ev);
			return true;
		}
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		dragHelper.processTouchEvent(e);
		// Closes only on a tap: the press began with the menu fully open, the content is still
		// fully open, and the finger lifts over the content.
		if (e.getAction() == MotionEvent.ACTION_UP && downOnOpen && mainLeft == range && isOnMain(e)) {
			close();
		}
		return true;
	}

	private boolean isOnMain(MotionEvent ev) {
		return ev.getX() >= mainLeft;
	}

	/** 松手或 open/close 之后逐帧滑到位 */
	private final Runnable settle = new Runnable() {
		public void run() {
			if (dragHelper.continueSettling(true)) {
				ViewCompat.postOnAnimation(DragLayout.this, this);
			}
		}
	};

	private void dispatchDragEvent() {
		if (dragListener != null) {
			// Reports progress as a fraction, e.g. 324 of 648 gives 0.5; range 0 before the first
			// size pass reports 0 rather than dividing by zero.
			dragListener.onDrag(range == 0 ? 0 : mainLeft / (float) range);
		}
		if (!isOpen && mainLeft == range) {
			isOpen = true;
			if (dragListener != null) {
				dragListener.onOpen();
			}
		} else if (isOpen && mainLeft == 0) {
			isOpen = false;
			if (dragListener != null) {
				dragListener.onClose();
			}
		}
	}

	/** 打开菜单（内容滑到右边） */
	public void open() {
		if (dragHelper.smoothSlideViewTo(vg_main, range, 0)) {
			ViewCompat.postOnAnimation(this, settle);
		}
	}

	/** 关闭菜单（内容滑回原位） */
	public void close() {
		if (dragHelper.smoothSlideViewTo(vg_main, 0, 0)) {
			ViewCompat.postOnAnimation(this, settle);
		}
	}

	public void setDragListener(DragListener dragListener) {
		this.dragListener = dragListener;
	}

	public interface DragListener {
		void onOpen();

		void onDrag(float percent);

		void onClose();
	}
}
