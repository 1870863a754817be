/*
 * Asks before removing a cart item. A tap shows a confirm dialog. Confirm runs
 * ShoppingCartRemoveConfirmListener for the same position, and cancel runs the no-op cancel
 * listener.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.telneza.utils.DialogHelper;

/**
 * 删除商品按钮点击
 */
class ShoppingCartRemoveClickListener implements View.OnClickListener {
    final ShoppingCartItemAdapter adapter;
    private final int position;

    ShoppingCartRemoveClickListener(ShoppingCartItemAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown with adapter.context.
        DialogHelper.show(adapter.context, true, "提示", "是否删除该商品", "确定", "取消", new ShoppingCartRemoveConfirmListener(this, position), new ShoppingCartRemoveCancelListener(this));
    }
}
