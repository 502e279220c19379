package com.common.common.photoselect.util;

import android.widget.ImageView;

import com.common.common.utils.CallbackImpl_Image;

/**
 * AsyncImageLoader 的回调，与 CallbackImpl_Image 同一做法：view 的 tag 仍是该路径时才显示。
 */
public class CallbackImpl extends CallbackImpl_Image implements AsyncImageLoader.ImageCallback {

	/**
	 * Adds no behaviour; it only lets the base callback serve as an
	 * AsyncImageLoader.ImageCallback.
	 */
	public CallbackImpl(ImageView imageView) {
		super(imageView);
	}
}
