package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 查询用户当前是否可以下单
 */
class LoadCouponsRunnable implements Runnable {

    /** 订单确认发货活动*/
    private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 * @param activity 订单确认发货活动
	 */
	LoadCouponsRunnable(ConfirmDeliveryOrderActivity activity) {
		this.activity = activity;
	}

    /**
     * 重写
     */
    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        // 从后台请求用户收货时间
        activity.unusedText = ShopApi.queryUserDeliveryTime(activity.userPreferences.getString("userid", ""),
                activity.userPreferences.getString("username", ""));
        if (activity.unusedText != null) {
            activity.goodsListV = JsonMapper.parseApiResult(activity.unusedText);

            if (activity.goodsListV.isSuccess()) {
                activity.orderInfoW = JsonMapper.parseOrderAvailability(activity.goodsListV.getData());
                activity.unusedFlag = activity.orderInfoW.isAvailable();
                if (activity.orderInfoW.isAvailable()) {
                    msg.what = 15;
                    activity.handler.sendMessage(msg);
                } else {
                    msg.what = 16;
                    activity.handler.sendMessage(msg);
                }
            } else {
                msg.what = 17;
                activity.handler.sendMessage(msg);
            }

        } else {
            msg.what = 18;
            activity.handler.sendMessage(msg);
        }
	}
}
