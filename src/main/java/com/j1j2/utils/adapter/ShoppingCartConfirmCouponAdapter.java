/*
 * Lists a user's coupons with their value, name, validity range and a check box, and tracks at
 * most one chosen row. The choice lives in checkBoxPosition and changes only through
 * setCheckBoxItem, which triggers a redraw. getView then checks just the row whose position
 * matches.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.UserCoupon;

import java.util.List;

public class ShoppingCartConfirmCouponAdapter extends BaseAdapter
{
    private List couponList;

    /**
     * -1 marks no selection, since row positions start at 0.
     */
    private int checkBoxPosition = -1;

    private Context context;

    /**
     * Raw List; getView casts each element to UserCoupon.
     */
    public ShoppingCartConfirmCouponAdapter(Context context, List couponList)
    {
        this.context = context;
        this.couponList = couponList;
    }

    /**
     * Returns the stored row index, or -1 when nothing has been selected.
     */
    public int getCheckBoxItem()
    {
        return checkBoxPosition;
    }

    @Override
    public int getCount()
    {
        // The row count follows couponList, so an index from setCheckBoxItem beyond it checks no
        // row.
        return couponList.size();
    }

    @Override
    public Object getItem(int position)
    {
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
        final ShoppingCartCouponViewHolder holder;
        if (convertView == null)
        {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.shoppingcart_confirm_coupon_item,
                    parent, false);
            holder = new ShoppingCartCouponViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.shoppingcart_confirm_coupon_item_front);
            holder.priceView = (TextView) convertView.findViewById(R.id.shoppingcart_confirm_coupon_item_behind);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.shoppingcart_confirm_coupon_item_checkBox);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.shoppingcart_confirm_coupon_item_content);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ShoppingCartCouponViewHolder) convertView.getTag();
        }

        // Shows getCouponValue after the ￥ sign, with getCouponName on a second line.
        holder.nameView.setText("￥" + ((UserCoupon)couponList.get(position)).getCouponValue() + "\n" + ((UserCoupon)couponList.get(position)).getCouponName());
        // Only the first space-separated token of getCreateTime and getExpiryDate is shown. An empty
        // string still yields one empty token, so index 0 always exists.
        String strs[] = ((UserCoupon)couponList.get(position)).getCreateTime().split(" ");
        String strs2[] = ((UserCoupon)couponList.get(position)).getExpiryDate().split(" ");
        // When the expiry token equals this fixed literal, the range ends with 不限时间 rather than
        // the token.
        if (strs2[0].equals("9999-12-31"))
        {
            holder.priceView.setText("有效期：\n" + strs[0] + "\n|\n不限时间");
        }
        else
        {
            // Otherwise the range reads the start token, a bar line, then the end token, each on
            // its own line.
            holder.priceView.setText("有效期：\n" + strs[0] + "\n|\n" + strs2[0]);
        }
        // 当前的checkbox的位置与保存的一致，就显示选中
        if (position == checkBoxPosition)
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            // Unchecking every other row clears any check a recycled view kept from an earlier
            // position.
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    public void setCheckBoxItem(int checkBoxPosition)
    {
        this.checkBoxPosition = checkBoxPosition;
        // notifyDataSetChanged makes the visible rows rebind, so the old row unchecks and the new
        // one checks.
        notifyDataSetChanged();
    }
}
