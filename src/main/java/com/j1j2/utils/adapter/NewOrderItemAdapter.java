/*
 * Binds a list of order records to rows in an OrdersActivity list, reusing each row's child views
 * through an OrderItemViewHolder stored in the view tag. For each row, getView first sums the
 * order's coupon values by coupon type into two shared fields. It then fills in the order id,
 * time, paid amount and net freight, picks the service-point label from the freight type, and sets
 * the status text, icon and button visibility from the order state. Because the coupon fields are
 * zeroed at the start of each getView call, they only ever describe the row bound most recently.
 * addData appends further orders and asks the list to redraw.
 */
package com.j1j2.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.j1j2.priverix.individualcenter.OrdersActivity;
import com.telneza.utils.PriceCalculator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.vo.OrderRecord;
import com.shop.vo.UserCoupon;

import java.util.List;

public class NewOrderItemAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Rebuilt by initDisplayImageOptions at the start of every getView call.
	 */
	private DisplayImageOptions options;
	/**
	 * Running totals for the row being bound: values of type 1 coupons go here and values of type
	 * 2 coupons go into orderCoupon; getView zeroes both before summing.
	 */
	double orderFreightCoupon = 0.0;
	double orderCoupon = 0.0;

	/**
	 * Elements of orderList are cast to OrderRecord in getView, so the list may hold only
	 * OrderRecord objects; getCount calls size on it, so a null list throws until addData supplies
	 * one.
	 */
	public NewOrderItemAdapter(OrdersActivity activity, List orderList) {
		this.activity = activity;
		this.orderList = orderList;
	}

	/**
	 * With no list yet, the given list itself becomes the backing list rather than a copy;
	 * otherwise its items are appended after the existing orders, in their order.
	 */
	public void addData(List list) {
		if (this.orderList == null) {
			this.orderList = list;
		} else {
			this.orderList.addAll(list);
		}
		// Makes the attached list view call getCount and getView again, so the new orders appear.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderList.size();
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
		OrderItemViewHolder holder;
		initDisplayImageOptions();
		// Only a newly inflated row looks up its child views; a recycled row reuses the holder
		// from its tag, so every view must be set again below or it keeps the values of the order
		// it showed before.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.new_order_item, parent, false);
			holder = new OrderItemViewHolder(this);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.order_item);
			holder.orderIdView = (TextView) convertView
					.findViewById(R.id.order_item_order_id);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.order_item_order_time);
			holder.stateImageView = (ImageView) convertView
					.findViewById(R.id.order_item_state_img);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_item_order_moneysum);
			holder.freightView = (TextView) convertView
					.findViewById(R.id.order_item_order_freight);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.order_item_order_state);
			holder.servicePointButton = (Button) convertView
					.findViewById(R.id.logServicePointBtn);
			holder.detailButton = (Button) convertView
					.findViewById(R.id.orderDetailBtn);
			holder.confirmReceiptButton = (Button) convertView
					.findViewById(R.id.confirmGoodsBtn);
			holder.rateButton = (Button) convertView
					.findViewById(R.id.commentOrderBtn);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemViewHolder) convertView.getTag();
		}

		// The totals are fields that outlive a single call, so without this reset the previous
		// row's coupons would be added into this row's sums.
		orderFreightCoupon = 0.0;
		orderCoupon = 0.0;

		// Example: coupons of type 1 worth 3.0 and 2.0 plus one of type 2 worth 10.0 give
		// orderFreightCoupon 5.0 and orderCoupon 10.0; coupons of any other type are ignored, and
		// getCouponList must not return null here.
		for (int i = 0; i < ((OrderRecord) orderList.get(position)).getCouponList().size(); i++) {
			if (((UserCoupon) ((OrderRecord) orderList.get(position)).getCouponList().get(i)).getType() == 1) {
				orderFreightCoupon = orderFreightCoupon
						+ ((UserCoupon) ((OrderRecord) orderList.get(position)).getCouponList().get(i)).getCouponValue();
			}
		}

		for (int i = 0; i < ((OrderRecord) orderList.get(position)).getCouponList().size(); i++) {
			if (((UserCoupon) ((OrderRecord) orderList.get(position)).getCouponList().get(i)).getType() == 2) {
				orderCoupon = orderCoupon
						+ ((UserCoupon) ((OrderRecord) orderList.get(position)).getCouponList().get(i)).getCouponValue();
			}
		}

		holder.orderIdView.setText("" + ((OrderRecord) orderList.get(position)).getOrderId());
		holder.timeView.setText(((OrderRecord) orderList.get(position)).getOrderTime());
		holder.priceView.setText("实付金额:￥"
				+ String.valueOf(PriceCalculator.roundTo(((OrderRecord) orderList
						.get(position)).getPayAmount(), 2)));
		// Freight is shown net of type 1 coupons as a raw double: freight 8.0 with 5.0 of type 1
		// coupons prints 3.0, with no rounding applied.
		holder.freightView.setText(" （包含配送费"
				+ String.valueOf(((OrderRecord) orderList.get(position)).getFreight() - orderFreightCoupon)
				+ "元）");

		// The freight type is compared as the string "2"; any other value gets the delivery-point
		// label, and a null freight type throws because equals is called on it.
		if (((OrderRecord) orderList.get(position)).getFreightType().equals("2")) {
			holder.servicePointButton.setText("查看自提点");
		} else {
			holder.servicePointButton.setText("查看配送点");
		}

		// A state not listed falls to default, which changes nothing, so a recycled row keeps the
		// status text, icon and button visibility of its earlier order.
		switch (((OrderRecord) orderList.get(position)).getOrderState()) {
		case 1:// 该订单已下单，等待处理
			holder.statusView.setText("已下单");
			holder.stateImageView.setImageResource(R.drawable.order_waitfordispose);
			// INVISIBLE keeps the confirm-receipt button's space in the row, while GONE removes the rate
			// button entirely.
			holder.confirmReceiptButton.setVisibility(View.INVISIBLE);
			holder.rateButton.setVisibility(View.GONE);
			break;
		case 4:// 该订单正在处理
			holder.statusView.setText("处理中");
			holder.stateImageView.setImageResource(R.drawable.order_disposing);
			holder.confirmReceiptButton.setVisibility(View.INVISIBLE);
			holder.rateButton.setVisibility(View.GONE);
			break;
		case 16:// 该订单已送出，待收货
			holder.statusView.setText("到达服务点");
			holder.stateImageView.setImageResource(R.drawable.order_waitforreceipt);
			holder.confirmReceiptButton.setVisibility(View.INVISIBLE);
			holder.rateButton.setVisibility(View.GONE);
			break;
		// This is the only state that shows the rate (comment) button.
		case 32:// 该订单已完成，待评价
			holder.statusView.setText("待评价");
			holder.stateImageView.setImageResource(R.drawable.order_waitforcomment);
			holder.confirmReceiptButton.setVisibility(View.GONE);
			holder.rateButton.setVisibility(View.VISIBLE);
			break;
		case 64:// 该订单已完成，已评价
			holder.statusView.setText("已完成");
			holder.stateImageView.setImageResource(R.drawable.order_waitforcomment);
			holder.confirmReceiptButton.setVisibility(View.GONE);
			holder.rateButton.setVisibility(View.INVISIBLE);
			break;
		case 256:// 该订单已退订
			holder.statusView.setText("已退订");
			holder.stateImageView.setImageResource(R.drawable.order_unsubscribe);
			holder.confirmReceiptButton.setVisibility(View.GONE);
			holder.rateButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}

		// Fresh listeners are attached on every bind, replacing those from the row's earlier use;
		// each one is given this adapter and the current position.
		holder.itemLayout
				.setOnClickListener(new OrderItemDetailListener(this, position));
		holder.detailButton
				.setOnClickListener(new OrderItemDetailButtonListener(this,
						position));
		holder.rateButton.setOnClickListener(new OrderRateClickListener(this,
				position));
		holder.confirmReceiptButton.setOnClickListener(new ConfirmReceiptClickListener(
				this, position));
		holder.servicePointButton.setOnClickListener(new OrderServicePointClickListener(
				this, position));
		return convertView;
	}

	/**
	 * Set by the constructor; orderList may also be set or extended by addData.
	 */
	OrdersActivity activity;

	List orderList;

	/**
	 * Sets placeholder drawables for loading, empty URI and failure, turns on memory and disk
	 * caching and EXIF orientation, and uses a RoundedBitmapDisplayer with radius 0.
	 */
	public void initDisplayImageOptions() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_pic_loading)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.ic_pic_null)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.ic_pic_failed).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}
}
