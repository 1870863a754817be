/*
 * Lists top-level SortGroup entries as floors labelled 1F, 2F and so on, each with a title image,
 * a name, a product count and an embedded grid. On each bind it builds a
 * NewFirstSortGirdViewAdapter from the group's items, its position, id and name, so the grid's
 * highlighting and clicks are tied to that floor. A click on the title layout goes to a listener
 * built with this adapter and the row position.
 */
package com.j1j2.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.SortGroup;

import java.util.List;

/**
 * Top-level category list. Each row shows one SortGroup and hosts a grid of that entry's items.
 */
public class NewFirstSortListViewAdapter extends BaseAdapter {
    Activity activity;
    List parentGoodsSort;
    private  NewFirstSortGirdViewAdapter adapter;
    /**
     * Seven title images for rows 0 to 6; any other position throws
     * ArrayIndexOutOfBoundsException, which getView catches.
     */
    private int drawId[] = {R.drawable.new_first_sort_title_img1,R.drawable.new_first_sort_title_img2, R.drawable.new_first_sort_title_img3,
                           R.drawable.new_first_sort_title_img4, R.drawable.new_first_sort_title_img5,R.drawable.new_first_sort_title_img6,
                            R.drawable.new_first_sort_title_img7};
    public NewFirstSortListViewAdapter(Activity activity, List parentGoodsSort){
        this.activity=activity;
        this.parentGoodsSort=parentGoodsSort;
    }
    @Override
    public int getCount() {
        return parentGoodsSort.size();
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
        SortListViewHolder holder;
        if(convertView==null){
            // Without an activity there is nothing to inflate with, so a new row yields null;
            // recycled rows skip this check.
            if(activity==null)
                return null;
            convertView= LayoutInflater.from(activity).inflate(R.layout.new_first_sort_item,
                    parent,false);
            holder=new SortListViewHolder(this);
            holder.titleView=(TextView)convertView.findViewById(R.id.new_first_sort_title);
            holder.subtitleView=(TextView)convertView.findViewById(R.id.new_first_sort_num);
            holder.imageView=(ImageView)convertView.findViewById(R.id.new_first_sort_title_img);
            holder.gridView=(GridView)convertView.findViewById(R.id.new_first_sort_gridview);
            holder.priceView=(TextView)convertView.findViewById(R.id.new_first_sort_title_num);
            holder.layout=(LinearLayout)convertView.findViewById(R.id.new_first_sort_title_layout);
            convertView.setTag(holder);
        }else{
            holder=(SortListViewHolder)convertView.getTag();
        }
        // The floor label is one-based: position 0 shows 1F and position 4 shows 5F.
        holder.priceView.setText((position+1)+"F");
        // positions past the image list fall back to the last image
        try{
            holder.imageView.setImageResource(drawId[position]);
        }catch(Exception e){
            holder.imageView.setImageResource(drawId[6]);
        }

        holder.titleView.setText(((SortGroup)parentGoodsSort.get(position)).getSortName());
        holder.layout.setOnClickListener(new SortListClickListener(this, position));
        // The empty prefix makes the count reach setText as a CharSequence.
        holder.subtitleView.setText(""+((SortGroup)parentGoodsSort.get(position)).getProductCount());
        // A new grid adapter is built on every bind, and the field keeps only the latest one.
        // getSortId() is passed as the parent id and getSortName() as the parent name.
        adapter=new NewFirstSortGirdViewAdapter(activity,((SortGroup)parentGoodsSort.get(position)).getItems(),position,String.valueOf(((SortGroup)parentGoodsSort.get(position)).getSortId()),((SortGroup)parentGoodsSort.get(position)).getSortName());
        // Replacing the grid's adapter makes a recycled grid show this row's children.
        holder.gridView.setAdapter(adapter);
        return convertView;
    }



}
