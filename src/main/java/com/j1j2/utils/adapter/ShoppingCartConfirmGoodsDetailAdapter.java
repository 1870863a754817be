/*
 * Shows the cart's selected goods on the confirmation screen and can grow by appending another
 * cart. addData merges goods and quantities so that index i in both stays paired, then notifies
 * the list. getView binds the name, market and trade prices, quantity, cumulative sales, a savings
 * line and a thumbnail. getShoppingCart exposes the merged cart to callers.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.telneza.utils.PriceCalculator;
import com.shop.vo.Goods;
import com.shop.vo.ShoppingCart;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Arrays;

/**
 * The confirmation list of cart goods. Row i pairs getSelectedItems().get(i) with
 * getQuantities()[i].
 */
public class ShoppingCartConfirmGoodsDetailAdapter extends BaseAdapter
{
    /**
     * Rebuilt by initDisplayImageOptions at the top of every getView.
     */
    private DisplayImageOptions options;

    /**
     * Shared library singleton; it must be initialised before displayImage is called.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private Context context;

    private ShoppingCart shoppingCart;

    public ShoppingCartConfirmGoodsDetailAdapter(Context context, ShoppingCart shoppingCart)
    {
        super();
        this.context = context;
        this.shoppingCart = shoppingCart;
    }

    public void addData(ShoppingCart shoppingCart)
    {
        // With no cart yet, the argument itself is adopted, so its list and array are shared
        // rather than copied.
        if (this.shoppingCart == null)
        {
            this.shoppingCart = shoppingCart;
        }
        else
        {
            // Items are appended through getSelectedItems().addAll, which changes the list that
            // getter returns in place.
            this.shoppingCart.getSelectedItems().addAll(shoppingCart.getSelectedItems());
            int oldLength = this.shoppingCart.getQuantities().length;
            // Arrays.copyOf pads the longer copy with zeros, which the loop below overwrites. For
            // old quantities [2, 1] and new [3], the copy is [2, 1, 0] and the loop sets index 2
            // to 3, giving [2, 1, 3].
            this.shoppingCart.setQuantities(Arrays.copyOf(this.shoppingCart.getQuantities(),
                oldLength + shoppingCart.getQuantities().length));
            for (int i = 0; i < shoppingCart.getQuantities().length; i++)
            {
                this.shoppingCart.getQuantities()[oldLength + i] = shoppingCart.getQuantities()[i];
            }
        }
        // Both branches end here, so the list redraws with the merged rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Throws NullPointerException if no cart was given to the constructor or to addData.
        return shoppingCart.getSelectedItems().size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position, not the Goods.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public ShoppingCart getShoppingCart()
    {
        return shoppingCart;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final GoodsItemHolder holder;
        // Runs before inflation, so options is set before displayImage uses it.
        initDisplayImageOptions();
        if (convertView == null)
        {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.shoppingcart_confirm_goodsdetail_item,
                    parent, false);
            holder = new GoodsItemHolder(this);
            holder.tagView = (ImageView) convertView.findViewById(R.id.goods_item_tag);
            holder.selectedView = (TextView) convertView.findViewById(R.id.goods_item_selected);
            holder.nameView = (TextView) convertView.findViewById(R.id.goods_item_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.goods_item_price);
            holder.tradePriceView = (TextView) convertView.findViewById(R.id.goods_item_tradeprice);
            holder.standardView = (TextView) convertView.findViewById(R.id.goods_item_standard);
            holder.limitView = (TextView) convertView.findViewById(R.id.goods_item_limit);
            holder.sellsView = (TextView) convertView.findViewById(R.id.goods_item_sells);
            holder.imageView = (ImageView) convertView.findViewById(R.id.goods_item_img);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GoodsItemHolder) convertView.getTag();
        }

        // 可以开始设置标签
        holder.tagView.setVisibility(View.VISIBLE);
        holder.limitView.setVisibility(View.VISIBLE);
        // roundDifference takes getTradePrice first, then getRetailPrice, the same pair shown as trade and
        // market price below.
        holder.limitView.setText("节省:￥"
            + PriceCalculator.roundDifference(((Goods) shoppingCart.getSelectedItems().get(position))
                .getTradePrice(), ((Goods) shoppingCart.getSelectedItems().get(position)).getRetailPrice()));
        // The quantity comes from the array slot that matches this row's goods index, which
        // addData keeps aligned.
        holder.selectedView.setText(String.valueOf(shoppingCart.getQuantities()[position]));
        holder.nameView.setText(((Goods) shoppingCart.getSelectedItems().get(position)).getProductName());
        holder.priceView.setText("市场价："
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getRetailPrice() + "元/"
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getUnit());// 市场价
        holder.tradePriceView.setText("批发价："
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getTradePrice() + "元/"
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getUnit());// 批发价
        // The (int) cast drops any fractional part of getSells before the number is appended.
        holder.sellsView.setText("销量累计 "
            + (int) ((Goods) shoppingCart.getSelectedItems().get(position)).getSells()); // 销量
        // Sets limitView visible with the same savings text again, so its final state matches the
        // earlier assignment.
        holder.limitView.setVisibility(View.VISIBLE);
        holder.limitView.setText("节省:￥"
            + PriceCalculator.roundDifference(((Goods) shoppingCart.getSelectedItems().get(position))
                .getTradePrice(), ((Goods) shoppingCart.getSelectedItems().get(position)).getRetailPrice()));
        // getThumbImgPath is the image URI. Loading, an empty URI and a failed load all show ic_nopic.
        imageLoader.displayImage(((Goods) shoppingCart.getSelectedItems().get(position)).getThumbImgPath(),
            holder.imageView, options, null,
            new ShoppingCartGoodsImageProgressListener(this));

        return convertView;
    }

    /**
     * Every placeholder state shows ic_nopic; the in-memory and on-disk caching, EXIF orientation
     * and zero corner radius match the order details adapter.
     */
    public void initDisplayImageOptions()
    {
        options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_nopic)
            .showImageForEmptyUri(R.drawable.ic_nopic) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_nopic) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(0))
            .build();
    }
}
