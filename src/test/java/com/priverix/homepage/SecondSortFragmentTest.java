/*
 * Tests the two-level category fragment, placed in the main content area the way MainActivity
 * places it. The parent and child lists each load with two entries, and choosing a parent refills
 * the children. Choosing a child opens that child's goods list, with its id passed as the
 * childsortid argument.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import testsupport.TestEnv;

/** The two-level category drawer, as MainActivity shows it (postTpye 5, tag "secondsort"). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SecondSortFragmentTest {
	{
		TestEnv.server();
	}

	@Test
	public void parentThenChildOpensTheChildsGoods() {
		MainActivity main = Steps.main();
		Bundle args = new Bundle();
		args.putInt("postTpye", 5);
		args.putString("title", "超市百货批发");
		main.switchFragment(R.id.main_activity_realtabcontent, SecondSortFragment.class, args);
		SecondSortFragment f = Steps.shown(main, SecondSortFragment.class);
		TestEnv.waitFor(() -> f.sortAdapter != null);
		assertEquals(2, f.sortAdapter.getCount());
		assertEquals(2, f.subAdapter.getCount());

		// Parent position 1 refills the child list. Its child 0 is category 21, which holds the
		// single goods 2001.
		f.sortListView.performItemClick(null, 1, 1);
		assertEquals(2, f.subAdapter.getCount());
		f.subListView.performItemClick(null, 0, 0);
		ThirdSortFragment goods = Steps.shown(main, ThirdSortFragment.class);
		TestEnv.waitFor(() -> goods.goods.size() == 1);
		assertEquals("21", goods.getArguments().getString("childsortid"));
		assertEquals("2001", goods.goods.get(0).getProductId());
	}
}
