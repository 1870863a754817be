/*
 * Binds purchase records to list rows. The caller passes a list, addData appends later pages to it
 * and refreshes, and getView inflates or recycles a row, keeps its three text views and container
 * in a holder stored as the view tag, then fills them from the record at that position.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.PurchaseRecord;

import java.util.List;

/**
 * Adapter for buy records. Every element is cast to PurchaseRecord when bound, so the list must hold
 * only that type.
 */
public class GoodsDetailsRecordsItemAdapter extends BaseAdapter {
    private Context context;
    private List buyRecordsList;
    public GoodsDetailsRecordsItemAdapter(Context context, List buyRecordsList) {
        this.context = context;
        this.buyRecordsList = buyRecordsList;
    }
    /**
     * Appends to the list the adapter already holds, so the caller's list changes in place; a null
     * held list is replaced by the argument instead. notifyDataSetChanged makes the list view
     * query getCount again and rebind.
     */
    public void addData(List buyRecordsList) {
        if (this.buyRecordsList == null)
            this.buyRecordsList = buyRecordsList;
        else
            this.buyRecordsList.addAll(buyRecordsList);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return buyRecordsList.size();
    }

    /**
     * Returns the position, not the record, so a caller that needs the record must read it from
     * its own list.
     */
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
        GoodsDetailsRecordsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_details_records_item,
                    parent, false);
            holder = new GoodsDetailsRecordsViewHolder(this);
            holder.firstText = (TextView) convertView.findViewById(R.id.goods_details_records_item_username);
            holder.secondText = (TextView) convertView.findViewById(R.id.goods_details_records_item_num);
            holder.thirdText = (TextView) convertView.findViewById(R.id.goods_details_records_item_time);
            holder.container = (LinearLayout) convertView.findViewById(R.id.goods_details_records_item_content);
            convertView.setTag(holder);
        }
        else
            holder = (GoodsDetailsRecordsViewHolder) convertView.getTag();

        // Both branches set a colour, so a recycled row never keeps the previous one: positions 0,
        // 2 and 4 get the grey background, and 1, 3 and 5 get white.
        if(position % 2 ==0) {
            holder.container.setBackgroundColor(0xFFF6F6F6);
        }else{
            holder.container.setBackgroundColor(0xFFFFFFFF);
        }
        holder.firstText.setText(((PurchaseRecord) buyRecordsList.get(position)).getPartialHideUserName());
        // The leading empty string makes quantity and unit join as text; for example, quantity 3
        // with unit kg shows 3kg.
        holder.secondText.setText("" + ((PurchaseRecord) buyRecordsList.get(position)).getQuantity()+((PurchaseRecord) buyRecordsList.get(position)).getUnit());
        holder.thirdText.setText(((PurchaseRecord) buyRecordsList.get(position)).getBoughtTime());
        return convertView;
    }
}
