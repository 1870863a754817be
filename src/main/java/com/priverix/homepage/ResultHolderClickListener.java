/*
 * Listener object given to the result-list adapter in message 0; it only keeps the
 * GoodsListHandler.
 */
package com.priverix.homepage;

import com.j1j2.utils.adapter.AdapterMarker;

class ResultHolderClickListener implements AdapterMarker {

    final GoodsListHandler handler;

    ResultHolderClickListener(GoodsListHandler goodsListHandler) {
        this.handler = goodsListHandler;
    }
}
