/*
 * Click handler for the located-city text: it saves the city as the chosen city, then opens the
 * main screen.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

class CityClickListener implements View.OnClickListener {
	private final String city;
	final CityLocationListener owner;
	
	CityClickListener(CityLocationListener owner, final String city) {
		this.owner = owner;
		this.city = city;
	}
	@Override
	public void onClick(View v) {

		// The "市" character is stripped before saving, so for example "北京市" is stored as "北京".
		owner.locationActivity.preferences.edit().putString("city", city.replace("市", ""))
				.commit();

		Intent homepage = new Intent(owner.locationActivity, MainActivity.class);
		owner.locationActivity.startActivity(homepage);
		// Finishing takes the location screen off the back stack, so back from the main screen
		// does not return to it.
		owner.locationActivity.finish();
	}
}
