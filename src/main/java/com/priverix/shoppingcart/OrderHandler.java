/*
 * Drives the order-confirmation screen from worker results posted as message codes. Codes 0-2
 * cover the order details, 3-5 delivery coupons and 6-8 coupons. In 9-11, code 9 redraws with the
 * chosen coupon and 10 clears it; 12-14 cover submitting the order and 15-18 the order-deadline
 * countdown. Amounts come from orderInfo, the deliveryFreight intent extra and the activity's
 * freightCouponAmount and couponAmount, and the shown totals only change when a code that redraws
 * them arrives. Codes 0-14 hide the loading cover; 15-18 leave it alone.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;

class OrderHandler extends Handler {

	final ConfirmDeliveryOrderActivity activity;
	
	OrderHandler(ConfirmDeliveryOrderActivity confirmDeliveryOrderActivity) {
		this.activity = confirmDeliveryOrderActivity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {

		case 0:  //订单信息查询成功
			LoadingCover.hideCover(activity,R.id.cover);
			// Styling starts at index 7, the opening full-width parenthesis, so only the
			// item-count part is smaller and colored.
			activity.goodsView.setText("查看商品清单 （共" + PriceCalculator.totalQuantity(activity.orderInfo) + "件商品）");
			SpannableStringBuilder ssbGoods=new SpannableStringBuilder(activity.goodsView.getText());
			ssbGoods.setSpan(new RelativeSizeSpan(0.875F), 7, ssbGoods.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbGoods.setSpan(new ForegroundColorSpan(0xFFFF9900), 7, ssbGoods.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.goodsView.setText(ssbGoods);
			// Each price text has "￥" at index 0, so spans from index 1 color only the number.
			activity.goodsSumView.setText("￥"+PriceCalculator.totalAmount(activity.orderInfo));
			SpannableStringBuilder ssbGoodsSum=new SpannableStringBuilder(activity.goodsSumView.getText());
			ssbGoodsSum.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, ssbGoodsSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.goodsSumView.setText(ssbGoodsSum);
			// The freight shown is the deliveryFreight extra (0 when absent) minus
			// freightCouponAmount, unrounded: a freight of 8 with a coupon of 5 shows "￥3.0".
			activity.freightView.setText("￥"+(((Intent)activity.getIntent()).getDoubleExtra("deliveryFreight",0)-activity.freightCouponAmount));
			SpannableStringBuilder ssbFreight=new SpannableStringBuilder(activity.freightView.getText());
			ssbFreight.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, ssbFreight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.freightView.setText(ssbFreight);
			activity.couponView.setText("￥"+activity.couponAmount);
			SpannableStringBuilder ssbCoupon=new SpannableStringBuilder(activity.couponView.getText());
			ssbCoupon.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, ssbCoupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.couponView.setText(ssbCoupon);
			// Total = goods total + (freight − freight coupon) − coupon, rounded to 2 places;
			// goods 50, freight 8, freight coupon 5 and coupon 10 give 43. Index 7 falls right
			// after "￥", so only the number is enlarged and red.
			activity.orderSumView.setText("订单总金额：￥"+PriceCalculator.roundTo(PriceCalculator.totalAmount(activity.orderInfo)+(((Intent)activity.getIntent()).getDoubleExtra("deliveryFreight",0)-activity.freightCouponAmount)-activity.couponAmount,2));
			SpannableStringBuilder ssbOrderSum=new SpannableStringBuilder(activity.orderSumView.getText());
			ssbOrderSum.setSpan(new RelativeSizeSpan(1.3F), 7, ssbOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbOrderSum.setSpan(new ForegroundColorSpan(Color.RED), 7, ssbOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.orderSumView.setText(ssbOrderSum);
			// savedAmount is stored on the activity as well as shown, rounded to 2 places.
			activity.savedAmount=PriceCalculator.roundTo(PriceCalculator.totalDiscounted(activity.orderInfo), 2);
		
			activity.orderSaveView.setText("共节省："+'￥'+activity.savedAmount);
			break;	
		case 1:  //订单信息查询失败  
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();
			break;
			
		case 2:   //网络连接失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
			
		case 3:  //配送券查询成功
			LoadingCover.hideCover(activity,R.id.cover);
			// With no delivery coupons the button is made unclickable and grayed and gets no
			// listener; with some, CouponOneClickListener is attached and receives this handler.
			if(activity.freightCoupons.size()!=0){
				activity.freightCouponButton.setClickable(true);
				activity.freightCouponButton.setTextColor(0xFFFF9900);
				activity.freightCouponButton.setBackgroundResource(R.drawable.new_shoppingcart_confirm_two_coupon_btn_bg);
				activity.freightCouponButton.setText("我有"+activity.freightCoupons.size()+"张配送券");
				activity.freightCouponButton.setOnClickListener(new CouponOneClickListener(this));
			}else{
				activity.freightCouponButton.setClickable(false);
				activity.freightCouponButton.setTextColor(0xFFBBBBBB);
				activity.freightCouponButton.setBackgroundResource(R.drawable.new_shoppingcart_confirm_two_coupon_btn_bg_no);
				activity.freightCouponButton.setText("暂无配送券");
			}
			break;
			
		case 4:  //配送券查询失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();
			break;
			
		case 5:   //网络连接失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
			
		case 6:  //优惠券查询成功
			LoadingCover.hideCover(activity,R.id.cover);
			// Mirrors code 3 for ordinary coupons, with CouponTwoClickListener.
			if(activity.coupons.size()!=0){
				activity.couponButton.setClickable(true);
				activity.couponButton.setTextColor(0xFFFF9900);
				activity.couponButton.setBackgroundResource(R.drawable.new_shoppingcart_confirm_two_coupon_btn_bg);
				activity.couponButton.setText("我有"+activity.coupons.size()+"张优惠券");
				activity.couponButton.setOnClickListener(new CouponTwoClickListener(this));
			}else{
				activity.couponButton.setTextColor(0xFFBBBBBB);
				activity.couponButton.setBackgroundResource(R.drawable.new_shoppingcart_confirm_two_coupon_btn_bg_no);
				activity.couponButton.setText("暂无优惠券");
			}
			break;
			
		case 7:  //优惠券查询失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();
			break;
			
		case 8:  //网络连接失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
			
		// Redraws the coupon and total after couponAmount has been set. This label is one
		// character shorter than in code 0, so the amount starts at index 6 instead of 7.
		case 9:
			LoadingCover.hideCover(activity,R.id.cover);
			activity.couponView.setText("￥"+activity.couponAmount);
			SpannableStringBuilder ssbAcceptedCoupon=new SpannableStringBuilder(activity.couponView.getText());
			ssbAcceptedCoupon.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, ssbAcceptedCoupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.couponView.setText(ssbAcceptedCoupon);
			activity.orderSumView.setText("订单应付：￥"+PriceCalculator.roundTo(PriceCalculator.totalAmount(activity.orderInfo)+(((Intent)activity.getIntent()).getDoubleExtra("deliveryFreight",0)-activity.freightCouponAmount)-activity.couponAmount,2)); 
			SpannableStringBuilder ssbAcceptedOrderSum=new SpannableStringBuilder(activity.orderSumView.getText());
			ssbAcceptedOrderSum.setSpan(new RelativeSizeSpan(1.3F), 6, ssbAcceptedOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbAcceptedOrderSum.setSpan(new ForegroundColorSpan(Color.RED), 6, ssbAcceptedOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.orderSumView.setText(ssbAcceptedOrderSum);
			break;
			
		case 10: 
			LoadingCover.hideCover(activity,R.id.cover);
			activity.couponButton.setText("我有"+activity.coupons.size()+"张优惠券");
			// Resets the coupon choice: index -1, amount 0 and empty code. It then redraws the
			// total with the freight part unchanged and shows the message from
			// couponEffectiveResult.
			activity.selectedCouponIndex = -1;
			activity.couponAmount = 0;
			activity.couponCode = "";
			activity.couponView.setText("￥"+activity.couponAmount);
			SpannableStringBuilder ssbClearedCoupon=new SpannableStringBuilder(activity.couponView.getText());
			ssbClearedCoupon.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, ssbClearedCoupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.couponView.setText(ssbClearedCoupon);
			activity.orderSumView.setText("订单应付：￥"+PriceCalculator.roundTo(PriceCalculator.totalAmount(activity.orderInfo)+(((Intent)activity.getIntent()).getDoubleExtra("deliveryFreight",0)-activity.freightCouponAmount)-activity.couponAmount,2)); 
			SpannableStringBuilder ssbClearedOrderSum=new SpannableStringBuilder(activity.orderSumView.getText());
			ssbClearedOrderSum.setSpan(new RelativeSizeSpan(1.3F), 6, ssbClearedOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbClearedOrderSum.setSpan(new ForegroundColorSpan(Color.RED), 6, ssbClearedOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.orderSumView.setText(ssbClearedOrderSum);
			Toast.makeText(activity, activity.couponEffectiveResult.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 11:
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		case 12:  //下单完成
			
			LoadingCover.hideCover(activity,R.id.cover);
			// After the order is placed, the completion screen opens and this activity finishes,
			// so back does not return to the submitted order.
			Intent intent = new Intent(activity,ShoppingCartConfirmCompleteActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
			
	    case 13:    
			LoadingCover.hideCover(activity,R.id.cover);
			// Shows the message from submitResult instead of a fixed text.
			Toast.makeText(activity, activity.submitResult.getMessage(), Toast.LENGTH_SHORT).show();
			break;
			
		case 14:   //网络连接失败
			LoadingCover.hideCover(activity,R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
			
		case 15:
			// Codes 15 and 16 differ only in background color and timer class. countdownParts[1]
			// and [2] fill the hour and minute views, and [3] "." [4] fills the second view, all
			// unpadded.
			activity.placeOrderTitleView.setText("今日下单截止还剩：");
			activity.remainingMillis=CommonUtils.dateTimeDiff(activity.orderAvailability);
			activity.countdownParts=CommonUtils.splitDuration(activity.remainingMillis);
			activity.placeOrderHourView.setBackgroundColor(0xFFFF9000);
			activity.placeOrderMinuteView.setBackgroundColor(0xFFFF9000);
			activity.placeOrderSecondView.setBackgroundColor(0xFFFF9000);
			activity.placeOrderHourView.setText(""+activity.countdownParts[1]);
			activity.placeOrderMinuteView.setText(""+activity.countdownParts[2]);
			activity.placeOrderSecondView.setText(activity.countdownParts[3]+"."+activity.countdownParts[4]);
			android.util.Log.e("span",""+activity.remainingMillis);
			// The timer is created only while countDownTimer is null, so a repeated 15 or 16
			// message just redraws and never starts a second timer.
			if(activity.countDownTimer==null){
				activity.countDownTimer=new PrimaryCountdownTimer(this,activity.remainingMillis,100).start();
			}
			break;
			
		case 16:
			activity.placeOrderTitleView.setText("今日下单截止还剩：");
			activity.remainingMillis=CommonUtils.dateTimeDiff(activity.orderAvailability);
			activity.countdownParts=CommonUtils.splitDuration(activity.remainingMillis);
			activity.placeOrderHourView.setBackgroundColor(0xFFAAAAAA);
			activity.placeOrderMinuteView.setBackgroundColor(0xFFAAAAAA);
			activity.placeOrderSecondView.setBackgroundColor(0xFFAAAAAA);
			activity.placeOrderHourView.setText(""+activity.countdownParts[1]);
			activity.placeOrderMinuteView.setText(""+activity.countdownParts[2]);
			activity.placeOrderSecondView.setText(activity.countdownParts[3]+"."+activity.countdownParts[4]);
			android.util.Log.e("span",""+activity.remainingMillis);
			if(activity.countDownTimer==null){
				activity.countDownTimer=new SecondaryCountdownTimer(this,activity.remainingMillis,100).start();
			}
			break;
			
		//获取时间失败
		case 17:
			// Codes 17 and 18 leave the loading cover as it is.
			Toast.makeText(activity, "获取时间失败！", Toast.LENGTH_SHORT).show();
			break;
			
		//网络连接失败
		case 18:
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
			
		default:
			break;
		}
	}

}
