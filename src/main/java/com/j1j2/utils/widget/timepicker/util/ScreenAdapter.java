/*
 * Scales views from a 1080 by 1800 pixel design size to the real screen. The static initializer
 * fills scaleWidth, scaleHeight, scale, density and rotation from the application's display
 * metrics. adapt and the scale methods then multiply layout sizes, padding, margins and text size
 * by these factors. Each call multiplies the view's current values, so adapting the same view
 * twice compounds the scaling.
 */
package com.j1j2.utils.widget.timepicker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.j1j2.priverix.MainApplication;

/**
 * @description 屏幕适配
 */

public class ScreenAdapter {

    /**
     * Display rotation code from Display.getRotation. It is set at class load and whenever
     * computeWindowRotation is called.
     */
    public static int rotation;

    private static final String TAG = ScreenAdapter.class.getSimpleName();

    public static float scaleWidth;//宽度缩放比例
    public static float scaleHeight;//高度缩放比例
    public static float scale;//缩放比例
    private static float density = 1.0F;

    static {
        // If the metrics report zero width or height, the scale fields stay 0.0. scalePx then
        // returns 0, and padding, margins and text size become 0.
        computeScale();
        computeDensity();
        computeWindowRotation();
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = MainApplication.getInstance().getResources().getDisplayMetrics();
        if (dm != null) {
            return dm.widthPixels; //返回屏幕宽度
        }
        return 0;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = MainApplication.getInstance().getResources().getDisplayMetrics();
        if (dm != null) {
            return dm.heightPixels; //返回屏幕高度
        }
        return 0;
    }


    public static int scalePx(float currentPx) {
        // The cast truncates toward zero. With scale 0.5, 48 becomes 24 and 25 becomes 12.
        return (int) (currentPx * scale);
    }


    /**
     * 适配View
     *
     * @param view
     */
    public static boolean adapt(View view) {
        // Width uses scaleWidth and height uses scale. Padding and margins, applied inside
        // adaptView, use scaleWidth and scaleHeight.
        return adaptView(view, scaleWidth, scale);
    }

    /**
     * 适配textView
     *
     * @param view TextView或其子类，
     */
    public static boolean adaptTextSize(TextView view) {
        if (view == null) {
            return false;
        }
        Object tag = view.getTag();
        // A String tag "ignoreSize" skips text scaling here and size scaling in scaleLayoutSize.
        // Padding and margins are still scaled.
        if ((tag instanceof String) && "ignoreSize".equals((String) tag)) {
            // 忽略尺寸
            return true;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * scale);
        return true;
    }


    /**
     * 适配view的宽、高
     *
     * @param view   需要适配的view
     * @param scaleX 按照x轴适配的比例系数
     * @param scaleY 按照y轴适配的比例系数
     */
    public static boolean adaptView(View view, float scaleX, float scaleY) {
        if (view == null) {
            return false;
        }
        scaleLayoutSize(view, scaleX, scaleY);
        adaptPadding(view);
        adaptMargin(view);
        if (view instanceof TextView) {
            adaptTextSize((TextView) view);

        }
        return true;
    }

