/*
 * Tests the search screen on its own. Its history lives in the user shared preferences under key1
 * to key10, newest in key1. A search returns the keyword with result code 12345 and pushes older
 * words down until the oldest drops off. The tests also check that the history footer clears the
 * history, and that hot words, history rows, the clear button and a barcode broadcast each fill or
 * return the keyword. An empty keyword only raises a dialog.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;


/** The search screen: hot words, history (ten keywords, cleared by its button), clear text, barcode. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewSearchActivityTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);

	@Test
	public void historyKeepsTenAndItsButtonClearsAll() {
		// Fills every history slot, so the next search must push the oldest word out.
		for (int i = 1; i <= 10; i++) {
			prefs.edit().putString("key" + i, "词" + i).commit();
		}
		NewSearchActivity a = Ui.open(NewSearchActivity.class, new Intent());
		assertEquals(10, a.historyList.size());
		a.searchEdit.setText("新词");
		a.findViewById(R.id.newsearch_activity_searchBtn).performClick();
		assertEquals(12345, shadowOf(a).getResultCode());
		assertEquals("新词", shadowOf(a).getResultIntent().getStringExtra("key"));
		// The new word takes key1 and each old word moves one slot down. 词9 ends in key10 and 词10
		// is gone.
		assertEquals("新词", prefs.getString("key1", ""));
		assertEquals("词9", prefs.getString("key10", ""));

		NewSearchActivity b = Ui.open(NewSearchActivity.class, new Intent());
		ListView history = (ListView) b.findViewById(R.id.newsearch_activity_history_listview);
		// Position 10 is one past the ten history rows, which is where the footer sits.
		history.getAdapter().getView(10, null, history).performClick(); // the footer "清除搜索历史"
		assertTrue(NewSearchActivity.isHistoryEmpty(prefs));
		assertEquals("暂无搜索记录！", b.historyList.get(0));
	}

	@Test
	public void hotWordHistoryEntryClearButtonAndBarcode() {
		NewSearchActivity a = Ui.open(NewSearchActivity.class, new Intent());
		a.searchEdit.setText("x");
		assertEquals(View.VISIBLE, a.clearBtn.getVisibility());
		a.clearBtn.performClick();
		assertEquals("", a.searchEdit.getText().toString());
		assertEquals(View.INVISIBLE, a.clearBtn.getVisibility());
		// With the looper paused, the broadcast is handled only once the main looper runs, so the
		// field is read after a short idle.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.barcode.sendBroadcast.NewSearchActivity").putExtra("BARCODE", "6901234500011"));
		Ui.idleFor(10);
		assertEquals("6901234500011", a.searchEdit.getText().toString());

		GridView hot = (GridView) a.findViewById(R.id.newsearch_activity_gridView);
		hot.performItemClick(null, 1, 1);
		assertEquals("王老吉", shadowOf(a).getResultIntent().getStringExtra("key"));
		assertTrue(a.isFinishing());

		// Opened again, the screen lists the hot word just chosen as its first history row.
		NewSearchActivity b = Ui.open(NewSearchActivity.class, new Intent());
		ListView history = (ListView) b.findViewById(R.id.newsearch_activity_history_listview);
		history.performItemClick(null, 0, 0);
		assertEquals("王老吉", shadowOf(b).getResultIntent().getStringExtra("key"));
	}

	@Test
	public void emptyKeywordOnlyAsksForOne() {
		NewSearchActivity a = Ui.open(NewSearchActivity.class, new Intent());
		a.findViewById(R.id.newsearch_activity_searchBtn).performClick();
		Ui.idleFor(100);
		Ui.inDialog("请输入关键字！");
		assertFalse(a.isFinishing());
		assertTrue(NewSearchActivity.isHistoryEmpty(prefs));
	}
}
