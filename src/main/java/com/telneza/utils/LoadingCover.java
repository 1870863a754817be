/*
 * Shows or hides a loading overlay that already exists in an activity's layout, found by its id.
 */
package com.telneza.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.R;

public class LoadingCover {
	public static void hideCover(Activity activity, int coverLayoutId) {
		// A null activity is ignored; INVISIBLE hides the cover but keeps its space in the layout.
		if (activity != null) {
			View coverLayout = activity.findViewById(coverLayoutId);
			coverLayout.setVisibility(View.INVISIBLE);
		}
	}
	public static void showLoadingCover(Activity activity, int coverLayoutId, String text, Bitmap image) {
		// Null text falls back to a default loading message; the spinner animation is attached
		// before the cover turns visible.
		if (text == null) {
			text = "拼命加载中...";
		}
		View coverLayout = activity.findViewById(coverLayoutId);
		ImageView loadingImage = (ImageView) coverLayout.findViewById(R.id.watting_cover_layout_imageView);
		loadingImage.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.waitting_loading_rotate));
		TextView loadingText = (TextView) coverLayout.findViewById(R.id.watting_cover_layout_textView);
		loadingText.setText(text);
		coverLayout.setVisibility(View.VISIBLE);
	}
}
