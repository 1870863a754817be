/*
 * Applies the results of the confirm page's worker tasks on this Handler's thread, where the views
 * are changed. Each task stores parsed data in activity fields before sending a message, and the
 * what code picks the case that reads them: 6 to 8 for the address, 0 to 2 for the cart, 9 to 12
 * for the delivery time and 13 to 15 for the freight rules. Case 6 starts the cart load and leaves
 * the loading cover up until 0, 1 or 2 hides it.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.j1j2.priverix.individualcenter.AddressAddNewActivity;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.ChooseFreightAdapter;
import com.shop.vo.Product;
import com.shop.vo.TopGoodsSimple;

class ConfirmActivityHandler extends Handler {
	final ShoppingCartConfirmActivity activity;

	ConfirmActivityHandler(ShoppingCartConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// The cast and get(0) require the cart to hold at least one item, and that item must be a
		// Product.
		case 0:
			// 用户购物车数据加载成功
			LoadingCover.hideCover(activity, R.id.cover);

				// 构造商品对象
				activity.topGoods = new TopGoodsSimple();
				// topGoods takes the barcode, id, thumbnail path, name, retail and trade price and
				// unit from the first item, and its count from quantities[0], so items and
				// quantities share indexes.
				activity.topGoods
						.setBarCode(((Product) activity.cart
								.getItems().get(0))
								.getBarCode());
				activity.topGoods
						.setGoodsID(((Product) activity.cart
								.getItems().get(0))
								.getProductId());
				activity.topGoods
						.setGoodsImgUrl(((Product) activity.cart
								.getItems().get(0))
								.getThumbImgPath());
				activity.topGoods
						.setGoodsName(((Product) activity.cart
								.getItems().get(0))
								.getProductName());
				activity.topGoods
						.setGoodsPrice(((Product) activity.cart
								.getItems().get(0))
								.getRetailPrice());
				activity.topGoods
						.setGoodsTradePrice(((Product) activity.cart
								.getItems().get(0))
								.getTradePrice());
				activity.topGoods
						.setGoodsUnit(((Product) activity.cart
								.getItems().get(0))
								.getUnit());
				activity.topGoods
						.setGoodsNum(activity.cart.getQuantities()[0]);
				// Both price labels use PriceCalculator over the whole cart, not just the first
				// item.
				activity.priceText
						.setText("￥"
								+ PriceCalculator.totalAmount(activity.cart));
				activity.profitText
						.setText("￥"
								+ PriceCalculator
										.totalDiscounted(activity.cart));
				
			break;
		case 1:
			// 用户购物车数据加载失败
			LoadingCover.hideCover(activity, R.id.cover);
			break;
		case 2:
			// 服务器连接失败
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		/**
		 * 加载收货人信息
		 */
		case 6:
			// 收货人信息加载成功
			// 加载用户购物车数据
			new Thread(new LoadCartGoodsTask(activity)).start();
			// 显示收货人数据
			activity.receiverNameText.setText("收货人："+activity.receiverAddress.getReceiverName());
			// receiverAddress was stored by the address task before it sent 6; the cart load
			// started above runs alongside these label updates.
			activity.receiverTelText.setText("联系方式："+activity.receiverAddress.getReceiverTel());
			activity.receiverAddressText.setText("详细地址："+activity.receiverAddress.getAddress());
			break;
		case 7:
			// 收货人信息不存在
			LoadingCover.hideCover(activity, R.id.cover);
			// With no default address the user is sent to add one, flagged isNew, and request code
			// 6352 marks this launch when its result returns.
			Intent intent = new Intent(activity, AddressAddNewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isNew", true);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 6352);
			Toast.makeText(activity, "默认地址查询失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		case 8:
			// 服务器连接失败
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		// Indices 1, 2 and 3 of countdownParts fill the hour, minute and second views, and index 4
		// follows the dot. Index 0 is not displayed.
		case 9:
			activity.placeOrderTitle.setText("仓库送货倒计时：");
			// remainingMillis is derived from the orderInfo that the delivery time task stored
			// before sending 9, and its split is shown at once so the labels are filled before the
			// first tick.
			activity.remainingMillis = CommonUtils.dateTimeDiff(activity.orderInfo);

			activity.countdownParts = CommonUtils
					.splitDuration(activity.remainingMillis);
			activity.placeOrderHour.setBackgroundColor(0xffff9000);
			activity.placeOrderMinute.setBackgroundColor(0xffff9000);
			activity.placeOrderSecond.setBackgroundColor(0xffff9000);
			// This first display adds no leading zeros, unlike onTick: an hour part of 5 shows as
			// 5 here and as 05 after the first tick.
			activity.placeOrderHour.setText("" + activity.countdownParts[1]);
			activity.placeOrderMinute.setText("" + activity.countdownParts[2]);
			activity.placeOrderSecond.setText(activity.countdownParts[3] + "."
					+ activity.countdownParts[4]);
			Log.e("span", activity.remainingMillis + "");
			// A timer is built only while countDownTimer is null; a later 9 or 10 refreshes the
			// title, labels and remainingMillis but keeps the existing timer.
			if (activity.countDownTimer == null) {
				activity.countDownTimer = new WarehouseDeliveryCountdown(
						this, activity.remainingMillis, 100);
				activity.countDownTimer.start();
			}
			break;
		case 10:
			activity.placeOrderTitle.setText("仓库处理时间倒计时：");
			// Same steps as case 9 with another title, background colour and timer class.
			activity.remainingMillis = CommonUtils.dateTimeDiff(activity.orderInfo);
			activity.countdownParts = CommonUtils
					.splitDuration(activity.remainingMillis);
			activity.placeOrderHour.setBackgroundColor(0xffaaaaaa);
			activity.placeOrderMinute.setBackgroundColor(0xffaaaaaa);
			activity.placeOrderSecond.setBackgroundColor(0xffaaaaaa);
			activity.placeOrderHour.setText("" + activity.countdownParts[1]);
			activity.placeOrderMinute.setText("" + activity.countdownParts[2]);
			activity.placeOrderSecond.setText(activity.countdownParts[3] + "."
					+ activity.countdownParts[4]);
			Log.e("span", activity.remainingMillis + "");
			if (activity.countDownTimer == null) {
				activity.countDownTimer = new WarehouseProcessCountdown(
						this, activity.remainingMillis, 100);
				activity.countDownTimer.start();
			}
			break;
		case 11:
			// 配送时间获取失败
			Toast.makeText(activity, "获取时间失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		case 12:
			// 服务器连接失败
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		case 13:
			// 加载运费规则成功
			Log.e("", String.valueOf(activity.freightList));
			// freightList was stored by the freight task before it sent 13; the listener set below
			// recomputes shipping and total on every selection.
			activity.freightAdapter = new ChooseFreightAdapter(
					activity, activity.freightList);
			
			activity.freightSpinner.setAdapter(activity.freightAdapter);
			activity.freightSpinner
					.setOnItemSelectedListener(new FreightSelectedListener(this));
			
			break;
		case 14:
			// 加载运费规则失败
			Toast.makeText(activity, "获取失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		case 15:
			// 服务器连接失败
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}

}
