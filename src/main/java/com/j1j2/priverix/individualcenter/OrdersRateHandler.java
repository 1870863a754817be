/*
 * Shows the outcome of SubmitRateTask after hiding the loading cover. Code 0 opens a dialog with
 * the server's data text, whose confirm button closes the screen. Code 1 opens one with the
 * server's message and a confirm callback that does no work. Code 2 shows a short network-failure
 * toast.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class OrdersRateHandler extends Handler {
    OrdersRateHandler(OrdersRateActivity ordersRateActivity) {
        activity = ordersRateActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                LoadingCover.hideCover(activity, R.id.cover);
                // The success text is taken from getData, not getMessage, of rateResult.
                DialogHelper.show(activity, false, "提示", activity.rateResult.getData(), "确定", "取消", new RateSuccessDialogListener(this), null);
                break;

            case 1:
                LoadingCover.hideCover(activity, R.id.cover);
                DialogHelper.show(activity, true, "提示", activity.rateResult.getMessage(), "确定", "取消", new RateFailDialogListener(this), null);
                break;

            case 2:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast toast = Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT);
                toast.show();
                break;

            default:
                break;
        }
    }

    final OrdersRateActivity activity;
}
