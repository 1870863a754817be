/*
 * Listener object given to the related-goods adapter in message 11; it only keeps the
 * GoodsListHandler.
 */
package com.priverix.homepage;

import com.j1j2.utils.adapter.AdapterMarker;

class RelatedHolderClickListener implements AdapterMarker {

    final GoodsListHandler handler;

    RelatedHolderClickListener(GoodsListHandler goodsListHandler) {
        this.handler = goodsListHandler;
    }
}
