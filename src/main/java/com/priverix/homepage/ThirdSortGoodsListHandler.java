/*
 * Main-thread dispatcher for ThirdSortFragment's background loaders. It reads the numeric code
 * each loader posts and updates the fragment's list, loading cover, toasts, stored cart or cutoff
 * countdown. Cart results 4 and 5 chain into a goods list load, so the cart is stored in
 * MainApplication before the goods are fetched. Time results 9 and 10 draw the countdown and start
 * a timer whose finish fetches the time again. All shared state lives on the fragment, and the
 * loaders fill it before posting.
 */
package com.priverix.homepage;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.GoodsItemAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
class ThirdSortGoodsListHandler extends Handler {
	ThirdSortGoodsListHandler(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void handleMessage(Message msg) {
		// Codes 0-3 come from ThirdSortGoodsListLoader, 4-6 from OrderCountLoader, 7-8 from CategoryLoader
		// and 9-12 from ThirdSortUserInfoLoader. Code -1, the unchanged page, falls to default and changes
		// nothing.
		switch (msg.what) {
		// A page arrived: subSorts holds only this page, while goods already holds it together
		// with the earlier pages.
		case 0:
			// 读取数据成功
			fragment.emptyLayout.setVisibility(View.INVISIBLE);
			fragment.listView.setVisibility(View.VISIBLE);

			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			// 设置ActionBar标题
			if (fragment.arguments.getInt("postTpye") == 2) {
				// postTpye 2 titles the bar with the child sort name and 7 with the parent sort
				// name, matching the id the loader queried; other values leave the title
				// unchanged.
				fragment.actionbarTitle
						.setText(fragment.arguments.getString("childsortname"));
				fragment.title = fragment.arguments.getString("childsortname");
			} else if (fragment.arguments.getInt("postTpye") == 7) {
				fragment.actionbarTitle
						.setText(fragment.arguments.getString("parentsortname"));
				fragment.title = fragment.arguments.getString("parentsortname");
			}
			// 显示商品列表，第一页执行
			if (fragment.pageNumber == 1) {
				// Page 1 builds a new adapter over only this page's subSorts and attaches it,
				// replacing any earlier adapter.
				fragment.goodsAdapter = new GoodsItemAdapter(
						fragment.getActivity(), fragment.subSorts,
						fragment.getArguments().getInt("postTpye"));
				// 监听商品列表块点击
				fragment.goodsAdapter
						.SetOnSetHolderClickListener(new GoodsHolderClickListener(this));
				fragment.listView.setAdapter(fragment.goodsAdapter);
				fragment.listView.stopLoadMore();
			}

			// 显示商品列表，第一页之后的页码执行
			if (fragment.pageNumber > 1) {
				// 恢复
				fragment.goodsAdapter.addData(fragment.subSorts);
				// Page 2 and later append to the adapter that page 1 created. The increment below
				// runs only on this success path, so codes 1-3 leave pageNumber as it is and the
				// next load asks for the same page. For example, after page 2 succeeds, pageNumber
				// becomes 3.
				fragment.listView.stopLoadMore();
			}

			// 页码增加
			++fragment.pageNumber;
			break;
		// A total count of 0 hides the list behind the empty layout.
		case 1:
			// 未找到数据
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.INVISIBLE);

			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);

			Toast.makeText(fragment.getActivity(), "暂无商品！", Toast.LENGTH_SHORT)
					.show();
			break;
		// A failed result only hides the cover and shows a toast; the list and pageNumber stay as
		// they are.
		case 2:
			// 查询出错
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);

			Toast.makeText(fragment.getActivity(), "查询商品失败！",
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// 网络连接失败
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);

