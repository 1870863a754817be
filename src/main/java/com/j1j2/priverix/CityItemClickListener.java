/*
 * Handles a tap on a row of the city list: it saves that row's key under "city", shows it in a
 * short toast, then opens the main screen and closes the location screen.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.shop.vo.KeyValue;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final LocationActivity locationActivity;
	
	CityItemClickListener(LocationActivity locationActivity) {
		this.locationActivity = locationActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SharedPreferences.Editor editor = locationActivity.preferences.edit();
		// The adapter item is cast to KeyValue, and its key, not its value, is what gets saved.
		editor.putString("city", ((KeyValue)locationActivity.cityAdapter.getItem(position)).getKey());
		editor.commit();
		// The toast reads the value back from preferences after the commit, so it shows exactly
		// what was stored.
		Toast.makeText(locationActivity.getApplication(), locationActivity.preferences.getString("city", ""),
				Toast.LENGTH_SHORT).show();
		
		Intent homepage = new Intent(locationActivity, MainActivity.class);
		locationActivity.startActivity(homepage);
		locationActivity.finish();
	}
}
