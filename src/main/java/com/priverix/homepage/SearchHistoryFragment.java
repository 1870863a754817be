/*
 * Keeps up to ten recent search keywords in the private "user" preferences under keys "key1" to
 * "key10", with the newest in "key1". It shows them in a list. saveSearchKeyword is static so that
 * every search screen records keywords the same way. Tapping a row goes to
 * SearchHistoryItemClickListener, which reads this fragment's searchHistory and preferences
 * fields.
 */
package com.priverix.homepage;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends Fragment{
	
	private ListView listView;
	private SearchHistoryAdapter adapter;
	/**
	 * Filled in slot order by loadSearchHistory, so a row's position matches its key number minus
	 * one.
	 */
	List searchHistory;
	SharedPreferences preferences;
	
	//读取搜索历史记录至开辟的ArrayList中
	private void loadSearchHistory(SharedPreferences preferences){
		// Reading stops at the first empty slot, so any keywords stored after a gap are not shown.
		for(int i=1; i<=10; i++){
			String title = preferences.getString("key" + i, "");
			if(!title.equals("")){
				searchHistory.add(title);
			}else{
				break;
			}
		}
	}
	
	//检索过的关键字保存在SharedPreferences中（本地文件），最多十条，多出时，最先搜索的被移除
	public static void saveSearchKeyword(SharedPreferences preferences, String key){
		
		String [] title = new String[10];
		int i = 1;
		// If the keyword is found, i stops at its slot. If not, the loop ends with i at 11. title
		// keeps every slot read up to that point.
		for(i = 1; i <= 10; i++){
			title[i - 1] = preferences.getString("key" + i, "");
			Log.e("setdatas i = :" + i, "title = :" + title[i - 1]);
			if(title[i - 1].equals(key)){
				break;
			}
		}
		if(i > 10){
			// A new keyword is treated like one in slot 10, so the keyword in slot 10 is the one
			// pushed out.
			i = 10;
		}
			// Slot 1 gets the keyword and slots 2..i get the old values of slots 1..i-1, while
			// slots after i stay put. With stored [a, b, c] and key "b", i is 2 and the result is
			// [b, a, c]. With key "d", i is 10 and the result is [d, a, b, c, "", ...].
			for(int j = 1; j <= i; j++){
				String t = "key" + j;
				if(j == 1){
					// Each slot is written and committed separately; commit writes synchronously
					// on the calling thread.
					preferences.edit().putString(t, key).commit();
					Log.e("i = " + j, "title" + j +"=:" + key);
				}else{
					Log.e("i = " + j, "title" + j +"=:" + title[j - 2]);
					preferences.edit().putString(t, title[j - 2]).commit();
				}
			}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_history_fragment, container, false);
		
		listView = (ListView) view.findViewById(R.id.search_history_fragment_listview);
		preferences = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE);
		
		// The list is created before loadSearchHistory runs, because that method appends to it.
		searchHistory = new ArrayList();
		loadSearchHistory(preferences);
		adapter = new SearchHistoryAdapter(getActivity(), searchHistory);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchHistoryItemClickListener(SearchHistoryFragment.this));
		
		return view;
	}
}