			Toast.makeText(fragment.getActivity(), "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		// Copies the cart into two parallel collections for MainApplication: product ids and
		// counts at the same index. The loop length comes from the counts array, so getGoods needs
		// at least that many entries. Example: counts {2,1} with goods P1,P2 gives goodsList
		// [P1,P2] and countList [2,1].
		case 4:
			// 查询用户购物车
			List<String> goodsList = new ArrayList<String>();
			int[] countList = new int[fragment.cartInfo.getCounts().length];
			for (int i = 0; i < fragment.cartInfo.getCounts().length; i++) {
				goodsList.add(fragment.cartInfo.getGoods().get(i).getProductId());
				countList[i] = fragment.cartInfo.getCounts()[i];
			}
			// getActivity is null when the fragment is detached. Storing the cart is then skipped,
			// but the goods load below still starts.
			if (fragment.getActivity() != null) {
				((MainApplication) fragment.getActivity().getApplication())
						.setGoodsList(goodsList);
				((MainApplication) fragment.getActivity().getApplication())
						.setGoodsCounts(countList);
			}
			// Here the goods list load follows the cart query, so the stored cart is in place
			// before the goods arrive.
			new Thread(new ThirdSortGoodsListLoader(fragment)).start();
			break;
		// A failed cart query stores an empty cart and still loads the goods.
		case 5:
			if (fragment.getActivity() != null) {
				((MainApplication) fragment.getActivity().getApplication())
						.setGoodsList(new ArrayList<String>());
				((MainApplication) fragment.getActivity().getApplication())
						.setGoodsCounts(new int[0]);
			}
			new Thread(new ThirdSortGoodsListLoader(fragment)).start();
			break;
		// With no cart response, unlike 5, no goods load starts; the cover is hidden and a toast
		// is shown.
		case 6:
			// 网络连接失败
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);

			Toast.makeText(fragment.getActivity(), "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		// Categories are already stored on the fragment by CategoryLoader, so only the cover needs
		// hiding.
		case 7:
			// 成功获取商品分类
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			break;
		case 8:
			// 网络连接失败
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);

			Toast.makeText(fragment.getActivity(), "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		// Cutoff available: the time left until cutoffTime is drawn on orange labels. Index 1 goes
		// to hourText, 2 to minuteText, and 3 and 4 joined by a dot to secondText.
		case 9:
			// 获取时间成功，显示下单截止倒计时
			fragment.titleText.setText("今日下单截止还剩：");
			fragment.lastUpdateTime = CommonUtils
					.dateTimeDiff(fragment.cutoffTime);
			fragment.sortTimes = CommonUtils
					.splitDuration(fragment.lastUpdateTime);

			fragment.hourText.setBackgroundColor(Color.parseColor("#FF9000"));
			fragment.minuteText.setBackgroundColor(Color.parseColor("#FF9000"));
			fragment.secondText.setBackgroundColor(Color.parseColor("#FF9000"));
			fragment.hourText.setText("" + fragment.sortTimes[1]);
			fragment.minuteText.setText("" + fragment.sortTimes[2]);
			fragment.secondText.setText(fragment.sortTimes[3] + "."
					+ fragment.sortTimes[4]);

			Log.e("span", "" + fragment.lastUpdateTime);

			// A timer starts only when none is stored. It ticks every 100 ms from lastUpdateTime,
			// so a difference of 5000 ms gives about 50 redraws before onFinish.
			if (fragment.countDownTimer == null) {
				fragment.countDownTimer = new ThirdSortOrangeCutoffTimer(ThirdSortGoodsListHandler.this, fragment.lastUpdateTime, 100).start();
			}
			break;
		// Cutoff not available: same drawing as 9, but with gray labels and the gray timer.
		case 10:
			// 获取时间成功，显示下单截止倒计时
			fragment.titleText.setText("今日下单截止还剩：");
			fragment.lastUpdateTime = CommonUtils
					.dateTimeDiff(fragment.cutoffTime);
			fragment.sortTimes = CommonUtils
					.splitDuration(fragment.lastUpdateTime);

			fragment.hourText.setBackgroundColor(Color.parseColor("#AAAAAA"));
			fragment.minuteText.setBackgroundColor(Color.parseColor("#AAAAAA"));
			fragment.secondText.setBackgroundColor(Color.parseColor("#AAAAAA"));
			fragment.hourText.setText("" + fragment.sortTimes[1]);
			fragment.minuteText.setText("" + fragment.sortTimes[2]);
			fragment.secondText.setText(fragment.sortTimes[3] + "."
					+ fragment.sortTimes[4]);

			Log.e("span", "" + fragment.lastUpdateTime);

			if (fragment.countDownTimer == null) {
				fragment.countDownTimer = new ThirdSortGrayCutoffTimer(ThirdSortGoodsListHandler.this, fragment.lastUpdateTime, 100).start();
			}
			break;
		// Failed time result: only a toast; the labels keep their last values.
		case 11:
			// 获取时间失败
			Toast.makeText(fragment.getActivity(), "获取时间失败！",
					Toast.LENGTH_SHORT).show();
			break;
		// No time response: only a toast is shown, and no timer is started.
		case 12:
			// 网络连接失败
			Toast.makeText(fragment.getActivity(), "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
