/*
 * Static helpers with no shared state: converting between a 0–100 progress value and a 2–19 scale,
 * summing cart quantities, measuring milliseconds until an order's availability time, shaking and
 * vibrating a view, checking for a connected network, and splitting or formatting millisecond
 * durations.
 */
package com.telneza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.j1j2.priverix.R;
import com.shop.vo.ShoppingCart;
import com.shop.vo.OrderAvailability;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonUtils {
	/**
	 * Maps 0..100 linearly onto 2..19; for example 50 gives 0.5 * 17 + 2 = 10.5.
	 */
	public static float progressToScale(int progress) {
	      return (float) (progress / 100.0) * 17f + 2f;
	}
	
	/**
	 * Inverse of progressToScale, truncated toward zero by the int cast: 10.5 gives (8.5 / 17) *
	 * 100 = 50.
	 */
	public static int scaleToProgress(float scale) {
		return (int) ((scale - 2f) / 17f * 100);
	}

	/**
	 * Adds every entry of the cart's quantity array, so an empty array yields 0.
	 */
	public static int sumCounts(ShoppingCart sel) {
		int sum = 0;
		for (int i = 0; i < sel.getQuantities().length; i++) {
			sum += sel.getQuantities()[i];
		}
		return sum;
	}
	
	/**
	 * Returns target time minus server time in milliseconds, positive while the target is still
	 * ahead; if the server time cannot be parsed, the device's current time is used instead.
	 */
	public static long dateTimeDiff(OrderAvailability profile) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dt_1 = new Date();
		try {
			dt_1 = sdf.parse(profile.getNow());
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// getTimeSpan must hold at least "H:m". Only the first two fields are read, and they must
		// be numeric.
		String[] time = profile.getTimeSpan().split(":");
		Calendar cal = Calendar.getInstance();
		// clear() zeroes every field first, so the built time carries no leftover milliseconds
		// from the current moment.
		cal.clear();
		// Calendar months are zero-based, hence the -1 on getMonth.
		cal.set(profile.getYear(), profile.getMonth() -1, profile.getDay(), Integer.parseInt(time[0]), Integer.parseInt(time[1]), 0);
		Date dt_2 = cal.getTime();
		
		Log.e("", dt_1.toString());
		Log.e("", dt_2.toString());
		
		return dt_2.getTime() - dt_1.getTime();
	}
	
	public static void shakeView(Context context, View v) {
	     //通过AnimationUtils控件动画XML文件的路径
	     Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
	     //给当前View设定动画效果
	     v.startAnimation(shake);
	     Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);    //震动
         // The pattern waits 80 ms and vibrates 320 ms, twice; -1 plays it once without repeating.
         vibrator.vibrate(new long[]{80,320,80,320},-1);  
    }
	
	//判断网络连接是否已开
    public static boolean isNetworkAvailable(Context context) {
        // Any failure while querying the service is logged and reported as no network.
        boolean result = false;
        try {
            ConnectivityManager cwjManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cwjManager != null) {
                NetworkInfo info = cwjManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.v("error", e.toString());
        }
        return result;
    }
    
    /*
     * 将传入的毫秒ms分拆成 {0,时,分,秒,100毫秒}
     */
    public static long[] splitDuration(long duration) {
		// Example: 3,725,400 ms gives h = 1, m = 2, s = 5 and tenths p = 4, so the result is {0,
		// 1, 2, 5, 4}; index 0 is always 0.
		long[] durations = new long[5];
		long h = duration / 1000 / 60 / 60;
		long m = (duration - h * 60 * 60 * 1000) / 1000 / 60;
		long s = (duration - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
		long p = (duration - h * 60 * 60 * 1000 - m * 60 * 1000 - s * 1000) / 100;
		durations[0] = 0;
		durations[1] = h;
		durations[2] = m;
		durations[3] = s;
		durations[4] = p;
		return durations;
	}
    
    
    /*
     * 格式化两个时间段 "hh : mm"
     */
    public static String[] formatHourMinute(long duration) {
		// Hours are not wrapped at 24 and only values under 10 are padded; 3,900,000 ms gives
		// {"01", "05"}.
		String[] hm = new String[2];
		
		long h = duration / 1000 / 60 / 60;
		long m = (duration - h * 60 * 60 * 1000) / 1000 / 60;
		
		if (h < 10) {
			hm[0] = "0" + h;
		} else {
			hm[0] = "" + h;
		}
		
		if (m < 10) {
			hm[1] = "0" + m;
		} else {
			hm[1] = "" + m;
		}
		
		return hm;
	}
}