    /**
     * 缩放view大小
     *
     * @param view
     * @param scaleX 控件拉伸x
     * @param scaleY 控件拉伸y
     * @return
     */
    public static boolean scaleLayoutSize(View view, float scaleX, float scaleY) {
        if (view == null) {
            return false;
        }
        Object tag = view.getTag();
        if ((tag instanceof String) && "ignoreSize".equals((String) tag)) {
            // 忽略尺寸
            return true;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int currentWidth = params.width;
            int currentHeight = params.height;
            // Only explicit sizes, including 0, are scaled. MATCH_PARENT and WRAP_CONTENT are left
            // unchanged.
            if (params.width != ViewGroup.LayoutParams.MATCH_PARENT
                    && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {// 宽度为指定长度或0
                int width = (int) (currentWidth * scaleX);
                // Results of 0 or 1 are dropped, so the old size is kept. For example, 1 px times
                // 0.6 gives 0, and the width stays 1.
                if (width > 1) {
                    params.width = width;
                }
            }
            if (params.height != ViewGroup.LayoutParams.MATCH_PARENT
                    && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                int height = (int) (currentHeight * scaleY);
                if (height > 1) {
                    params.height = height;
                }
            }
            // Reassigning the params makes the view request a new layout with the changed size.
            view.setLayoutParams(params);
        }
        return true;
    }


    /**
     * 适配viewV的padding
     *
     * @param view
     */
    public static boolean adaptPadding(View view) {
        return scalePadding(view, scaleWidth, scaleHeight);
    }

    /**
     * 缩放view的padding
     *
     * @param view
     * @param scaleX
     * @param scaleY
     * @return
     */
    public static boolean scalePadding(View view, float scaleX, float scaleY) {
        if (view == null) {
            return false;
        }
        // Each side is truncated separately. For example, 30 px padding with scaleX 0.75 becomes
        // 22.
        view.setPadding((int) (view.getPaddingLeft() * scaleX),
                (int) (view.getPaddingTop() * scaleY),
                (int) (view.getPaddingRight() * scaleX),
                (int) (view.getPaddingBottom() * scaleY));
        return true;
    }

    public static void computeDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        // getDisplayMetrics supplies the metrics object, so the freshly created one is discarded.
        dm = MainApplication.getInstance().getResources().getDisplayMetrics();
        if (dm != null) {
            density = dm.density;
        }
    }


    public static void adaptMargin(View view) {
        scaleMargin(view, scaleWidth, scaleHeight);
    }


    /**
     * Screen size is taken in the current orientation. The design's long side, 1800, is matched to
     * whichever screen side is longer.
     */
    public static void computeScale() {
        int w = ScreenAdapter.getScreenWidth();
        int h = ScreenAdapter.getScreenHeight();
        if (w != 0 && h != 0) {
            // 设计稿尺寸：短边1080，长边1800
            int dw = w > h ? 1800 : 1080;
            int dh = w <= h ? 1800 : 1080;
            // Portrait 720x1280 gives scaleWidth 720/1080 = 0.667 and scaleHeight 1280/1800 =
            // 0.711. Landscape 1280x720 gives scaleWidth 0.711 and scaleHeight 0.667.
            scaleWidth = w / (dw * 1f);
            scaleHeight = h / (dh * 1f);
            float screenScale = ((float) h / w);//屏幕比例
            // 1.6666666 is the design ratio 1800/1080. A screen at least that tall uses
            // scaleWidth; otherwise scaleHeight is used. In portrait this picks the smaller
            // factor. For 720x1280 the ratio 1.778 selects 0.667.
            scale = screenScale >= 1.6666666F ? scaleWidth : scaleHeight;
        }
    }



    /**
     * 缩放view的margin
     */
    public static void scaleMargin(View view, float scaleX, float scaleY) {
        ViewGroup.MarginLayoutParams params;
        try {
            // Views whose params are missing or are not MarginLayoutParams keep their margins.
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params == null) {
                return;
            }
        } catch (ClassCastException e) {
            return;
        }
        // Each margin is truncated separately, as with padding.
        params.setMargins((int) (params.leftMargin * scaleX), (int) (params.topMargin * scaleY),
                (int) (params.rightMargin * scaleX), (int) (params.bottomMargin * scaleY));
        view.setLayoutParams(params);
    }


    /**
     * 计算屏幕旋转方向
     */
    public static void computeWindowRotation() {
        // Reads the default display of the application's WindowManager.
        WindowManager wm = (WindowManager) MainApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        rotation = display.getRotation();

        // The message appears only when DebugLog's debug flag is on.
        DebugLog.logDebug(TAG, "computeWindowRotation rotation : " + rotation);
    }

}
