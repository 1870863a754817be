/*
 * Click handler for the guide's storehouse button that calls finishGuide; the pager's activity
 * must be a GuideActivity or the cast fails.
 */
package com.j1j2.utils.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.j1j2.priverix.GuideActivity;

class GuideFinishListener implements OnClickListener {
	
	final GuidePagerAdapter guidePager;
	
	GuideFinishListener(GuidePagerAdapter guidePager)
	{
		this.guidePager = guidePager;
	}

	@Override
	public void onClick(View v) {
		((GuideActivity)guidePager.activity).finishGuide();
	}
}
