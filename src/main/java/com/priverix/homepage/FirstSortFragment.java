/*
 * Shows the first-level category list. onCreateView inflates the list, wires item clicks and
 * starts a background thread that loads data for this fragment. The helper objects get this
 * fragment and share its package-private fields, which start null.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.shop.vo.ParsedApiResult;

/**
 * 一级分类界面
 * 
 */
public class FirstSortFragment extends TransactionListenerFragment {

    ListView       chooseListView    = null;

    String[]       chooseTexts       = null;

    String[]       subTexts          = null;

    int[]          drawables         = null;

    FirstSortChooseAdapter  adapter           = null;
    String         productCountJson  = null;
    ParsedApiResult       productCountResult = null;
    Handler        handler           = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_sort_fragment, container, false);
        chooseListView = (ListView) view.findViewById(R.id.choose_listview);
        chooseListView.setOnItemClickListener(new SortItemClickListener(this));
        // The handler is assigned before the thread starts, so the load task finds it already set
        // on the fragment. Each onCreateView call starts another load thread.
        handler = new FirstSortHandler(this);
        new Thread(new FirstSortLoadTask(this)).start();
        return view;
    }

}
