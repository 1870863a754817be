/*
 * Turns result codes posted by background loaders into screen updates for
 * NewShoppingcartConfirmTwoActivity, running on the handler's looper thread. The shown loaders
 * write their parsed responses into activity fields before posting a code, so a case reads state
 * its poster has just set rather than anything carried in the message. Codes mostly come in groups
 * of success, server failure and no response: 0–2 cart, 3–5 order placement, 6–8 default address,
 * 9–12 delivery time, 13–15 delivery and payment options, 16–18 coupon check, 19–21 delivery
 * coupons and 22–24 discount coupons. Some successes chain further work by starting another loader
 * thread, so the loading cover can stay up across several messages.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.j1j2.priverix.individualcenter.AddressAddNewActivity;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.PriceCalculator;

class ConfirmTwoHandler extends Handler {
    /**
     * The activity whose views and fields the cases read and write; click listeners created here
     * reach it through this field.
     */
    final NewShoppingcartConfirmTwoActivity activity;

    ConfirmTwoHandler(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only msg.what is read; msg.obj and the message arguments are ignored, so every payload
        // travels through activity fields.
        switch (msg.what) {
            // 加载商品列表成功
            case 0: {
                // Posted by LoadGoodsListTask after it has parsed cart, which ends a load that
                // case 6 or case 13 started.
                LoadingCover.hideCover(this.activity, R.id.cover);
                this.activity.sumText.setText("￥" + PriceCalculator.totalAmount(this.activity.cart));
                // Payable amount = goodsTotal (the selected freight rule's fixed fee) + cart
                // amount − couponDiscount − deliveryDiscount, passed to roundTo with 2. Example: 8
                // + 100 − 10 − 3 gives 95.
                this.activity.submitSumText.setText("实付：" + PriceCalculator.roundTo(this.activity.goodsTotal + PriceCalculator.totalAmount(this.activity.cart) -
                        this.activity.couponDiscount - this.activity.deliveryDiscount, 2) + "元 (含运费)");
                SpannableStringBuilder style2 = new SpannableStringBuilder(this.activity.submitSumText.getText());
                // Offset 3 skips the three-character label and length − 6 stops six characters
                // before the end. For "实付：95.0元 (含运费)", which has length 14, the span is 3..8 and
                // covers "95.0元".
                style2.setSpan(new RelativeSizeSpan(1.2f), 3, style2.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style2.setSpan(new ForegroundColorSpan(-26368), 3, style2.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.submitSumText.setText(style2);
                // The count comes from PriceCalculator.totalQuantity over the same cart that
                // supplies the amount.
                this.activity.goodsConfirmText.setText("查看商品清单（共" + PriceCalculator.totalQuantity(this.activity.cart) + "件商品）");
                SpannableStringBuilder style = new SpannableStringBuilder(this.activity.goodsConfirmText.getText());
                // Index 6 is the full-width bracket after the six-character label, so the colour
                // runs from "（共" to the end, for example "（共3件商品）".
                style.setSpan(new ForegroundColorSpan(-27136), 6, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.goodsConfirmText.setText(style);
                break;
            }
            // The server answered with a failure. Only the cover is removed and no message is
            // shown.
            case 1:
                LoadingCover.hideCover(this.activity, R.id.cover);
                break;
            // No response came back from the cart query.
            case 2:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // 提交订单成功
            case 3:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Intent intent2 = new Intent(this.activity, ShoppingCartConfirmCompleteActivity.class);
                // Request code 1699 identifies the completion screen's result. This handler does
                // nothing else after a successful placement.
                this.activity.startActivityForResult(intent2, 1699);
                break;
            // Posted by PlaceOrderTask when the server rejects the order.
            case 4:
                LoadingCover.hideCover(this.activity, R.id.cover);
                // PlaceOrderTask fills placeOrderResult before posting code 4, so the server's message is
                // available here.
                Toast.makeText(this.activity, this.activity.placeOrderResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 5:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // default address loaded
            case 6:
                // The cover stays up here because the cart load started next posts 0, 1 or 2, and
                // each of those hides it. Its message is queued behind this case, so the address
                // text is set first.
                Thread thread = new Thread(new LoadGoodsListTask(this.activity));
                thread.start();
                // receiverAddress was filled by LoadAddressTask just before it posted 6. The name
                // and phone are separated by three spaces and the address goes on a second line.
                this.activity.addressText.setText(this.activity.receiverAddress.getReceiverName() + "   " +
                        this.activity.receiverAddress.getReceiverTel() + "\n" + this.activity.receiverAddress.getAddress());
                break;
            // no default address: let the user add one
            case 7:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Intent i = new Intent(this.activity, AddressAddNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNew", true);
                i.putExtras(bundle);
                // The add-address screen opens with isNew set to true under request code 6352, and
                // the toast about the failed default-address query is shown alongside it.
                this.activity.startActivityForResult(i, 6352);
                Toast.makeText(this.activity, "默认地址查询失败！", Toast.LENGTH_SHORT).show();
                break;
            // No response came back from the default-address query.
            case 8:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // delivery time loaded
            case 9:
                // Posted by LoadDefaultAddressTask only when orderInfo is orderable. Case 13 reads
                // options[0] and options[1], so it depends on this case having run first.
                this.activity.remainingMillis = CommonUtils.dateTimeDiff(this.activity.orderInfo);
                this.activity.options = CommonUtils.formatHourMinute(this.activity.remainingMillis);
                // The thread is started only after options has been set.
                Thread thread2 = new Thread(new NewConfirmTwoLoader(this.activity));
                thread2.start();
                break;
            // Unlike the cart and order cases, the delivery-time failures 11 and 12 do not hide
            // the cover.
            case 11:
                Toast.makeText(this.activity, "获取时间失败！", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // delivery and payment options loaded
            case 13: {
                // Logs the freight-rules JSON at error level with an empty tag.
                Log.e("", "" + this.activity.freightRulesJson);
                // selectedIndex picks both the tip and the freight rule, so deliveryTips and
                // freightRules must each have an entry at that index.
                this.activity.deliveryExplain.setText(this.activity.deliveryTips[this.activity.selectedIndex]);
                if (this.activity.selectedIndex == 0) {
                    // The placeholders "xx" and "oo" are replaced inside the array itself, so once
                    // an entry is substituted, later replaces on it find nothing. options needs at
                    // least two entries.
                    this.activity.deliveryTips[this.activity.selectedIndex] = this.activity.deliveryTips[this.activity.selectedIndex]
                            .replace("xx", this.activity.options[0]);
                    this.activity.deliveryTips[this.activity.selectedIndex] = this.activity.deliveryTips[this.activity.selectedIndex]
                            .replace("oo", this.activity.options[1]);
                    this.activity.deliveryExplain.setText(this.activity.deliveryTips[this.activity.selectedIndex]);
                    SpannableStringBuilder day = new SpannableStringBuilder(this.activity.deliveryExplain.getText());
                    // The ranges 2–6 and 8–12 are fixed character positions. They do not move with
                    // the substituted values if those values change length.
                    day.setSpan(new ForegroundColorSpan(-1), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    day.setSpan(new ForegroundColorSpan(-1), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    day.setSpan(new BackgroundColorSpan(-28672), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    day.setSpan(new BackgroundColorSpan(-28672), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.activity.deliveryExplain.setText(day);
                }
                // The fee shown and goodsTotal come from the same rule, so the payable formula
                // adds exactly the displayed fee.
                this.activity.deliveryFeeText.setText("￥" + this.activity.freightRules.get(this.activity.selectedIndex).getFixed());
                this.activity.goodsTotal = this.activity.freightRules.get(this.activity.selectedIndex)
                        .getFixed();

                // status indexes paymentTips, and its range is not checked here.
                this.activity.paymentExplain.setText(this.activity.paymentTips[this.activity.status]);
                // Tip 0 is substituted whatever selectedIndex is, because the first radio displays
                // it. If selectedIndex was 0, the entry was already substituted above and these
                // replaces change nothing.
                this.activity.deliveryTips[0] = this.activity.deliveryTips[0].replace("xx", this.activity.options[0]);
                this.activity.deliveryTips[0] = this.activity.deliveryTips[0]
                        .replace("oo", this.activity.options[1]);
                this.activity.deliveryRadio1.setText("服务点自提 （0元配送费）" + "\n"
                        + this.activity.deliveryTips[0]);
                SpannableStringBuilder deliveryRado1 = new SpannableStringBuilder(this.activity.deliveryRadio1.getText());
                // In "服务点自提 （0元配送费）\n…", index 7 is the "0" and index 13 is the newline, so the
                // grey, smaller style covers the tip line below it.
                deliveryRado1.setSpan(new ForegroundColorSpan(-28672), 7, 8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                deliveryRado1.setSpan(new ForegroundColorSpan(-6710887), 13, deliveryRado1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                deliveryRado1.setSpan(new RelativeSizeSpan(0.8f), 13, deliveryRado1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.deliveryRadio1.setText(deliveryRado1);
                // deliveryRadio2 keeps its own text, and the same offsets 7–8 and 13–end are
                // applied to it.
                SpannableStringBuilder deliveryRado2 = new SpannableStringBuilder(this.activity.deliveryRadio2.getText());
                deliveryRado2.setSpan(new ForegroundColorSpan(-28672), 7, 8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                deliveryRado2.setSpan(new ForegroundColorSpan(-6710887), 13, deliveryRado2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                deliveryRado2.setSpan(new RelativeSizeSpan(0.8f), 13, deliveryRado2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.deliveryRadio2.setText(deliveryRado2);
                // Both payment radios keep their own text and get the smaller style from index 5
                // on; only the first also gets the grey colour.
                SpannableStringBuilder style1 = new SpannableStringBuilder(this.activity.paymentRadio1.getText());
                style1.setSpan(new ForegroundColorSpan(-6710887), 5, style1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style1.setSpan(new RelativeSizeSpan(0.8f), 5, style1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.paymentRadio1.setText(style1);

                SpannableStringBuilder style3 = new SpannableStringBuilder(this.activity.paymentRadio2.getText());
                style3.setSpan(new RelativeSizeSpan(0.8f), 5, style3.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.paymentRadio2.setText(style3);
                // The cart load started here posts 0, 1 or 2, and each of those hides the cover.
                Thread thread1 = new Thread(new LoadGoodsListTask(this.activity));
                thread1.start();
                break;
            }
            case 14:
                Toast.makeText(this.activity, "获取失败！", Toast.LENGTH_SHORT).show();
                break;
            case 15:
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // coupon accepted
            case 16: {
                LoadingCover.hideCover(this.activity, R.id.cover);
                // Posted by SubmitOrderTask when the coupon check passes. couponDiscount is not
                // changed here, only displayed, and the total is recomputed with the same formula
                // and spans as case 0.
                this.activity.couponSubText.setText("-￥" + this.activity.couponDiscount);
                this.activity.submitSumText.setText("实付：" + PriceCalculator.roundTo(this.activity.goodsTotal +
                        PriceCalculator.totalAmount(this.activity.cart) - this.activity.couponDiscount - this.activity.deliveryDiscount, 2) + "元 (含运费)");
                SpannableStringBuilder style2 = new SpannableStringBuilder(this.activity.submitSumText.getText());
                style2.setSpan(new RelativeSizeSpan(1.2f), 3, style2.length() - 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style2.setSpan(new ForegroundColorSpan(-26368), 3, style2.length() - 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.submitSumText.setText(style2);
                break;
            }
            // coupon rejected: clear the selection
            case 17: {
                LoadingCover.hideCover(this.activity, R.id.cover);
                // On a rejected coupon, the selection resets to none (item −1, discount 0.0, empty
                // code) and the button returns to its count label. The total is then recomputed
                // without the coupon, for example 8 + 100 − 0 − 3 gives 105.
                this.activity.couponButton.setText("我有" + this.activity.coupons.size() + "张优惠券");
                this.activity.couponItem = -1;
                this.activity.couponDiscount = 0.0;
                this.activity.couponCode = "";
                this.activity.couponSubText.setText("-￥" + this.activity.couponDiscount);
                this.activity.submitSumText.setText("实付：" + PriceCalculator.roundTo(this.activity.goodsTotal +
                        PriceCalculator.totalAmount(this.activity.cart) - this.activity.couponDiscount - this.activity.deliveryDiscount, 2) + "元 (含运费)");
                SpannableStringBuilder style3 = new SpannableStringBuilder(this.activity.submitSumText.getText());
                style3.setSpan(new RelativeSizeSpan(1.2f), 3, style3.length() - 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style3.setSpan(new ForegroundColorSpan(-26368), 3, style3.length() - 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.submitSumText.setText(style3);
                // couponEffectiveResult is set by SubmitOrderTask before it posts 17.
                Toast.makeText(this.activity, this.activity.couponEffectiveResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 18:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // delivery coupons loaded
            case 19:
                // Posted by LoadDeliveryCouponsTask with deliveryCoupons already parsed. With no
                // coupons the button is made unclickable and greyed, and no listener is attached
                // in that branch.
                if (this.activity.deliveryCoupons.size() != 0) {
                    this.activity.deliveryCouponButton.setClickable(true);
                    this.activity.deliveryCouponButton.setTextColor(-26368);
                    this.activity.deliveryCouponButton.setText("我有" + this.activity.deliveryCoupons.size() + "张配送券");
                    // The listener keeps this handler, reaches the activity through it and reads
                    // deliveryCouponItem at click time.
                    this.activity.deliveryCouponButton.setOnClickListener(new OpenDeliveryCouponListener(this));
                } else {
                    this.activity.deliveryCouponButton.setClickable(false);
                    this.activity.deliveryCouponButton.setTextColor(-4473925);
                    this.activity.deliveryCouponButton.setText("暂无配送券");
                }
                break;
            // The failure text comes from deliveryCouponResult, which LoadDeliveryCouponsTask sets
            // before posting 20.
            case 20:
                Toast.makeText(this.activity, this.activity.deliveryCouponResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // discount coupons loaded
            case 22:
                // Posted by LoadDiscountCouponsTask after coupons is parsed. Case 17 reuses this
                // list's size when it resets the button label.
                if (this.activity.coupons.size() != 0) {
                    this.activity.couponButton.setClickable(true);
                    this.activity.couponButton.setTextColor(-26368);
                    this.activity.couponButton.setText("我有" + this.activity.coupons.size() + "张优惠券");
                    // The listener reads couponItem at click time, so a reset by case 17 is seen
                    // on the next click.
                    this.activity.couponButton.setOnClickListener(new OpenDiscountCouponListener(this));
                } else {
                    this.activity.couponButton.setClickable(false);
                    this.activity.couponButton.setTextColor(-4473925);
                    this.activity.couponButton.setText("暂无优惠券");
                }
                break;
            case 23:
                // The failure text comes from couponResult, which LoadDiscountCouponsTask sets
                // before posting 23.
                Toast.makeText(this.activity, this.activity.couponResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 24:
                Toast.makeText(this.activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            // Codes without a case are dropped, such as 10, which LoadDefaultAddressTask posts
            // when orderInfo is not orderable.
            default:
                break;
        }
    }


}
