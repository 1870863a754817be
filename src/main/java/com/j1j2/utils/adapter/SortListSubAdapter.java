/*
 * Binds CategoryItem children to second_sort_sub_list_item rows showing each label and product
 * count. Rows are reused through a TextPairItemViewHolder stored in the view tag. getItem and
 * getItemId both return the position, so callers read the CategoryItem from their own list.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.CategoryItem;

import java.util.List;

public class SortListSubAdapter extends BaseAdapter {
    private Context context;
    private List childGoodsSort;

    public SortListSubAdapter(Context context, List childGoodsSort) {
        this.context = context;
        this.childGoodsSort = childGoodsSort;
    }

    @Override
    public int getCount() {
        return childGoodsSort.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextPairItemViewHolder viewHolder = null;
        // Only a new row inflates and looks up its views; recycled rows take the holder from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.second_sort_sub_list_item, null);
            viewHolder = new TextPairItemViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.second_sort_sub_list_item_text);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.second_sort_sub_list_item_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TextPairItemViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(((CategoryItem) childGoodsSort.get(position)).getLabel());
        // Prefixing "" makes the int count a CharSequence; passing the int alone would call
        // setText(int) and treat it as a string resource id.
        viewHolder.countView.setText("" + ((CategoryItem) childGoodsSort.get(position)).getProductCount());
        // Each bind applies the gray (69, 69, 69) text color again, so recycled rows show the same
        // color.
        viewHolder.textView.setTextColor(android.graphics.Color.rgb(69, 69, 69));
        return convertView;
    }
}
