/*
 * Binds order records to rows in an OrdersActivity list, reusing child views through an
 * OrderViewHolder stored in the view tag. For each row, getView sums the order's coupon values by
 * type into two shared fields, which are zeroed on every call. It then sets the order number,
 * time, paid amount and net freight. The order state then sets a status line whose text after the
 * label prefix is recolored with a span, a status icon and the visibility of three buttons.
 * Listeners are attached last, and addData appends orders and redraws the list.
 */
package com.j1j2.utils.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class OrderAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Rebuilt by initDisplayImageOptions at the start of every getView call.
	 */
	private DisplayImageOptions options;
	/**
	 * Per-row totals: values of type 1 coupons go here and values of type 2 coupons go into
	 * orderCoupon; both are reset at the top of getView.
	 */
	double orderFreightCoupon = 0.0;
	double orderCoupon = 0.0;

	/**
	 * Assigned from a raw List in the constructor and addData without checks, so callers must pass
	 * lists of OrderRecord or the reads in getView fail.
	 */
	List<OrderRecord> orderList;
	OrdersActivity activity;

	public OrderAdapter(OrdersActivity activity, List orderList) {
		this.activity = activity;
		this.orderList = orderList;
	}

	/**
	 * A null backing list is replaced by the given list itself; otherwise the new orders are
	 * appended, and the list view is told to rebind.
	 */
	public void addData(List list) {
		if (this.orderList == null) {
			this.orderList = list;
		} else {
			this.orderList.addAll(list);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the OrderRecord.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		initDisplayImageOptions();
		// Only a new row looks up its child views; recycled rows take the holder from their tag,
		// so every value must be set on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.order_item, parent, false);
			holder = new OrderViewHolder(this);
			holder.buttonLayout = (LinearLayout) convertView
					.findViewById(R.id.order_item);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.order_item_order_id);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.order_item_order_time);
			holder.statusImage = (ImageView) convertView
					.findViewById(R.id.order_item_state_img);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_item_order_moneysum);
			holder.countView = (TextView) convertView
					.findViewById(R.id.order_item_order_freight);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.order_item_order_state);
			holder.leftButton = (Button) convertView
					.findViewById(R.id.order_item_sureRecived);
			holder.middleButton = (Button) convertView
					.findViewById(R.id.order_item_log);
			holder.rightButton = (Button) convertView
					.findViewById(R.id.order_item_comments);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// Without this reset, the totals from the previously bound row would be added into this
		// row's sums.
		orderFreightCoupon = 0.0;
		orderCoupon = 0.0;

		// Example: coupons of type 1 worth 2.0 and 1.5 plus one of type 2 worth 6.0 give
		// orderFreightCoupon 3.5 and orderCoupon 6.0; other types are skipped.
		for (int i = 0; i < orderList.get(position).getCouponList().size(); i++) {
			if (((UserCoupon) orderList.get(position).getCouponList().get(i)).getType() == 1) {
				orderFreightCoupon = orderFreightCoupon
						+ ((UserCoupon) orderList.get(position).getCouponList().get(i)).getCouponValue();
			}
		}

		for (int i = 0; i < orderList.get(position).getCouponList().size(); i++) {
			if (((UserCoupon) orderList.get(position).getCouponList().get(i)).getType() == 2) {
				orderCoupon = orderCoupon
						+ ((UserCoupon) orderList.get(position).getCouponList().get(i)).getCouponValue();
			}
		}

		holder.titleView.setText("订单号："
				+ orderList.get(position).getOrderId());
		holder.timeView.setText(orderList.get(position).getOrderTime());
		holder.priceView.setText("实付金额:￥"
				+ String.valueOf(PriceCalculator.roundTo(orderList
						.get(position).getPayAmount(), 2)));
		// Freight minus type 1 coupons, printed as a raw double: freight 5.0 with 3.5 of type 1
		// coupons shows 1.5.
		holder.countView.setText(" （包含配送费"
				+ String.valueOf(orderList.get(position).getFreight() - orderFreightCoupon)
				+ "元）");

		// An unlisted state leaves the row's text, icon and buttons as they were from the order it
		// showed before.
		switch (orderList.get(position).getOrderState()) {
		case 1:// 该订单已下单，等待处理
			holder.infoView.setText("订单状态：待处理");
			holder.statusImage.setImageResource(R.drawable.order_waitfordispose);
			
			// The label prefix 订单状态： is five characters, so the span from index 5 to the end
			// colors only the state: for 订单状态：待处理, which is 8 characters long, indices 5 to 8
			// cover 待处理.
			SpannableStringBuilder styleOrderId = new SpannableStringBuilder(
					holder.infoView.getText());
			styleOrderId.setSpan(new ForegroundColorSpan(0xff539402), 5,
					styleOrderId.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.infoView.setText(styleOrderId);
			
			// INVISIBLE rather than GONE keeps each button's space, so the row layout does not
			// shift between states.
			holder.rightButton.setVisibility(View.INVISIBLE);
			holder.middleButton.setVisibility(View.INVISIBLE);
			holder.leftButton.setVisibility(View.INVISIBLE);
			break;
		case 4:// 该订单正在处理
			holder.infoView.setText("订单状态：正在处理");
			holder.statusImage.setImageResource(R.drawable.order_disposing);
			
			SpannableStringBuilder styleOrderId2 = new SpannableStringBuilder(
					holder.infoView.getText());
			styleOrderId2.setSpan(new ForegroundColorSpan(0xff539402), 5,
					styleOrderId2.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.infoView.setText(styleOrderId2);
			
			holder.rightButton.setVisibility(View.INVISIBLE);
			holder.middleButton.setVisibility(View.INVISIBLE);
			holder.leftButton.setVisibility(View.INVISIBLE);
			break;
		case 16:// 该订单已送出，待收货
			holder.infoView.setText("订单状态：待收货");
			holder.statusImage.setImageResource(R.drawable.order_waitforreceipt);
			
			SpannableStringBuilder styleOrderId3 = new SpannableStringBuilder(
					holder.infoView.getText());
			styleOrderId3.setSpan(new ForegroundColorSpan(0xff539402), 5,
					styleOrderId3.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.infoView.setText(styleOrderId3);
			
			// State 16 is the only state that shows the left and middle buttons.
			holder.rightButton.setVisibility(View.INVISIBLE);
			holder.middleButton.setVisibility(View.VISIBLE);
			holder.leftButton.setVisibility(View.VISIBLE);
			break;
		case 32:// 该订单已完成，待评价
			holder.infoView.setText("订单状态：待评价");
			holder.statusImage.setImageResource(R.drawable.order_waitforcomment);
			
			SpannableStringBuilder styleOrderId4 = new SpannableStringBuilder(
					holder.infoView.getText());
			styleOrderId4.setSpan(new ForegroundColorSpan(0xff539402), 5,
					styleOrderId4.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.infoView.setText(styleOrderId4);
			
			// State 32 is the only state that shows the right button.
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.middleButton.setVisibility(View.INVISIBLE);
			holder.leftButton.setVisibility(View.INVISIBLE);
			break;
		case 64:// 该订单已完成，已评价
			holder.infoView.setText("订单状态：已完成");
			holder.statusImage.setImageResource(R.drawable.order_waitforcomment);
			
			SpannableStringBuilder styleOrderId5 = new SpannableStringBuilder(
					holder.infoView.getText());
			styleOrderId5.setSpan(new ForegroundColorSpan(0xff539402), 5,
					styleOrderId5.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.infoView.setText(styleOrderId5);
			
			holder.rightButton.setVisibility(View.INVISIBLE);
			holder.middleButton.setVisibility(View.INVISIBLE);
			holder.leftButton.setVisibility(View.INVISIBLE);
			break;
		case 256:// 该订单已退订
			holder.infoView.setText("订单状态：已退订");
			holder.statusImage.setImageResource(R.drawable.order_unsubscribe);
			
			SpannableStringBuilder styleOrderId6 = new SpannableStringBuilder(
					holder.infoView.getText());
			styleOrderId6.setSpan(new ForegroundColorSpan(0xff539402), 5,
					styleOrderId6.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.infoView.setText(styleOrderId6);
			
			holder.rightButton.setVisibility(View.INVISIBLE);
			holder.middleButton.setVisibility(View.INVISIBLE);
			holder.leftButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}

		// New listeners are attached on every bind, each given this adapter and the current
		// position, so a recycled row never keeps its previous order's position.
		holder.buttonLayout
				.setOnClickListener(new OrderDetailsClickListener(this,
						position));
		holder.rightButton
				.setOnClickListener(new OrderAdapterRateClickListener(this, position));
		holder.middleButton.setOnClickListener(new OrderTrackClickListener(
				this, position));
		holder.leftButton.setOnClickListener(new OrderAdapterConfirmReceiptClickListener(
				this, position));
		return convertView;
	}

	/**
	 * Uses the same placeholder for loading, an empty URI and failure, with memory and disk
	 * caching, EXIF orientation and a RoundedBitmapDisplayer of radius 0.
	 */
	public void initDisplayImageOptions() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_nopic)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.ic_nopic)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.ic_nopic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}
}
