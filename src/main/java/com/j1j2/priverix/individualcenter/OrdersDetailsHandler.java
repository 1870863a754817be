/*
 * Applies the result of LoadOrderDetailsTask on the handler's thread, hiding the loading cover for
 * every handled code. Code 0 builds a NewOrderDetailsAdapter over activity.list and fills in the
 * two price totals, while codes 1 and 2 show a failure toast.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.NewOrderDetailsAdapter;

class OrdersDetailsHandler extends Handler {
    OrdersDetailsHandler(OrdersDetailsActivity ordersDetailsActivity) {
        activity = ordersDetailsActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                LoadingCover.hideCover(activity, R.id.cover);

                activity.adapter = new NewOrderDetailsAdapter(activity, activity.list);
                activity.listView.setAdapter(activity.adapter);

                // Both totals come from PriceCalculator over the same lines and are shown with a
                // yuan sign in front. The first sums the discounted lines, and the second sums the
                // plain line amounts.
                activity.profitView.setText("￥" + PriceCalculator.sumDiscountedLines(activity.list));
                activity.goodsMoneySumView.setText("￥" + PriceCalculator.sumLineAmounts(activity.list));

                break;

            case 1:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "查询订单详情失败！", Toast.LENGTH_LONG).show();
                break;

            case 2:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }

    }

    final OrdersDetailsActivity activity;
}
