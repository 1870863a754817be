/*
 * Item click handler for the first-level sort list. Only the first item reacts, by switching the
 * main tab content to a second-level sort fragment.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.j1j2.priverix.R;

class SortItemClickListener implements AdapterView.OnItemClickListener {

	final FirstSortFragment owner;
	
	SortItemClickListener(FirstSortFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		  if(position==0){
		   Bundle bundle = new Bundle();
		   bundle.putInt("postTpye", 5);
		   // The arguments are "postTpye" 5 and the first six characters of the item text as the
		   // title. The text must be at least six characters long, or substring throws.
		   bundle.putString("title",owner.chooseTexts[position].substring(0,6));
		   owner.getListener().switchFragment(R.id.main_activity_realtabcontent, SecondSortFragment.class, bundle);
		  }
	}
	
}
