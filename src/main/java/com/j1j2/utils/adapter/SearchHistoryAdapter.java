/*
 * Shows each entry of a list of search history strings as one text row, reusing inflated
 * search_history_item views through a holder kept in the view tag.
 */
package com.j1j2.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.j1j2.priverix.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter
{
    /**
     * Raw List: getView casts each element to CharSequence, so any other element type throws
     * ClassCastException when its row is drawn.
     */
    private List strList;
    private Activity activity;

    public SearchHistoryAdapter(Activity activity, List strList)
    {
        super();
        // Held by reference, so changes to the list appear after notifyDataSetChanged.
        this.strList = strList;
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return strList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position, not the string; callers read strList themselves.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final SearchHistoryFragmentViewHolder holder;
        if (convertView == null)
        {
            convertView =
                LayoutInflater.from(activity).inflate(R.layout.search_history_item, parent, false);
            holder = new SearchHistoryFragmentViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.search_history_item_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SearchHistoryFragmentViewHolder) convertView.getTag();
        }
        holder.nameView.setText((CharSequence) strList.get(position));
        return convertView;
    }

}
