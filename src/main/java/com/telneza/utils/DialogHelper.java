package com.telneza.utils;

import android.content.Context;

import com.j1j2.priverix.R;
import com.j1j2.utils.widget.DialogActivity;
import com.j1j2.utils.widget.ViewClickCallback;

/**
 * 对话框助手
 */
public class DialogHelper {

    /** 对话框活动 */
    private static DialogActivity dialog;

    /**
     * 显示
     * @param activity 当前活动
     * @param setCancelable 是否可以关掉
     * @param title 标题
     * @param cn 文本信息
     * @param left_context 左边文本信息
     * @param right_context 右边文本信息
     * @param left_callback 左边回调
     * @param right_callback 右边回调
     */
    public static void show(Context activity, boolean setCancelable,
                            String title, String cn, String left_context, String right_context,
                            ViewClickCallback left_callback, ViewClickCallback right_callback) {
        dialog = new DialogActivity(activity,
                R.style.DialogActivityStyle, setCancelable, title, cn,
                left_context, right_context, left_callback, right_callback);
        dialog.show();
    }

}
