/*
 * Feeds a ListView rows built from three parallel arrays, one row per entry of the text array. The
 * first row is styled as active, with green text, an orange highlight on part of its label and an
 * orange tag; every other row is gray with a gray tag. Rows reuse recycled views through a holder
 * stored in the view's tag.
 */
package com.priverix.homepage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.R;

/**
 * 一级分类Adapter
 * 
 */
public class FirstSortChooseAdapter extends BaseAdapter {

    final FirstSortFragment owner;

    private Context  context        = null;

    /**
     * Its length sets the row count, so subTextArray and drawArray must be at least as long, or
     * getView throws for the later rows.
     */
    private String[] chooseTextArray = null;

    private String[] subTextArray    = null;

    private int[]    drawArray       = null;

    public FirstSortChooseAdapter(FirstSortFragment owner, Context context, String[] str,
            String[] subStr, int[] drawables) {
        this.owner = owner;
        this.context = context;
        this.chooseTextArray = str;
        this.subTextArray = subStr;
        this.drawArray = drawables;
    }

    @Override
    public int getCount() {
        return chooseTextArray.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not any entry from the arrays.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 实例化一个ViewHolder对象
        ChooseViewHolder holder = null;
        // convertView为空，使用自定义布局充填，并把控件的引用添加到ViewHolder对象里
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.first_sort_item, parent,
                    false);
            holder = new ChooseViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.first_sort_item_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.first_sort_item_text);
            holder.unitView = (TextView) convertView.findViewById(R.id.first_sort_item_sub_text);
            holder.priceView = (TextView) convertView.findViewById(R.id.first_sort_item_text_tag);
            convertView.setTag(holder);
        } else { // 若convertView不空，则把convertView的Tag值付给holder
            holder = (ChooseViewHolder) convertView.getTag();
        }
        // Both branches set the text color, label and tag background, so a recycled row that once
        // showed position 0 loses its orange styling.
        if (position == 0) {
            holder.nameView.setTextColor(0xFF539402);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    chooseTextArray[position]);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF9000); // 文字颜色
            // Characters 9 to 12 turn orange, since the end index 13 is exclusive.
            // A shorter chooseTextArray[0] limits the range to the text's own length.
            int spanEnd = Math.min(13, builder.length());
            // For a 5-character label, spanEnd is 5 and the start is clamped to 5, giving an empty
            // span instead of a setSpan call with indexes out of range.
            builder.setSpan(colorSpan, Math.min(9, spanEnd), spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 修改的文字范围
            holder.nameView.setText(builder);
            holder.priceView.setBackgroundColor(0xFFFF9000);
            holder.priceView.setText("已激活");
        } else {
            holder.nameView.setTextColor(0xFF888888);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    chooseTextArray[position]);
            holder.nameView.setText(builder);
            holder.priceView.setBackgroundColor(0xFFCCCCCC);
            holder.priceView.setText("未激活");
        }
        // 为每个View控件填充内容
        holder.unitView.setText(subTextArray[position]);
        // Entries are drawable resource ids passed straight to setImageResource.
        holder.iconView.setImageResource(drawArray[position]);
        return convertView;
    }
}
