package com.telneza.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 激活活动启动者
 */
public class ActivityStarter {

	/**
	 * 启动活动并等待结果
	 * @param activity
	 *            Activity激活
	 * @param intent
	 *            意图
	 * @param requestCode
	 *            请求码
	 */
	public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
		activity.startActivityForResult(intent,requestCode);
	}

	/**
	 * 启动和完成活动
	 *
	 * @param activity
	 *            当前的Activity
	 * @param destinationIntent
	 *            该意图提供目标活动
	 * @param needFinishCurrentActivity
	 *            是否结束当前活动
	 */
	public static void startActivityAndFinish(Activity activity,
                                              Intent destinationIntent, boolean needFinishCurrentActivity) {
		if (destinationIntent != null) {
			activity.startActivity(destinationIntent);
		}
		if (needFinishCurrentActivity) {
			activity.finish();
		}
	}
}
