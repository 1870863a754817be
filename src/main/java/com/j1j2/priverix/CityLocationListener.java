/*
 * Receives location fixes for the location screen. A null result only asks the client for another
 * fix, so the loading image keeps its animation. Otherwise it stops the loading animation and
 * swaps in a finished image. If the fix names a city, it shows it with the name highlighted and
 * makes the text clickable to choose that city; if not, it shows a failure text.
 */
package com.j1j2.priverix;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

// 定位的监听者
public class CityLocationListener implements BDLocationListener {
	
	final LocationActivity locationActivity;
	
	public CityLocationListener(LocationActivity locationActivity) {
		this.locationActivity = locationActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			locationActivity.locationClient.requestLocation();
		else {
			locationActivity.loadingImage.clearAnimation();
			locationActivity.loadingImage.setImageResource(R.drawable.location_down);
			if (location.getCity() != null) {
				// 如果能定位到城市
				locationActivity.cityText.setText("定位到城市为: " + location.getCity());

				// 城市名高亮显示
				SpannableStringBuilder spannableStyle = new SpannableStringBuilder(
						locationActivity.cityText.getText());
				// Both spans run from offset 7 to the end of the text, so they cover the part
				// after the prefix, including the city name.
				spannableStyle.setSpan(new ForegroundColorSpan(0xFFFF6100), 7,
						spannableStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableStyle.setSpan(
						new StyleSpan(android.graphics.Typeface.BOLD), 7,
						spannableStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				locationActivity.cityText.setText(spannableStyle);

				// 点击所定位到的城市，返回主页
				final String city = location.getCity();
				// Attached only when a city was found, so the click listener always gets a
				// non-null city to save.
				locationActivity.cityText.setOnClickListener(new CityClickListener(this, city));
			} else {
				locationActivity.cityText.setText("定位失败");
			}
		}
	}
}
