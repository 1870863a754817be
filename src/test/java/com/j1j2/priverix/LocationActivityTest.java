package com.j1j2.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.vo.KeyValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import testsupport.TestEnv;

/** Job 8: choosing the city, on the way from the splash to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationActivityTest {

	@Test
	public void citiesFilterByNameOrPinyinAndTheChoiceIsStored() {
		LocationActivity city = Robolectric.setupActivity(LocationActivity.class);
		int all = city.cityAdapter.getCount();
		EditText filter = (EditText) city.findViewById(R.id.location_activity_filter);
		filter.setText("zhuzh");
		assertEquals("株洲", ((KeyValue) city.cityAdapter.getItem(0)).getKey());
		filter.setText("株");
		assertEquals("株洲", ((KeyValue) city.cityAdapter.getItem(0)).getKey());
		filter.setText("zzz");
		assertEquals(0, city.cityAdapter.getCount());
		assertEquals(View.VISIBLE, city.findViewById(R.id.location_activity_no_city).getVisibility());
		filter.setText("");
		assertEquals(all, city.cityAdapter.getCount());
		city.listView.performItemClick(null, 0, 0);
		assertEquals(((KeyValue) city.cityAdapter.getItem(0)).getKey(), Ui.prefs().getString("city", ""));
		Ui.next(city, MainActivity.class);
	}

	@Test
	public void locatedCityIsStoredWithoutItsSuffix() {
		TestEnv.server(); // sets the location stand-in
		LocationActivity city = Robolectric.setupActivity(LocationActivity.class);
		Ui.idleFor(50);
		TextView located = (TextView) city.findViewById(R.id.location_activity_city);
		assertTrue(located.getText().toString().contains("长沙市"));
		located.performClick();
		assertEquals("长沙", Ui.prefs().getString("city", ""));
		Ui.next(city, MainActivity.class);
	}
}
