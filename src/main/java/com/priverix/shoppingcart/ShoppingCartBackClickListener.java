/*
 * Action-bar back button for the cart: it clears the back stack, returns MainActivity to tab 0
 * through a plain Fragment tagged "test", then pops once more, the same steps as
 * EmptyCartClickListener.
 */
package com.priverix.shoppingcart;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.j1j2.priverix.MainActivity;

class ShoppingCartBackClickListener implements View.OnClickListener{
	final ShoppingCartFragment fragment;
	
	ShoppingCartBackClickListener(ShoppingCartFragment fragment){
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
