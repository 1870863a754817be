/*
 * Shows each selected cart item as a read-only order row. getView inflates order_details_item only
 * when no view is recycled and keeps its widgets in a GoodsItemHolder stored in the view tag. It
 * then fills in the name, the market and trade prices with their unit, the quantity from the
 * parallel array and a savings figure from PriceCalculator.roundDifference. The thumbnail goes
 * through the shared ImageLoader, using options that getView rebuilds through
 * initDisplayImageOptions before each load.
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

/**
 * Lists the goods of a ShoppingCart for an order. Row i pairs getSelectedItems().get(i) with
 * getQuantities()[i], so the quantity array needs at least as many entries as the item list.
 */
public class OrderDetailsAdapter extends BaseAdapter
{
    /**
     * Rebuilt on every getView call, so it is never null by the time displayImage reads it.
     */
    private DisplayImageOptions options;

    /**
     * The library's process-wide singleton; displayImage works only after it has been initialised
     * with a configuration.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private Context context;

    private ShoppingCart shoppingCart;

    public OrderDetailsAdapter(Context context, ShoppingCart shoppingCart)
    {
        super();
        this.context = context;
        // The cart is held by reference, so later changes to its lists show up once
        // notifyDataSetChanged makes the rows rebind.
        this.shoppingCart = shoppingCart;
    }

    @Override
    public int getCount()
    {
        // The row count comes from the item list alone; getQuantities is not consulted, so its
        // length never limits the rows.
        return shoppingCart.getSelectedItems().size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself as a boxed Integer, not the Goods object; getItemId mirrors
        // it as a long.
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
        final GoodsItemHolder holder;
        initDisplayImageOptions();
        // A null convertView means no recycled row, so the layout is inflated against parent
        // without attaching, and the looked-up widgets are cached in the tag so reused rows skip
        // findViewById.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_details_item, parent, false);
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
        // roundDifference takes getTradePrice (shown as trade price) first, then getRetailPrice (shown as
        // market price).
        holder.limitView.setText("节省:￥"
            + PriceCalculator.roundDifference(((Goods) shoppingCart.getSelectedItems().get(position))
                .getTradePrice(), ((Goods) shoppingCart.getSelectedItems().get(position)).getRetailPrice()));
        holder.selectedView.setText(String.valueOf(shoppingCart.getQuantities()[position]));
        holder.nameView.setText(((Goods) shoppingCart.getSelectedItems().get(position)).getProductName());
        holder.priceView.setText("市场价："
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getRetailPrice() + "元/"
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getUnit());// 市场价
        holder.tradePriceView.setText("批发价："
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getTradePrice() + "元/"
            + ((Goods) shoppingCart.getSelectedItems().get(position)).getUnit());// 批发价
        // sellsView gets the same savings text as limitView, built from the same price pair.
        holder.sellsView.setText("节省:￥"
            + PriceCalculator.roundDifference(((Goods) shoppingCart.getSelectedItems().get(position))
                .getTradePrice(), ((Goods) shoppingCart.getSelectedItems().get(position)).getRetailPrice()));
        // INVISIBLE hides the text set above, but unlike GONE it keeps the limit view's space in
        // the layout.
        holder.limitView.setVisibility(View.INVISIBLE);
        // getThumbImgPath is used as the image URI. Loading, an empty URI and failure all fall back to
        // ic_nopic.
        imageLoader.displayImage(((Goods) shoppingCart.getSelectedItems().get(position)).getThumbImgPath(),
            holder.imageView, options, null, new OrderDetailsImageProgressListener(this));

        return convertView;
    }

    public void initDisplayImageOptions()
    {
        // All three placeholder states use ic_nopic. Images are cached in memory and on disk, EXIF
        // orientation is honoured, and RoundedBitmapDisplayer(0) gives a corner radius of zero.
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
