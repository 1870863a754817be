package com.telneza.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调用手机上的地图应用
 */
public class Utils {
	public static final String PKG_BAIDU_MAP = "com.baidu.BaiduMap";

	/** 是否安装了指定包名的地图应用 */
	public static boolean isInstalledMap(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that
			// exception is turned into false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 用地图应用规划驾车到终点的路线 */
	public static void openBaiDuMap(Context context, double latitude, double longitude, String name, String packageName) {
		// The name is URI-encoded so that spaces, '|' or '&' in it cannot break the query string.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
				+ latitude + "," + longitude + "|name:" + Uri.encode(name) + "&mode=driving"));
		// setPackage limits the intent to the given app, so no other app that handles the URI is
		// chosen.
		intent.setPackage(packageName);
		context.startActivity(intent);
	}
}
