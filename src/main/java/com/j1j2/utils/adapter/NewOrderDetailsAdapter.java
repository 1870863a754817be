/*
 * Shows each CartItem of an order as a row with thumbnail, name, quantity, retail and trade price
 * per unit, and total saving. It inflates new_order_details_item, reuses the GoodsItemHolder type
 * and adds the item layout, which gets a click listener built from the row position. Thumbnails
 * load asynchronously through the shared ImageLoader, with one placeholder for loading, empty and
 * failed images.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.telneza.utils.PriceCalculator;
import com.shop.vo.CartItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Order detail adapter. Elements are read as CartItem. The layout reuses the goods_item view
 * ids.
 */
public class NewOrderDetailsAdapter extends BaseAdapter {
	Context context;
	List orderDetailsList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public NewOrderDetailsAdapter(Context context, List orderDetailsList) {
		this.context = context;
		this.orderDetailsList = orderDetailsList;
	}

	@Override
	public int getCount() {
		return orderDetailsList.size();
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
		// Options are rebuilt on each bind, so they exist before displayImage below reads them.
		initDisplayImageOptions();
		GoodsItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.new_order_details_item, parent, false);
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
			holder.itemLayout=(LinearLayout)convertView.findViewById(R.id.item);
			convertView.setTag(holder);
		} else
			holder = (GoodsItemHolder) convertView.getTag();
		holder.tagView.setVisibility(View.VISIBLE);
		holder.limitView.setVisibility(View.VISIBLE);
		// limitView gets the roundDifference saving text, but the row ends by setting it
		// invisible, so the view keeps its space without being seen.
		holder.limitView
				.setText("节省:￥"
						+ PriceCalculator
								.roundDifference(
										((CartItem) orderDetailsList
												.get(position)).getTradePrice(),
										((CartItem) orderDetailsList
												.get(position)).getRetailPrice()));
		// The empty prefix passes the quantity to setText as text.
		holder.selectedView.setText(""
				+ ((CartItem) orderDetailsList.get(position)).getQuantity());
		holder.nameView.setText(((CartItem) orderDetailsList.get(position)).getProductName());
		// Retail and trade prices are printed as returned, without rounding, each followed by 元/
		// and the unit.
		holder.priceView
				.setText("市场价："
						+ ((CartItem) orderDetailsList.get(position)).getRetailPrice()
						+ "元/" + ((CartItem) orderDetailsList.get(position)).getUnit());
		holder.tradePriceView.setText("批发价："
				+ ((CartItem) orderDetailsList.get(position)).getTradePrice() + "元/"
				+ ((CartItem) orderDetailsList.get(position)).getUnit());
		// The total saving comes from PriceCalculator.roundScaledDifference of the trade price,
		// the retail price and the quantity.
		holder.sellsView.setText("共节省：￥"
				+ PriceCalculator.roundScaledDifference(
						((CartItem) orderDetailsList.get(position)).getTradePrice(),
						((CartItem) orderDetailsList.get(position)).getRetailPrice(),
						((CartItem) orderDetailsList.get(position)).getQuantity()));
		holder.limitView.setVisibility(View.INVISIBLE);
		// No loading listener is given; only ImageProgressListener, built with this adapter, is
		// notified of progress.
		imageLoader.displayImage(
				((CartItem) orderDetailsList.get(position)).getThumbImgPath(),
				holder.imageView, options, null,
				new ImageProgressListener(this));
		// A new listener holding the row position replaces the previous one on each bind, so a
		// recycled layout's listener always carries the current position.
		holder.itemLayout.setOnClickListener(new OrderGoodsClickListener(this, position));
		return convertView;
	}
	/**
	 * The same nopic drawable covers loading, empty URI and failure; a radius of 0 in
	 * RoundedBitmapDisplayer keeps square corners.
	 */
	public void initDisplayImageOptions() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_nopic)
				.showImageForEmptyUri(R.drawable.ic_nopic)
				.showImageOnFail(R.drawable.ic_nopic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}
}
