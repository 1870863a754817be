/*
 * Add-to-cart tap handler. If the user is logged in (the "is_login" preference, default false), it
 * starts the add-to-cart task on a new thread; otherwise it opens the login screen.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;

class LoginCheckClickListener implements View.OnClickListener{

	final GoodsDetailsFragmentHandler owner;
	
	LoginCheckClickListener(GoodsDetailsFragmentHandler owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		if(owner.fragment.sharedPrefs.getBoolean("is_login", false)){
			 new Thread(new AddToCartTask(owner.fragment)).start();
		}else{
			 Intent intent = new Intent(owner.fragment.getActivity(), LoginActivity.class);
			 // The same code, 8426, is sent as the "questCode" extra and used as the request code
			 // for the result.
			 intent.putExtra("questCode", 8426);
			 owner.fragment.getActivity().startActivityForResult(intent,8426);
		}
	}
	
}
