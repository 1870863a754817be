/*
 * Drives the orders screen from messages sent by three background tasks: codes 0 to 2 come from
 * LoadOrdersTask, 3 to 5 from ConfirmOrderTask, and 6 to 8 from SubmitOrderIdsTask. It holds the
 * UI side of paging, building or extending the adapter and advancing pageIndex after each loaded
 * page. For any orderType other than 0, each loaded page also starts SubmitOrderIdsTask, whose
 * reply comes back as code 6, 7 or 8.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.NewOrderItemAdapter;

class OrdersListHandler extends Handler {
    OrdersListHandler(OrdersActivity ordersActivity) {
        activity = ordersActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.emptyLayout.setVisibility(View.INVISIBLE);
                activity.listView.setVisibility(View.VISIBLE);
                LoadingCover.hideCover(activity, R.id.cover);
                // Page 1 replaces the adapter, so a reload starts from a fresh list; later pages
                // are appended through addData and end the load-more state.
                if (activity.pageIndex == 1) {
                    activity.adapter = new NewOrderItemAdapter(activity, activity.orders);
                    activity.listView.setAdapter(activity.adapter);
                    // Only filtered views report read state. The cover shown here stays up until
                    // SubmitOrderIdsTask's reply arrives as 6, 7 or 8.
                    if (activity.orderType != 0) {
                        new Thread(new SubmitOrderIdsTask(activity, activity.orders)).start();
                        LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
                    }
                }
                if (activity.pageIndex > 1) {
                    activity.adapter.addData(activity.orders);
                    activity.listView.stopLoadMore();
                    if (activity.orderType != 0) {
                        new Thread(new SubmitOrderIdsTask(activity, activity.orders)).start();
                        LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
                    }
                }
                // Example: if the server reports 3 pages, after page 1 loadedCount is 3 and
                // pageIndex becomes 2. OrdersLoadMoreListener compares these two values to decide
                // whether another page exists.
                activity.loadedCount = activity.orderPage.getPageCount();
                activity.pageIndex = activity.pageIndex + 1;
                break;

            case 1:
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.INVISIBLE);
                LoadingCover.hideCover(activity, R.id.cover);
                break;

            case 2:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_LONG).show();
                break;

            case 3:
                // After a confirmed receipt, the completion screen opens and the list reloads from
                // page 1, so the confirmed order is fetched again with its current state.
                Intent completeIntent = new Intent(activity, OrderConfirmCompleteActivity.class);
                activity.startActivityForResult(completeIntent, 1987);
                activity.pageIndex = 1;
                new Thread(new LoadOrdersTask(activity)).start();
                break;

            case 4:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, activity.confirmReceiveResult.getMessage(), Toast.LENGTH_LONG).show();
                break;

            case 5:
                //网络连接失败
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_LONG).show();
                break;

            case 6:
                LoadingCover.hideCover(activity, R.id.cover);
                break;

            case 7:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, activity.readStateResult.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case 8:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }

    }

    final OrdersActivity activity;
}
