/*
 * Receives the messages posted by the worker runnables and timers and applies them to the goods
 * details screen, keyed by msg.what. Code 0 fills the screen from goodsInfo and wires its click
 * listeners. Code 4 plays the add-to-cart effect, and codes 7 and 8 start the order-cutoff
 * countdown. The remaining codes show toasts. The workers set goodsInfo, saleItem and servicePoint
 * before sending, so each case reads those fields straight from the activity.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.GoodsDetailsAdvAdapter;

final class NewGoodsDetailsHandler extends Handler {
	final NewGoodsDetailsActivity activity;
	NewGoodsDetailsHandler(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Sent only after goodsInfo has been parsed, so every goodsInfo read in this case sees the
		// new details.
		case 0:
			// replaceAll adds "width=100%" to every img tag in the description,
			// so images fit the WebView width.
			activity.webView.loadDataWithBaseURL(
					com.telneza.utils.HttpHelper.baseUrl(9091),
					activity.goodsInfo.getDetailHtml().replaceAll("<img\\b",
							"<img width=100%"), "text/html", "utf-8", null);
			Log.e("ASD", activity.goodsInfo.getDetailHtml());
			// This client hides the loading cover once the description page finishes.
			activity.webView
					.setWebViewClient(new NewGoodsDetailsWebViewClient(this));
			activity.goodsPagerAdapter = new GoodsDetailsAdvAdapter(
					activity, activity.goodsInfo);
			activity.goodsViewPager
					.setAdapter(activity.goodsPagerAdapter);
			activity.pageIndicator.setViewPager(activity.goodsViewPager);
			// Moves the banner on every 3000 ms. The timer restarts itself when it finishes, so it
			// keeps running until the screen is destroyed.
			activity.bannerTimer = new GoodsBannerTimer(this, 3000, 3000).start();
			activity.goodsNameText.setText(activity.goodsInfo.getGoodsName());
			// Prices get the currency sign and are rounded to 2 decimals. saveText shows
			// roundDifference of the trade and goods prices.
			activity.tradePriceText.setText("￥"
					+ PriceCalculator.roundTo(activity.goodsInfo
							.getTradePrice(), 2));
			activity.goodsPriceText.setText("￥"
					+ PriceCalculator.roundTo(activity.goodsInfo
							.getGoodsPrice(), 2));
			activity.saveText.setText("￥"
					+ PriceCalculator.roundDifference(
							activity.goodsInfo.getTradePrice(),
							activity.goodsInfo.getGoodsPrice()));
			// An empty instruction still shows the label on its own.
			if (activity.goodsInfo.getInstruction()
					.length() == 0) {
				activity.instructionText
						.setText("活动说明：");
			} else {
				activity.instructionText
						.setText("活动说明："
								+ activity.goodsInfo.getInstruction());
			}
			activity.recordsText.setText("成交记录（"
					+ activity.goodsInfo.getSalesCount() + "）");
			// Rebuilds the text as a span coloured 0xff999999 from index 4 to the end. With 12
			// sales, the bracket, the 12 and the closing bracket after the four-character label
			// take that colour.
			SpannableStringBuilder spanRecords = new SpannableStringBuilder(
					activity.recordsText.getText());
			spanRecords.setSpan(new ForegroundColorSpan(
					0xff999999), 4,
					spanRecords.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.recordsText.setText(spanRecords);
			activity.parameterLayout
					.setOnClickListener(new ExpandToggleListener(this));
			activity.barcodeText.setText("编码："
					+ activity.goodsInfo.getBarcode());
			activity.unitText.setText("商品单位："
					+ activity.goodsInfo.getUnit());
			SpannableStringBuilder spanSellsText = new SpannableStringBuilder(
					"累计销量：" + activity.goodsInfo.getSalesCount());
			// Colours from index 5, just past the five-character prefix, so only the sales number
			// takes 0xffff4751.
			spanSellsText.setSpan(
					new ForegroundColorSpan(0xffff4751), 5,
					spanSellsText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.sellsText.setText(spanSellsText);
			activity.viewsText.setText("关注度："
					+ activity.goodsInfo.getViews());
			activity.recordsLayout
					.setOnClickListener(new GoodsRecordsOpenListener(this));
			Drawable attribute = activity.getResources()
					.getDrawable(R.drawable.img_quality);
			attribute.setBounds(0, 0, 20, 20);
			activity.introduceLayout
					.setOnClickListener(new OpenWebDetailsListener(
							this));
			// Not in stock (a NaN stock also counts) with a nonzero total sales limit shows the
			// unavailable text and a grey button. No click listener is attached in that case.
			if (!(activity.goodsInfo.getStock() > 0.0)
					&& activity.goodsInfo.getTotalSalesLimit() != 0.0) {
				activity.addAndSubUnuseText.setVisibility(View.VISIBLE);
				activity.addBtn
						.setBackgroundResource(R.drawable.gray_btn_conner);
			} else {
				activity.addAndSubUnuseText.setVisibility(View.GONE);
				// When the goods are in stock or have a zero limit, sale status 4 leaves the
				// button grey with fixed text and no listener. Any other status attaches
				// BuyButtonListener.
				if (activity.goodsInfo.getSaleStatus() != 4) {
					activity.addBtn
							.setOnClickListener(new BuyButtonListener(this));
				} else {
					activity.addBtn
							.setBackgroundResource(R.drawable.gray_btn_conner);
					activity.addBtn.setText("已冻结");
				}
			}
			activity.refreshCartBadge();
			break;
		// Codes 2 and 3 come from LoadGoodsDetailsRunnable: 2 for an unsuccessful or "null"
		// result, 3 for a null reply.
		case 2:
			Toast.makeText(activity, "查询失败,该商品已下架或暂无此商品！",
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(activity, "连接失败！", Toast.LENGTH_SHORT).show();
			break;
		case 4:// 添加采购车成功的回调
			// The pager's position in the window becomes the start point of the fly animation.
			int[] location = new int[2];
			activity.goodsViewPager.getLocationInWindow(location);
			// Starts with child 0's image, then takes the child whose tag equals the current item,
			// because pager child order need not match page order.
			View view = activity.goodsViewPager.getChildAt(0);
			int viewCount = activity.goodsViewPager.getChildCount();
			int currentID = activity.goodsViewPager.getCurrentItem();
			ImageView imageView = (ImageView) view
					.findViewById(R.id.goods_details_adv_img);
			for (int i = 0; i < viewCount; i++) {
				View changeView = activity.goodsViewPager.getChildAt(i);
				if ((Integer) changeView.getTag() == currentID) {
					imageView = (ImageView) changeView
							.findViewById(R.id.goods_details_adv_img);
				}
			}
			Drawable advDrawable = imageView.getDrawable();
			activity.startFlyAnimation(advDrawable, location);

			((MainApplication) activity.getApplication()).addGoods(msg.getData().getString(
					"goodsID"), msg.getData().getString("goodsNum"));
			Intent returnIntent = new Intent();
			returnIntent.putExtra("isupdateshopcart", true);
			activity.setResult(5, returnIntent);
			activity.refreshCartBadge();
			break;
		case 5:// 添加采购车失败的回调
			// AddToCartRunnable set saleItem before sending 5, so this toast shows the message
			// from that parsed reply.
			Toast.makeText(activity, activity.saleItem.getMessage(), Toast.LENGTH_SHORT)
					.show();
			break;
		case 6:// 网络连接失败的回调
			Toast.makeText(activity, "连接失败!", Toast.LENGTH_SHORT).show();
			break;
		case 7:// 可以下单的回调
			activity.placeOrderTitle.setText("今日下单截止还剩：");
			// dateTimeDiff on servicePoint gives the countdown length in milliseconds.
			// splitDuration splits it into the parts shown below: 1 for hours, 2 for minutes, 3
			// and 4 for seconds and fraction.
			activity.countdownMillis = CommonUtils
					.dateTimeDiff(activity.servicePoint);
			activity.intervalTimes = CommonUtils
					.splitDuration(activity.countdownMillis);
			activity.placeOrderHour.setBackgroundColor(0xffff9000);
			activity.placeOrderMinute
					.setBackgroundColor(0xffff9000);
			activity.placeOrderSecond
					.setBackgroundColor(0xffff9000);
			activity.placeOrderHour.setText("" + activity.intervalTimes[1]);
			activity.placeOrderMinute.setText("" + activity.intervalTimes[2]);
			activity.placeOrderSecond.setText(activity.intervalTimes[3] + "."
					+ activity.intervalTimes[4]);
			Log.e("span", "" + activity.countdownMillis);
			// Only the first reply creates a timer. Later 7 or 8 replies, including the one after
			// a timer finishes, only refresh the texts and colours.
			if (activity.countdownTimer == null) {
				activity.countdownTimer = new OrangeCutoffTimer(this,
						activity.countdownMillis, 100);
				activity.countdownTimer.start();
			}
			break;
		case 8:// 不可下单的回调
			activity.placeOrderTitle.setText("今日下单截止还剩：");
			activity.countdownMillis = CommonUtils
					.dateTimeDiff(activity.servicePoint);
			activity.intervalTimes = CommonUtils
					.splitDuration(activity.countdownMillis);
			// Same as code 7, but with grey backgrounds and a GrayCutoffTimer.
			activity.placeOrderHour.setBackgroundColor(0xffaaaaaa);
			activity.placeOrderMinute.setBackgroundColor(0xffaaaaaa);
			activity.placeOrderSecond.setBackgroundColor(0xffaaaaaa);
			activity.placeOrderHour.setText("" + activity.intervalTimes[1]);
			activity.placeOrderMinute.setText("" + activity.intervalTimes[2]);
			activity.placeOrderSecond.setText(activity.intervalTimes[3] + "."
					+ activity.intervalTimes[4]);
			Log.e("span", "" + activity.countdownMillis);
			if (activity.countdownTimer == null) {
				activity.countdownTimer = new GrayCutoffTimer(this,
						activity.countdownMillis, 100);
				activity.countdownTimer.start();
			}
			break;
		case 9:// 获取时间失败的回调
			Toast.makeText(activity, "获取时间失败!", Toast.LENGTH_SHORT).show();
			break;
		case 10:// 网络连接失败的回调
			Toast.makeText(activity, "网络连接失败!", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
