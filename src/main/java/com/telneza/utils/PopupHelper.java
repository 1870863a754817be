package com.telneza.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;

/**
 * 弹出窗口助手
 */
public class PopupHelper {

	/**
	 * 显示的popup
	 *
	 * @param popup
	 *            创建弹出对象
	 * @param dimLayout
	 *            背景容器
	 * @param anchorView
	 *            显示的视图
	 */
	public static void showPopupDropDown(PopupWindow popup, View dimLayout,
                                         View anchorView) {
		if (popup != null && !popup.isShowing()) {
			popup.showAsDropDown(anchorView);
			// 优化背景
			dimLayout.setVisibility(View.VISIBLE);
			AlphaAnimation aa = new AlphaAnimation(0.f, 0.5f);
			aa.setDuration(300L);
			aa.setFillAfter(true);
			dimLayout.startAnimation(aa);
		}
	}

	/**
	 * 显示popup在窗口某个地方
	 *
	 * @param popup
	 *            创建的弹出对象
	 * @param dimLayout
	 *            背景容器
	 * @param anchorView
	 *            要显示的锚定视图
	 * @param gravity
	 *            重力
	 * @param x
	 *            坐标 x
	 * @param y
	 *            坐标 y
	 */
	public static void showPopupAtLocation(PopupWindow popup, View dimLayout,
                                           View anchorView, int gravity, int x, int y) {
		if (popup != null && !popup.isShowing()) {
			popup.showAtLocation(anchorView, gravity, x, y);
			dimLayout.setVisibility(View.VISIBLE);
			AlphaAnimation aa = new AlphaAnimation(0.f, 0.5f);
			aa.setDuration(300L);
			aa.setFillAfter(true);
			dimLayout.startAnimation(aa);
		}
	}

	/**
	 * 取消显示的popup
	 *
	 * @param popup
	 *            创造弹窗口
	 * @param dimLayout
	 *            背景容器
	 */
	public static void dismissPopup(PopupWindow popup, View dimLayout) {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			AlphaAnimation aa = new AlphaAnimation(0.5f, 0.f);
			aa.setDuration(300L);
			aa.setFillAfter(true);
			dimLayout.startAnimation(aa);
		}
	}
}
