/*
 * Fills one category's grid. Cell 0 is a fixed 全部 (all) cell, and each later cell shows a child
 * CategoryItem's label followed by its product count in a lighter colour. Cells whose position
 * appears in the application's group list for this parent are drawn in light grey, others in dark
 * grey. Each bind attaches a click listener built from this adapter and the cell position.
 */
package com.j1j2.utils.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.shop.vo.CategoryItem;

import java.util.List;

public class NewFirstSortGirdViewAdapter extends BaseAdapter  {
    Activity activity;
    List childGoodsSort;
    int parentGoodsSortPosition;
    String parentGoodsSortId;
    String parentGoodsSortName;
    public  NewFirstSortGirdViewAdapter(Activity activity, List childGoodsSort, int parentGoodsSortPosition, String parentGoodsSortId, String parentGoodsSortName){
        this.activity=activity;
        this.childGoodsSort=childGoodsSort;
        this.parentGoodsSortPosition=parentGoodsSortPosition;
        this.parentGoodsSortId=parentGoodsSortId;
        this.parentGoodsSortName=parentGoodsSortName;
    }
    @Override
    public int getCount() {
        // One extra cell for the leading all cell: 3 children give 4 cells, and cell p shows child
        // p - 1.
        return childGoodsSort.size()+1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        SortGridViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(activity).inflate(R.layout.new_first_sort_gridview_item,
                    parent,false);
            holder=new SortGridViewHolder(this);
            holder.titleView=(TextView)convertView.findViewById(R.id.new_first_sort_girdview_item_textView);
            convertView.setTag(holder);
        }else{
            holder=(SortGridViewHolder)convertView.getTag();
        }
        if(((MainApplication)activity.getApplication()).getGroups().size()>parentGoodsSortPosition){
            // contains boxes position to an Integer, so the inner list is matched against grid
            // positions that count the all cell, not against child indexes.
            if(((List)((MainApplication)activity.getApplication()).getGroups().get(parentGoodsSortPosition)).contains(position)){
                holder.titleView.setTextColor(0xFF999999);
            }else{
                holder.titleView.setTextColor(Color.DKGRAY);
            }

        }
        if(position==0){
            holder.titleView.setText("全部");
            holder.titleView.setOnClickListener(new SortGridClickListener(this, position));
        }else{
            holder.titleView.setText(((CategoryItem)childGoodsSort.get(position-1)).getLabel()+" "+((CategoryItem)childGoodsSort.get(position-1)).getProductCount());
            SpannableStringBuilder style = new SpannableStringBuilder(holder.titleView.getText());
            // The span runs from the label's length to the end and greys the space and the count;
            // for example, label Fruit with count 12 gives Fruit 12 and colours characters 5 to 7.
            style.setSpan(new ForegroundColorSpan(0xFFBBBBBB),((CategoryItem)childGoodsSort.get(position-1)).getLabel().length(),style.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleView.setText(style);

            holder.titleView.setOnClickListener(new SortGridChildClickListener(this, position));

        }
        return convertView;
    }
}
