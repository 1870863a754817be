/*
 * Applies results to a GoodsDetailsFragment on the handler's thread, reading and writing that
 * fragment's fields directly. goods must be filled in before code 0 is sent, addToCartResult
 * before code 5, and serverTime before 7 or 8. Code 0 wires the fragment's panels and add button
 * to listeners that receive this handler, and the countdown timers started here receive it too.
 * The cart badge is refreshed after the page is filled and after each add, and code 4 takes the
 * goods ID and count from the message's bundle.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * Main-thread handler. Code 0 fills the page from goods, 4 records an add-to-cart, 7 and 8 start
 * the countdown, and the other codes show toasts.
 */
class GoodsDetailsFragmentHandler extends Handler {
    final GoodsDetailsFragment fragment;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds it, so
     * this must be created on the main thread for the view calls below.
     */
    GoodsDetailsFragmentHandler(GoodsDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes that match no case, such as 1, are ignored.
        switch (msg.what) {
            case 0:
                // Case 0 reads fragment.goods, which must be filled before this message arrives.
                fragment.goodsAdsAdapter = new GoodsDetailsAdvAdapter(
                        fragment.getActivity(), fragment.goods);
                // The new adapter is built from the fragment's goods and kept on the fragment
                // before the ad pager gets it.
                fragment.adViewPager.setAdapter(fragment.goodsAdsAdapter);
                fragment.pageIndicator.setViewPager(fragment.adViewPager);

                // Runs for 3000 ms with a 3000 ms tick.
                new HomeCountdownTimer(this, 3 * 1000L, 3 * 1000L).start();

                fragment.nameText.setText(fragment.goods.getGoodsName());
                // Both prices are rounded to two places before the yuan sign is put in front.
                fragment.tradePriceText
                        .setText("￥"
                                + String.valueOf(PriceCalculator.roundTo(
                                fragment.goods.getTradePrice(), 2)));
                fragment.priceText.setText("￥"
                        + String.valueOf(PriceCalculator.roundTo(
                        fragment.goods.getGoodsPrice(), 2)));

                // Shows the rounded difference between trade price and price.
                fragment.saveText
                        .setText("￥"
                                + String.valueOf(PriceCalculator.roundDifference(
                                fragment.goods.getTradePrice(), fragment.goods.getGoodsPrice())));
                // An empty instruction still shows the label on its own.
                if (fragment.goods.getInstruction().length() == 0) {
                    fragment.instructionText.setText("活动说明：");
                } else {
                    fragment.instructionText.setText("活动说明：" + fragment.goods.getInstruction());
                }
                fragment.recordsText.setText("成交记录（"
                        + fragment.goods.getSalesCount() + "）");
                // The span builder copies the text just set on the view, so it has to come after
                // that setText.
                SpannableStringBuilder recordsTextBuilder = new SpannableStringBuilder(
                        fragment.recordsText.getText());
                ForegroundColorSpan recordsColorSpan = new ForegroundColorSpan(
                        0xFF999999);
                // "成交记录" is 4 characters, so the gray span covers only the bracketed count. For
                // example, "成交记录（12）" is gray from index 4 to the end.
                recordsTextBuilder.setSpan(recordsColorSpan, 4,
                        recordsTextBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.recordsText.setText(recordsTextBuilder);

                // The parameter, records and introduction panels all get listeners built on this
                // handler.
                fragment.parameterContent
                        .setOnClickListener(new HomeSwitchClickListener(this));
                fragment.barcodeText.setText("编码：" + fragment.goods.getBarcode());
                fragment.unitText.setText("商品单位：" + fragment.goods.getUnit());
                SpannableStringBuilder sellsBuilder = new SpannableStringBuilder(
                        "累计销量：" + fragment.goods.getSalesCount());
                ForegroundColorSpan sellsForegroundColorSpan = new ForegroundColorSpan(
                        0xFFFF4751);
                // "累计销量：" is 5 characters, so only the number is colored.
                sellsBuilder.setSpan(sellsForegroundColorSpan, 5,
                        sellsBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.sellsText.setText(sellsBuilder);
                fragment.viewsText
                        .setText("关注度：" + fragment.goods.getViews());
                fragment.recordsContent
                        .setOnClickListener(new NoopClickListener(this));
                Drawable teJiaImg = fragment.getResources().getDrawable(
                        R.drawable.img_quality);
                teJiaImg.setBounds(0, 0, 20, 20);
                fragment.introduceContent
                        .setOnClickListener(new GoodsDetailsClickListener(
                                this));
                // Adding is allowed when stock is above 0 or stock control is 0. Otherwise the
                // button turns gray and keeps the listener it already had.
                if (fragment.goods.getStock() > 0.0
                        || fragment.goods.getTotalSalesLimit() == 0.0) {
                    // addAndSubUnuse is hidden when goods can be added and shown when they cannot.
                    fragment.addAndSubUnuse.setVisibility(View.GONE);
                    // status 4 marks frozen goods
                    if (fragment.goods.getSaleStatus() != 4) {
                        // Clicks on the add button go through LoginCheckClickListener, which
                        // receives this handler.
                        fragment.addButton
                                .setOnClickListener(new LoginCheckClickListener(
                                        this));
                    } else {
                        // Frozen goods get no new listener here; the button only turns gray and
                        // shows 已冻结.
                        fragment.addButton
                                .setBackgroundResource(R.drawable.gray_btn_conner);
                        fragment.addButton.setText("已冻结");
                    }
                } else {
                    fragment.addAndSubUnuse.setVisibility(View.VISIBLE);
                    // With no stock and a nonzero limit the button turns gray and keeps its text.
                    fragment.addButton
                            .setBackgroundResource(R.drawable.gray_btn_conner);
                }
                fragment.refreshCartBadge();
                break;
            case 2:
                Toast.makeText(fragment.getActivity(),
                        "查询失败,该商品已下架或暂无此商品！", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3:
                Toast.makeText(fragment.getActivity(), "连接失败！", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 4:
                // Defaults to child 0, then takes the child whose tag equals the current item.
                // Every pager child needs an Integer tag or the cast throws.
                int imgLocaton[] = new int[2];
                // The pager's window position is taken, not that of the chosen page, and goes to
                // animateToCart with the image.
                fragment.adViewPager.getLocationInWindow(imgLocaton);
                View gallerySelectView = fragment.adViewPager.getChildAt(0);
                ImageView goodsImage = (ImageView) gallerySelectView
                        .findViewById(R.id.goods_details_adv_img);

                int childCount = fragment.adViewPager.getChildCount();
                int index = fragment.adViewPager.getCurrentItem();
                // pick the image of the page currently shown
                for (int i = 0; i < childCount; i++) {
                    View child = fragment.adViewPager.getChildAt(i);
                    int tag = (Integer) child.getTag();
                    if (index == tag) {
                        gallerySelectView = fragment.adViewPager.getChildAt(i);
                        goodsImage = (ImageView) gallerySelectView
                                .findViewById(R.id.goods_details_adv_img);
                    }

                }
                Drawable mDrawable = goodsImage.getDrawable();
                fragment.animateToCart(mDrawable, imgLocaton);

                // The application object must be a MainApplication or the cast throws.
                MainApplication app = (MainApplication) fragment.getActivity()
                        .getApplication();
                // Adds the goods ID and count from the message data. Result 5 with
                // "isupdateshopcart" tells the calling screen the cart changed.
                app.addGoods(msg.getData().getString("goodsID"), msg
                        .getData().getString("goodsNum"));
                Intent intent = new Intent();
                intent.putExtra("isupdateshopcart", true);
                fragment.getActivity().setResult(5,
                        intent);
                // The badge is refreshed again after the cart changed.
                fragment.refreshCartBadge();
                break;
            case 5:
                // The toast text comes from addToCartResult, which must be set before message 5 is
                // sent.
                Toast.makeText(fragment.getActivity(), fragment.addToCartResult.getMessage(),
                        Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(fragment.getActivity(), "连接失败!",
                        Toast.LENGTH_SHORT).show();
                break;
            case 7:
                // Cases 7 and 8 differ only in digit color and timer class.
                fragment.orderTimeTitle.setText("今日下单截止还剩：");
                // remainingMillis is derived from serverTime through CommonUtils.dateTimeDiff, so
                // serverTime must be set before message 7 is sent.
                fragment.remainingMillis = CommonUtils
                        .dateTimeDiff(fragment.serverTime);
                // splitDuration must return at least five parts, since index 4 is read below.
                fragment.remainingTimeParts = CommonUtils
                        .splitDuration(fragment.remainingMillis);
                fragment.hourText.setBackgroundColor(0xFFFF9000);
                fragment.minuteText.setBackgroundColor(0xFFFF9000);
                fragment.secondText.setBackgroundColor(0xFFFF9000);
                // Shows parts 1 to 4 of splitDuration. Part 0 is not displayed.
                fragment.hourText.setText(""
                        + fragment.remainingTimeParts[1]);
                fragment.minuteText.setText(""
                        + fragment.remainingTimeParts[2]);
                fragment.secondText.setText(fragment.remainingTimeParts[3]
                        + "." + fragment.remainingTimeParts[4]);
                // The remaining milliseconds are logged at error level under the tag "span".
                Log.e("span", "" + fragment.remainingMillis);
                // The timer is created once per fragment. Later messages refresh the text but do
                // not restart it.
                if (fragment.countDownTimer == null) {
                    // The timer runs for remainingMillis with a 100 ms tick.
                    fragment.countDownTimer = new SaleCountDownTimer(this,
                            fragment.remainingMillis, 100);
                    fragment.countDownTimer.start();
                }
                break;
            case 8:
                fragment.orderTimeTitle.setText("今日下单截止还剩：");
                // Same preconditions as case 7: serverTime must be set first.
                fragment.remainingMillis = CommonUtils
                        .dateTimeDiff(fragment.serverTime);
                fragment.remainingTimeParts = CommonUtils
                        .splitDuration(fragment.remainingMillis);
                fragment.hourText.setBackgroundColor(0xFFAAAAAA);
                fragment.minuteText.setBackgroundColor(0xFFAAAAAA);
                fragment.secondText.setBackgroundColor(0xFFAAAAAA);
                fragment.hourText.setText(""
                        + fragment.remainingTimeParts[1]);
                fragment.minuteText.setText(""
                        + fragment.remainingTimeParts[2]);
                fragment.secondText.setText(fragment.remainingTimeParts[3]
                        + "." + fragment.remainingTimeParts[4]);
                Log.e("span", "" + fragment.remainingMillis);
                // Once any timer exists it is kept, so after a case 7 the orange-timer class keeps
                // running and case 8 only changes the colors and text.
                if (fragment.countDownTimer == null) {
                    fragment.countDownTimer = new GraySaleCountDownTimer(this,
                            fragment.remainingMillis, 100);
                    fragment.countDownTimer.start();
                }
                break;
            case 9:
                // Cases 9 and 10 only show toasts and change no fragment state.
                Toast.makeText(fragment.getActivity(), "获取时间失败!",
                        Toast.LENGTH_SHORT).show();
                break;

            case 10:
                Toast.makeText(fragment.getActivity(), "网络连接失败!",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
