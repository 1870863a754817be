/*
 * Turns messages posted for MainActivity into UI and app-state updates, chosen by msg.what. Coupon
 * results are copied from the activity into MainApplication before the activity is told that
 * loading finished. A notice dialog is built while activity.dialog is still null, and the push
 * service is switched on or off from a stored preference. The unread badge follows the activity's
 * unread counts. Each case reads activity fields (couponInfo, notice, prefs, unreadCount,
 * personalBadge) that must be filled before the message arrives; codes not listed do nothing.
 */
package com.j1j2.priverix;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.vo.Coupon;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

class MainMessageHandler extends Handler {

    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MainApplication app = (MainApplication) activity.getApplication();
        switch (msg.what) {
            case 0:
                // The count comes from the id array, so getCoupons() must hold at least that many
                // items. Example: ids [5, 7] with coupons named A and B give names [A, B] and a
                // new ids array [5, 7], not the info object's own array.
                int size = activity.couponInfo.getCouponIds().length;
                List<String> names = new ArrayList<String>();
                int[] ids = new int[size];
                for (int i = 0; i < size; i++) {
                    names.add(((Coupon) activity.couponInfo.getCoupons().get(i)).getName());
                    ids[i] = activity.couponInfo.getCouponIds()[i];
                }
                app.setCouponNames(names);
                app.setCouponIds(ids);
                activity.onCouponsLoaded();
                break;
            case 1:
                // The failure path stores empty collections so readers of the application see no
                // leftover coupons, then signals completion the same way as success.
                app.setCouponNames(new ArrayList<String>());
                app.setCouponIds(new int[0]);
                activity.onCouponsLoaded();
                break;
            case 3:
                // The null check on activity.dialog keeps repeated notice messages from stacking a
                // second dialog while one is held.
                if (null != activity.notice && activity.notice.isShowNotice() && null == activity.dialog) {
                    activity.dialog = new Dialog(activity, R.style.DialogActivityStyle);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.systemnotice_dialog, null);
                    WebView view = (WebView) dialogView.findViewById(R.id.dialog_webview_content);
                    WebSettings ws = view.getSettings();
                    ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列显示
                    ws.setUseWideViewPort(false);
                    // Relative links in the notice HTML resolve against this base URL.
                    view.loadDataWithBaseURL(com.telneza.utils.HttpHelper.baseUrl(7171), activity.notice.getNoticeHtml(), "text/html", "utf-8", null); // utf-8中文编码
                    // title和按钮控件
                    TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
                    TextView btn = (TextView) dialogView.findViewById(R.id.dialog_btn);
                    CharSequence sequence = "通知";
                    title.setText(sequence);
                    btn.setOnClickListener(new DismissDialogClickListener(this));
                    activity.dialog.setContentView(dialogView);
                    activity.dialog.show();
                }
                // Runs on every notice message, whether or not a dialog was shown; a missing
                // acceptMessage key counts as enabled.
                boolean openPushAgent = activity.prefs.getBoolean("acceptMessage", true);
                PushAgent mPushAgent = PushAgent.getInstance(activity);
                if (openPushAgent) {
                    mPushAgent.enable();
                } else {
                    mPushAgent.disable();
                }
                break;
            case 9:
                int badge = activity.unreadCount.getUnreadOrderCount() + activity.unreadCount.getUnreadMessageCount();
                if (badge <= 0) {
                    activity.personalBadge.hide();
                } else {
                    // The badge shows as an empty marker, not the sum: 2 orders and 0 messages
                    // give a blank badge, and a total of 0 hides it.
                    activity.personalBadge.setText("");
                    activity.personalBadge.show();
                }
                break;
            case 8:
                Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
