/*
 * Shows product rows with name, saving, prices, sales count, thumbnail and, for a logged-in user,
 * the count already chosen for that product. getView reads each Product from the list and finds
 * the count by matching its id against the application's goods list, then reading the counts array
 * at the same index. It loads the thumbnail asynchronously through the shared ImageLoader, with
 * listeners that receive the row's holder. The constructor resets the static
 * MainApplication.launchCount and opens the user preferences that getView reads for the login flag
 * and the key1 string; addData appends later pages.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.PriceCalculator;
import com.shop.vo.Product;
import com.shop.vo.ParsedApiResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Goods list adapter. Elements are read as Product. Selection counts come from the goods list
 * and counts array held by MainApplication.
 */
public class GoodsItemAdapter extends BaseAdapter {
 private Context context;
 List goodsSimple;
 private Handler handler;
 /**
  * ImageLoader.getInstance returns the process-wide singleton, so its memory and disk caches are
  * shared with every other user of the loader.
  */
 protected ImageLoader imageLoader = ImageLoader.getInstance();
 /**
  * Set by the caller; only the value 4 turns on name highlighting in getView.
  */
 private int postType;
 private DisplayImageOptions options;
 private Handler myHandler = new GoodsItemHandler(this);
 private String goodsID;
 private String addJsonStr;
 private String goodsNum;
 /**
  * Set through SetOnSetHolderClickListener and null until that is called.
  */
 private AdapterMarker mHolderClickListener;
 private ParsedApiResult webReturn;
 private SharedPreferences sp;

 public void SetOnSetHolderClickListener(AdapterMarker mHolderClickListener) {
  this.mHolderClickListener = mHolderClickListener;
 }

 public GoodsItemAdapter(Context context, List goodsSimple, int postType) {
  this.context = context;
  this.goodsSimple = goodsSimple;
  this.postType = postType;
  // Static state shared across the app: every new adapter resets it to -1, whatever it held
  // before.
  MainApplication.launchCount = -1;
  // Without a context sp stays null, while getView reads sp on every bind, so the adapter needs a
  // non-null context.
  if (context != null)
   sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
 }

 /**
  * Appends in place to the held list, or adopts the argument if no list is held, then asks the
  * view to rebind.
  */
 public void addData(List goodsSimple) {
  if (this.goodsSimple == null)
   this.goodsSimple = goodsSimple;
  else
   this.goodsSimple.addAll(goodsSimple);
  notifyDataSetChanged();
 }

