/*
 * Backs the editable cart list, where each row has a remove area, a coloured trade price line and
 * a thumbnail. getView wires listeners that receive this adapter and the row position, for
 * quantity changes, removal and opening the goods. addData appends another cart's goods and
 * quantities in parallel. upDate schedules a ShoppingCartUpdateTask 1.5 seconds later on a new
 * Handler.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.priverix.shoppingcart.ShoppingCartFragment;
import com.j1j2.utils.widget.AddAndSubView;
import com.shop.vo.Goods;
import com.shop.vo.ShoppingCart;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Arrays;

/**
 * An editable cart list. Each row shows the name, the trade price and an AddAndSubView for the
 * count held in getQuantities()[position].
 */
public class ShoppingCartItemAdapter extends BaseAdapter
{
    private DisplayImageOptions options;

    /**
     * Replaced with a new view on every getView, so it refers only to the counter of the most
     * recently bound row.
     */
    private AddAndSubView addAndSubView;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    long lastClickTime;

    Context context;

    ShoppingCart shoppingCart;

    ShoppingCartFragment shoppingCartFragment;

    public ShoppingCartItemAdapter(Context context, ShoppingCart shoppingCart,
        ShoppingCartFragment shoppingCartFragment)
    {
        super();
        this.context = context;
        this.shoppingCart = shoppingCart;
        this.shoppingCartFragment = shoppingCartFragment;
    }

    public void addData(ShoppingCart shoppingCart)
    {
        // Without a current cart the argument is adopted as is. Otherwise the goods are appended
        // and the quantity array is grown and filled so that index i still pairs goods and count;
        // for example, [4] plus [1, 2] gives [4, 1, 2].
        if (this.shoppingCart == null)
        {
            this.shoppingCart = shoppingCart;
        }
        else
        {
            this.shoppingCart.getSelectedItems().addAll(shoppingCart.getSelectedItems());
            int oldLength = this.shoppingCart.getQuantities().length;
            this.shoppingCart.setQuantities(Arrays.copyOf(this.shoppingCart.getQuantities(),
                oldLength + shoppingCart.getQuantities().length));
            for (int i = 0; i < shoppingCart.getQuantities().length; i++)
            {
                this.shoppingCart.getQuantities()[oldLength + i] = shoppingCart.getQuantities()[i];
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Throws NullPointerException until a cart has been set by the constructor or addData.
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final ShoppingCartItemViewHolder holder;
        initDisplayImageOptions();
        if (convertView == null)
        {
            // The holder keeps the name, price, count and image views and the remove and counter
            // layouts, so a recycled row skips findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_item, parent, false);
            holder = new ShoppingCartItemViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.shoppingcart_item_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.shoppingcart_item_price);
            holder.countView = (TextView) convertView.findViewById(R.id.shoppingcart_item_num);
            holder.imageView = (ImageView) convertView.findViewById(R.id.shoppingcart_item_img);
            holder.leftLayout =
                (LinearLayout) convertView.findViewById(R.id.shoppingcart_goods_num_imgbtn);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.shoppingcart_item_addandsub);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ShoppingCartItemViewHolder) convertView.getTag();
        }

        // 可以开始设置标签
        holder.countView.setText("数量： ");
        holder.leftLayout.setVisibility(View.VISIBLE);
        holder.rightLayout.setVisibility(View.VISIBLE);
        // A fresh counter is built on each bind and removeAllViews clears the old one first, so a
        // recycled row never holds two counters or a stale listener.
        addAndSubView = new AddAndSubView(context);
        holder.rightLayout.removeAllViews();
        holder.rightLayout.addView(addAndSubView);
        // Seeds the counter from the quantities slot that matches this row.
        addAndSubView.setNum(shoppingCart.getQuantities()[position]);
        // The quantity and remove listeners each capture the adapter and this row's position.
        addAndSubView.setOnNumChangeListener(new ShoppingCartQuantityListener(this, position));
        holder.leftLayout.setOnClickListener(new ShoppingCartRemoveClickListener(this, position));
        holder.nameView.setText(((Goods) shoppingCart.getSelectedItems().get(position)).getProductName());
        // str is built only to find where 元 falls for the span end; it must match the builder text
        // exactly or the index will point elsewhere.
        String str =
            "批发价：" + ((Goods) shoppingCart.getSelectedItems().get(position)).getTradePrice() + " 元/"
                + ((Goods) shoppingCart.getSelectedItems().get(position)).getUnit();
        SpannableStringBuilder builder =
            new SpannableStringBuilder("批发价："
                + ((Goods) shoppingCart.getSelectedItems().get(position)).getTradePrice() + " 元/"
                + ((Goods) shoppingCart.getSelectedItems().get(position)).getUnit());// 批发价
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF6100); // 颜色
        // For a trade price of 12.5 and a unit of 箱 the text is "批发价：12.5 元/箱". Index 4 is the end of
        // the 4-character label and 元 is at index 9, so the red span covers "12.5 ". The colours
        // are opaque ARGB values.
        builder.setSpan(redSpan, 4, str.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF999999); // 颜色
        // The grey span covers indices 0 to 3, the label 批发价：.
        builder.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceView.setText(builder);
        // Loads the thumbnail from getThumbImgPath, with the loading, empty and failure drawables
        // set in initDisplayImageOptions.
        imageLoader.displayImage(((Goods) shoppingCart.getSelectedItems().get(position)).getThumbImgPath(),
            holder.imageView, options, null, new ShoppingCartImageProgressListener(this));
        // Tapping the image passes this row's position to the goods click listener.
        holder.imageView.setOnClickListener(new ShoppingCartGoodsClickListener(this, position));

        return convertView;
    }

    public void initDisplayImageOptions()
    {
        options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_pic_loading) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_pic_null) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_pic_failed) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
            .displayer(new RoundedBitmapDisplayer(0)) // 设置成圆角图片
            .build();
    }

    // 延迟更新ui
    public void upDate(final long time)
    {
        // new Handler() binds to the calling thread's Looper, so upDate must run on a thread that
        // has one, such as the main thread. The task runs after 1500 ms and receives the passed
        // time.
        new Handler().postDelayed(new ShoppingCartUpdateTask(this, time), 1500);
    }

}
