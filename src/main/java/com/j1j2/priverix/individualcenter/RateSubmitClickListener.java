/*
 * Checks the rating comment before sending. A non-empty comment starts SubmitRateTask on a new
 * thread under the loading cover; an empty one opens a notice dialog instead.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class RateSubmitClickListener implements View.OnClickListener {
    RateSubmitClickListener(OrdersRateActivity ordersRateActivity) {
        activity = ordersRateActivity;
    }

    public void onClick(View view) {
        // Only an empty string is rejected; a comment made only of spaces counts as filled.
        if (activity.commentEdit.getText().toString().length() != 0) {
            (new Thread(new SubmitRateTask(activity))).start();
            LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
        } else {
            DialogHelper.show(activity, true, "提示", "评价不能为空", "确定", "取消", new RateEmptyDialogListener(this), null);
        }
    }

    final OrdersRateActivity activity;
}
