/*
 * Button on the empty-cart screen that clears the whole back stack, selects tab 0 on MainActivity,
 * shows a plain Fragment tagged "test", and then pops once more.
 */
package com.priverix.shoppingcart;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.j1j2.priverix.MainActivity;

class EmptyCartClickListener implements View.OnClickListener{
	final ShoppingCartFragment fragment;
	
	EmptyCartClickListener(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	
		fragment.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); 
		((MainActivity)fragment.getActivity()).selectTab(0);
		((MainActivity)fragment.getActivity()).showFragment(((MainActivity)fragment.getActivity()).getSupportFragmentManager(), Fragment.class, "test", null);
		fragment.getActivity().getSupportFragmentManager().popBackStack();
	}

}
