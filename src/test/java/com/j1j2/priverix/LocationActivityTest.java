/*
 * Drives LocationActivity's city filter with full pinyin, partial pinyin, Chinese characters and a
 * non-matching string. It then checks that picking a city, either from the list or from the
 * located-city label, stores the name under "city" in the "user" preferences and starts
 * MainActivity. The located city follows the coordinates in the stub.location system property,
 * which the second test changes before it asks for a new fix.
 */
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

/** Choosing the city, on the way from the splash to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationActivityTest {

	@Test
	public void citiesFilterByNameOrPinyinAndTheChoiceIsStored() {
		LocationActivity city = Robolectric.setupActivity(LocationActivity.class);
		// The unfiltered count is kept so that clearing the filter at the end can be checked
		// against it.
		int all = city.cityAdapter.getCount();
		EditText filter = (EditText) city.findViewById(R.id.location_activity_filter);
		// A partial pinyin prefix narrows the list. Only the first row is checked, so other
		// matches may follow it.
		filter.setText("zhuzh");
		assertEquals("株洲", ((KeyValue) city.cityAdapter.getItem(0)).getKey());
		filter.setText("株");
		assertEquals("株洲", ((KeyValue) city.cityAdapter.getItem(0)).getKey());
		for (Object c : city.cityList) { // 长沙 and 重庆 are listed under C
			if ("长沙".equals(((KeyValue) c).getKey()) || "重庆".equals(((KeyValue) c).getKey())) {
				assertEquals("C", ((KeyValue) c).getValue());
			}
		}
		filter.setText("changsha");
		assertEquals(1, city.cityAdapter.getCount());
		assertEquals("长沙", ((KeyValue) city.cityAdapter.getItem(0)).getKey());
		// A prefix shared by two cities must keep both. The keys are joined into one string and
		// searched, and the assert message prints that whole string on failure.
		filter.setText("chang");
		String found = "";
		for (int i = 0; i < city.cityAdapter.getCount(); i++) {
			found += ((KeyValue) city.cityAdapter.getItem(i)).getKey();
		}
		assertTrue(found, found.contains("长沙") && found.contains("长春"));
		filter.setText("changchun");
		assertEquals("长春", ((KeyValue) city.cityAdapter.getItem(0)).getKey());
		// When nothing matches, the adapter is empty and the no-city view is shown. An empty
		// filter must bring back every city.
		filter.setText("zzz");
		assertEquals(0, city.cityAdapter.getCount());
		assertEquals(View.VISIBLE, city.findViewById(R.id.location_activity_no_city).getVisibility());
		filter.setText("");
		assertEquals(all, city.cityAdapter.getCount());
		// A click on row 0 stores that row's key, read back from the adapter after the filter was
		// cleared.
		city.listView.performItemClick(null, 0, 0);
		assertEquals(((KeyValue) city.cityAdapter.getItem(0)).getKey(), Ui.prefs().getString("city", ""));
		Ui.next(city, MainActivity.class);
	}

	@Test
	public void locatedCityComesFromTheCoordinatesAndIsStoredWithoutItsSuffix() {
		TestEnv.server(); // sets the location stand-in
		LocationActivity city = Robolectric.setupActivity(LocationActivity.class);
		Ui.idleFor(50);
		TextView located = (TextView) city.findViewById(R.id.location_activity_city);
		assertTrue(located.getText().toString().contains("长沙市"));
		// The earlier coordinates are saved and put back right after the new request, so later
		// tests see the usual location. The label shows the name with its 市 suffix, but the stored
		// city is the bare name.
		String near = System.getProperty("stub.location");
		System.setProperty("stub.location", "27.8310,113.1530"); // beside a Zhuzhou POI
		city.locationClient.requestLocation();
		Ui.idleFor(50);
		System.setProperty("stub.location", near);
		assertTrue(located.getText().toString().contains("株洲市"));
		located.performClick();
		assertEquals("株洲", Ui.prefs().getString("city", ""));
		Ui.next(city, MainActivity.class);
	}
}