 @Override
 public int getCount() {
  return goodsSimple.size();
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
  // Rebuilds the image options on every bind, so options is set before displayImage below uses it.
  initDisplayImageOptions();
  GoodsItemHolder holder;
  if (convertView == null) {
   convertView = LayoutInflater.from(context).inflate(
     R.layout.goods_item, parent, false);
   holder = new GoodsItemHolder(this);
   holder.tagView = (ImageView) convertView.findViewById(R.id.goods_item_tag);
   holder.selectedView = (TextView) convertView
     .findViewById(R.id.goods_item_selected);
   holder.nameView = (TextView) convertView
     .findViewById(R.id.goods_item_name);
   holder.priceView = (TextView) convertView
     .findViewById(R.id.goods_item_price);
   holder.tradePriceView = (TextView) convertView
     .findViewById(R.id.goods_item_tradeprice);
   holder.standardView = (TextView) convertView
     .findViewById(R.id.goods_item_standard);
   holder.limitView = (TextView) convertView
     .findViewById(R.id.goods_item_limit);
   holder.sellsView = (TextView) convertView
     .findViewById(R.id.goods_item_sells);
   holder.imageView = (ImageView) convertView
     .findViewById(R.id.goods_item_img);
   convertView.setTag(holder);
  } else
   holder = (GoodsItemHolder) convertView.getTag();
  // highlight the search keyword inside the name
  if (postType == 4) {
   if (((Product) goodsSimple.get(position)).getProductName().contains(
     sp.getString("key1", ""))) {
    // The span covers only the first occurrence: for the name green apple juice and the key apple,
    // start is 6 and end is 11, so characters 6 to 10 are coloured.
    SpannableStringBuilder style = new SpannableStringBuilder(
      ((Product) goodsSimple.get(position)).getProductName());
    int start = ((Product) goodsSimple.get(position))
      .getProductName().indexOf(sp.getString("key1", ""));
    int end = start + sp.getString("key1", "").length();
    style.setSpan(new ForegroundColorSpan(0xFFFD6502), start, end,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.nameView.setText(style);
   } else
    holder.nameView.setText(((Product) goodsSimple.get(position))
      .getProductName());
  } else
   holder.nameView.setText(((Product) goodsSimple.get(position))
     .getProductName());

  // The tag image is hidden and the limit view carries the saving label, which shows the
  // PriceCalculator.roundDifference result of the trade and retail prices.
  holder.tagView.setVisibility(View.INVISIBLE);
  holder.limitView.setVisibility(View.VISIBLE);
  holder.limitView.setText("省:￥"
    + PriceCalculator.roundDifference(((Product) goodsSimple
      .get(position)).getTradePrice(), ((Product) goodsSimple
      .get(position)).getRetailPrice()));

  // Reset to the unselected look with no text first, so a recycled row shows no stale count when
  // the product is not found or the user is not logged in.
  holder.selectedView
    .setBackgroundResource(R.drawable.goods_item_unselected_without_limit);
  holder.selectedView.setText("");
  // Index i of getGoodsList pairs with index i of getGoodsCounts, so both must keep the same order
  // and length. The first matching product id wins. Counts show only when is_login is true.
  if (sp.getBoolean("is_login", false))
   for (int i = 0; i < ((MainApplication) context
     .getApplicationContext()).getGoodsList().size(); i++) {
    if (((MainApplication) context.getApplicationContext())
      .getGoodsList().get(i).equals(
        ((Product) goodsSimple.get(position))
          .getProductId())) {
     holder.selectedView
       .setBackgroundResource(R.drawable.goods_item_selected_without_limit);
     holder.selectedView
       .setText(String
         .valueOf(((MainApplication) context
           .getApplicationContext())
           .getGoodsCounts()[i]));
     break;
    }
   }
  // The (int) cast shows the sales count without any fractional part.
  holder.sellsView.setText("销量累计 "
    + (int) ((Product) goodsSimple.get(position)).getSells());
  holder.priceView.setText("市场价："
    + String.valueOf(PriceCalculator.roundTo(
      ((Product) goodsSimple.get(position)).getRetailPrice(), 2))
    + " 元/" + ((Product) goodsSimple.get(position)).getUnit());
  // standardView holds only the per-unit suffix, while tradePriceView gets the bare trade price.
  holder.standardView.setText(" 元/"
    + ((Product) goodsSimple.get(position)).getUnit());
  holder.tradePriceView.setText(""
    + String.valueOf(PriceCalculator.roundTo(
      ((Product) goodsSimple.get(position)).getTradePrice(), 2)));
  // Logs the remaining stock at error level on every bind.
  Log.e(" goodsSimple.get(position).getRemains()", ""
    + ((Product) goodsSimple.get(position)).getRemains());
  // Loading is asynchronous, so the image listener is passed the holder and position of this row;
  // the options supply the loading, empty and failure placeholders.
  imageLoader.displayImage(
    ((Product) goodsSimple.get(position)).getThumbImgPath(),
    holder.imageView, options, new GoodsItemImageListener(this, position,
      position, holder), new GoodsItemProgressListener(this));
  return convertView;
 }

 /**
  * Uses separate loading, empty-URI and failure drawables, caches in memory and on disk, honours
  * EXIF orientation, and draws with a corner radius of 0.
  */
 public void initDisplayImageOptions() {
  options = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.ic_pic_loading)
    .showImageForEmptyUri(R.drawable.ic_pic_null)
    .showImageOnFail(R.drawable.ic_pic_failed).cacheInMemory(true)
    .cacheOnDisk(true).considerExifParams(true)
    .displayer(new RoundedBitmapDisplayer(0)).build();
 }

}
