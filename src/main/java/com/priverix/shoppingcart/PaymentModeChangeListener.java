/*
 * Keeps the delivery fee and payable total in step with the pickup or delivery choice. Each change
 * sets selectedIndex from deliveryRadio1's state and stores that rule's fixed fee in goodsTotal.
 * It then shows the fee minus deliveryDiscount and rewrites the styled payable line with the same
 * formula and spans as handler cases 0, 16 and 17.
 */
package com.priverix.shoppingcart;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RadioGroup;

import com.telneza.utils.PriceCalculator;

/**
 * Recomputes the delivery fee and the payable total from the delivery radio state. freightRules index
 * 0 is pickup and index 1 is delivery, so freightRules must hold both entries.
 */
class PaymentModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NewShoppingcartConfirmTwoActivity activity;

    PaymentModeChangeListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The branch is chosen from deliveryRadio1's state rather than checkedId, so any other
        // checked radio in the group counts as delivery.
        if (this.activity.deliveryRadio1.isChecked()) {
            this.activity.selectedIndex = 0;
            // a chosen delivery coupon does not apply to self pickup
            if (this.activity.deliveryDiscount > 0.0){

                this.activity.deliveryCouponButton.setText("我有"+this.activity.deliveryCoupons.size() +"张配送券");
                this.activity.deliveryCouponItem =-1;
                this.activity.deliveryCouponCode = "";
                this.activity.deliveryDiscount = 0.0 ;
            }
            this.activity.goodsTotal = this.activity.freightRules.get(this.activity.selectedIndex).getFixed();
            this.activity.deliveryFeeText.setText("￥" + (this.activity.freightRules.get(this.activity.selectedIndex)
                    .getFixed() -this.activity.deliveryDiscount));
            // Example: fee 0, cart 50, couponDiscount 5 and deliveryDiscount 0 give 0 + 50 − 5 − 0
            // = 45.
            this.activity.submitSumText.setText("实付：" + PriceCalculator.roundTo(this.activity.goodsTotal + PriceCalculator.totalAmount(this.activity.cart)-this.activity.couponDiscount
                    - this.activity.deliveryDiscount, 2) + "元 (含运费)");
            SpannableStringBuilder style = new SpannableStringBuilder(this.activity.submitSumText.getText());
            style.setSpan(new RelativeSizeSpan(1.2f), 3, style.length() - 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(-26368), 3, style.length() -6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.submitSumText.setText(style);
        } else {
            // Delivery keeps any chosen delivery coupon, so its discount is subtracted from both
            // the shown fee and the total.
            this.activity.selectedIndex = 1;
            this.activity.goodsTotal = this.activity.freightRules.get(this.activity.selectedIndex).getFixed();
                    // Example: fee 8 and deliveryDiscount 3 show "￥5.0". With cart 50 and no
                    // coupon, the payable amount is 8 + 50 − 0 − 3 = 55.
                    this.activity.deliveryFeeText
                            .setText("￥" + (this.activity.freightRules.get(this.activity.selectedIndex)
                                    .getFixed() -this.activity.deliveryDiscount));
                    this.activity.submitSumText.setText("实付：" + PriceCalculator.roundTo(this.activity.goodsTotal + PriceCalculator.totalAmount(this.activity.cart)-this.activity.couponDiscount
                            - this.activity.deliveryDiscount, 2) + "元 (含运费)");
                    SpannableStringBuilder style1 = new SpannableStringBuilder(this.activity.submitSumText.getText());
                    // The spans follow the same rule as the pickup branch: from index 3 to six
                    // characters before the end.
                    style1.setSpan(new RelativeSizeSpan(1.2f), 3, style1.length() - 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style1.setSpan(new ForegroundColorSpan(-26368), 3, style1.length() - 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.activity.submitSumText.setText(style1);
        }
    }
}
