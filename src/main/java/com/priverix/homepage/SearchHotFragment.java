/*
 * Shows a fixed grid of hot search words. A tapped word is shown in a toast, recorded in the
 * shared search history, returned to the caller under "key" with result code 12345, and then the
 * screen closes. The grid rows are built from hotWords in list order, so a tapped grid position is
 * also an index into hotWords.
 */
package com.priverix.homepage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.j1j2.priverix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHotFragment extends Fragment implements AdapterView.OnItemClickListener{

	private GridView gridView;
	private SharedPreferences preferences;
	/**
	 * Created once per fragment instance. The words are added in onCreateView, so each call to it
	 * appends them again.
	 */
	ArrayList hotWords = new ArrayList();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_hot_fragment, container, false);
		
		// Uses the same "user" preferences file as SearchHistoryFragment, so keywords picked here
		// appear in the history list.
		preferences = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE);
		hotWords.add("可乐");
		hotWords.add("王老吉");
		hotWords.add("怡宝");
		hotWords.add("凉席");
		
		//设置适配器
		List items = new ArrayList();
		
		
		// SimpleAdapter needs one map per row. Each word is stored under "row", the single key
		// bound to the item text view below.
		for(Object o: hotWords){
			Map map = new HashMap();
			map.put("row", (String)o);
			items.add(map);
		}
	        
		gridView = (GridView) view.findViewById(R.id.gridView);
		SimpleAdapter adapter = new SimpleAdapter(getActivity(), items, R.layout.grid_view_item, 
			new String[]{"row"}, new int[]{R.id.search_hot_fragment_textView});
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("key", (String)hotWords.get(position));
		Toast.makeText(getActivity(), (CharSequence) hotWords.get(position), Toast.LENGTH_SHORT).show();
		// Saving comes before finish, so the history is updated before the screen closes.
		SearchHistoryFragment.saveSearchKeyword(preferences, (String)hotWords.get(position));
		
		// The result is set before finish so the caller receives the chosen word.
		getActivity().setResult(12345, intent);
		getActivity().finish();
	}
	
}
