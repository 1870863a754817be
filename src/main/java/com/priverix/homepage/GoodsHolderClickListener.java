/*
 * Marker object given to the goods adapter; it only keeps the handler that created it and declares
 * no methods.
 */
package com.priverix.homepage;

import com.j1j2.utils.adapter.AdapterMarker;

class GoodsHolderClickListener implements AdapterMarker {
	GoodsHolderClickListener(ThirdSortGoodsListHandler parent) {
		this.handler = parent;
	}

	final ThirdSortGoodsListHandler handler;
}
