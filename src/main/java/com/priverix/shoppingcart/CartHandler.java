/*
 * Turns the numbered messages that the cart worker runnables post into view changes on
 * ShoppingCartFragment, on the looper of the thread that built it (the UI thread, in
 * onCreateView). Codes 0–2 come from CartLoader, 3–5 from CartSyncRunnable, 6–8 from
 * CartItemDeleter, 9–11 from the clear-cart call and 12–15 from DeadlineLoader. Each worker writes
 * its result into a fragment field before posting, and this handler reads that field. The success
 * codes for sync, delete and clear start a fresh CartLoader, so the list is rebuilt from the
 * server's reply.
 */
package com.priverix.shoppingcart;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.ShoppingCartItemAdapter;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.shop.vo.Product;

import java.util.ArrayList;
import java.util.List;

class CartHandler extends Handler {
	final ShoppingCartFragment fragment;
	
	CartHandler(ShoppingCartFragment fragment){
		super();
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		MainApplication app = MainApplication.getInstance();

		switch (msg.what) {
		// Non-empty cart loaded: builds a new adapter over fragment.cartItems, shows the total,
		// and publishes the item ids and quantities to MainApplication.
		case 0:
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			fragment.footLayout.setVisibility(View.VISIBLE);
			fragment.adapter = new ShoppingCartItemAdapter(fragment.getActivity(),fragment.cartItems, fragment);
			fragment.listView.setAdapter(fragment.adapter);

			// The total comes from PriceCalculator over the whole cart, with the 元 unit appended.
			fragment.sumText.setText(String.valueOf(PriceCalculator.totalAmount(fragment.cartItems)) + "元");
		
			List<String> goods = new ArrayList<String>();
			
			// These are parallel arrays shared through MainApplication. goods[i] is the product
			// id of selected item i, and counts[i] is getQuantities()[i]. Both are sized by
			// getQuantities().length, so getSelectedItems() must be at least that long.
			int[] counts = new int[fragment.cartItems.getQuantities().length];

			for (int i = 0; i < fragment.cartItems.getQuantities().length; i++) {
				/* 购物车的数据  */
				goods.add(((Product) fragment.cartItems.getSelectedItems().get(i))
						.getProductId());
				counts[i] = fragment.cartItems.getQuantities()[i];
			}
			app.setGoodsList(goods);
			app.setGoodsCounts(counts);
			
			fragment.getListener().showTab(R.drawable.btn4_hover);
			//下单按钮
			fragment.submitButton.setText("去结算" + "("
					+ CommonUtils.sumCounts(fragment.cartItems) + ")");
			fragment.submitButton.setVisibility(View.VISIBLE);

			break;
		// Empty cart, or a refused query, since CartLoader reports both as 1: swaps to the empty
		// layout and publishes an empty list and a zero-length counts array, so MainApplication
		// drops ids from an earlier load.
		case 1:
			// 空购物车
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.notEmptyLayout.setVisibility(View.GONE);
			List<String> emptyGoods = new ArrayList<String>();
			app.setGoodsList(emptyGoods);

			int[] emptyCounts = new int[0];
			app.setGoodsCounts(emptyCounts);
			
			fragment.getListener().showTab(R.drawable.btn4_hover);
			break;
		// Load failed on the network: shows the empty layout but leaves MainApplication's goods
		// list and counts as they were.
		case 2:
			// 网络错误！
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			 fragment.emptyLayout.setVisibility(View.VISIBLE);
		     fragment.notEmptyLayout.setVisibility(View.GONE);
			Toast.makeText(fragment.getActivity(), "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		// The cover stays up here; the reload ends in message 0, 1 or 2, and each of those hides
		// it.
		case 3:
			// 同步成功，重新查询
			new Thread(new CartLoader(fragment)).start();
			break;
		// Sync refused: reloads the cart so the list matches the server again, and shows the
		// server's text from syncResult.
		case 4:
			// 同步失败
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			new Thread(new CartLoader(fragment)).start();
			Toast.makeText(fragment.getActivity(), fragment.syncResult.getMessage(),Toast.LENGTH_SHORT).show();
			break;
		// Unlike code 2, network failures for sync, delete and clear (5, 8, 11) keep the current
		// list on screen and only hide the cover.
		case 5:
			// 网络错误！
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			Toast.makeText(fragment.getActivity(), "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		case 6:
			// 删除成功
			new Thread(new CartLoader(fragment)).start();
			break;
		case 7:
			// 删除失败
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			new Thread(new CartLoader(fragment)).start();
			Toast.makeText(fragment.getActivity(), fragment.deleteResult.getMessage(),Toast.LENGTH_SHORT).show();
			break;
		case 8:
			// 网络错误！
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			Toast.makeText(fragment.getActivity(), "网络连接失败",Toast.LENGTH_SHORT).show();
			break;
		case 9:
			// 清空成功
			new Thread(new CartLoader(fragment)).start();
			break;
		case 10:
			// 清空失败
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			new Thread(new CartLoader(fragment)).start();
			Toast.makeText(fragment.getActivity(), fragment.clearResult.getMessage(),Toast.LENGTH_SHORT).show();
			break;
		case 11:
			// 网络错误！
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			Toast.makeText(fragment.getActivity(), "网络连接失败",Toast.LENGTH_SHORT).show();
			break;
		// Ordering still open: recomputes the remaining time from deadlineInfo, paints the
		// countdown orange and shows hours, minutes and seconds.tenths; the day part at index 0 is
		// not shown.
		case 12: //时间没有截止的时候
			
			fragment.titleText.setText("今日下单截止还剩：");
			fragment.remainingMillis = CommonUtils.dateTimeDiff(fragment.deadlineInfo);
			
			fragment.countdownParts = CommonUtils.splitDuration(fragment.remainingMillis);
			
			fragment.hourText.setBackgroundColor(0xffff9000);
			fragment.minuteText.setBackgroundColor(0xffff9000);
			fragment.secondText.setBackgroundColor(0xffff9000);
			
			// These first values are not zero-padded; the timer's onTick pads them from its first
			// tick on.
			fragment.hourText.setText(""+fragment.countdownParts[1]);
			
			fragment.minuteText.setText(""+fragment.countdownParts[2]);
			fragment.secondText.setText(fragment.countdownParts[3]+"."+fragment.countdownParts[4]);
			
			Log.e("span", ""+fragment.remainingMillis);
			
			// A timer is started only while countDownTimer is null, so later 12 or 13 messages
			// update the text but start no second countdown.
			if(fragment.countDownTimer == null){
				fragment.countDownTimer = new OrangeCountDownTimer(this,fragment.remainingMillis, 100).start();
			}
			
			break;

		// Same steps as 12, but painted gray, and a GrayCountDownTimer is started if none exists
		// yet.
		case 13: //下单截止的时候
			
			fragment.titleText.setText("今日下单截止还剩：");
			fragment.remainingMillis = CommonUtils.dateTimeDiff(fragment.deadlineInfo);
			
			fragment.countdownParts = CommonUtils.splitDuration(fragment.remainingMillis);
			
			fragment.hourText.setBackgroundColor(0xFFAAAAAA);
			fragment.minuteText.setBackgroundColor(0xFFAAAAAA);
			fragment.secondText.setBackgroundColor(0xFFAAAAAA);
			
			fragment.hourText.setText(""+fragment.countdownParts[1]);
			
			fragment.minuteText.setText(""+fragment.countdownParts[2]);
			fragment.secondText.setText(fragment.countdownParts[3]+"."+fragment.countdownParts[4]);
			
			Log.e("span", ""+fragment.remainingMillis);
			
			if(fragment.countDownTimer == null){
				fragment.countDownTimer = new GrayCountDownTimer(this,fragment.remainingMillis, 100).start();
			}
			
			break;
		// Deadline errors (14, 15) leave the cover alone; it belongs to the cart load running
		// alongside.
		case 14:
			// 时间无法获取
			Toast.makeText(fragment.getActivity(), "获取时间失败", Toast.LENGTH_SHORT)
					.show();
			break;
		case 15:
			// 网络错误！
			Toast.makeText(fragment.getActivity(), "网络连接失败", Toast.LENGTH_SHORT)
					.show();
			break;
		}

	}

}
