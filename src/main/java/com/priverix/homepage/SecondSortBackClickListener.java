/*
 * Leaves the second-level category screen by popping the host activity's fragment back stack. The
 * host must be a MainActivity, or the cast fails.
 */
package com.priverix.homepage;

import android.view.View;

import com.j1j2.priverix.MainActivity;

class SecondSortBackClickListener implements View.OnClickListener{

		final SecondSortFragment fragment;
		
		SecondSortBackClickListener(SecondSortFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public void onClick(View v) {
			((MainActivity)fragment.getActivity()).getSupportFragmentManager().popBackStack();
		}

	}
