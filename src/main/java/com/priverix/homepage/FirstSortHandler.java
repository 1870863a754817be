/*
 * Runs on the thread that created it and updates FirstSortFragment by message code. Code 0 puts
 * the product count into the first label and installs a fresh FirstSortChooseAdapter. Codes 1 and
 * 2 show a not-found or a query-failed toast. Message 0 needs productCountResult to be set before
 * it is sent.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FirstSortHandler extends Handler {
    final FirstSortFragment fragment;

    FirstSortHandler(FirstSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The first label gets the value from productCountResult in parentheses. The adapter is then
                // rebuilt so the list shows the new text.
                fragment.chooseTexts[0] = "超市百货批发  (" + fragment.productCountResult.getData() + ")";

                // The new adapter replaces fragment.adapter, so later code that reads that field
                // sees this one.
                fragment.adapter = new FirstSortChooseAdapter(fragment, fragment.getActivity(), fragment.chooseTexts, fragment.subTexts, fragment.drawables);
                fragment.chooseListView.setAdapter(fragment.adapter);
                break;

            case 1:
                Toast.makeText(fragment.getActivity(), "查无此商品！", Toast.LENGTH_SHORT).show();
                break;

            case 2:
                Toast.makeText(fragment.getActivity(), "查询失败！", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
