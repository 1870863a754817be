/*
 * Picks one address and hands it back to the calling screen. The address object goes into the
 * result intent as a Serializable under "address" with result code 1000, and the activity then
 * closes.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

/**
 * 选择收货点
 */
class AddressSelectClickListener implements View.OnClickListener {
    final AddressManagerAdapter adapter;
    private final int position;

    AddressSelectClickListener(AddressManagerAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast requires the list element to implement Serializable. Otherwise it throws
        // ClassCastException when the row is clicked.
        bundle.putSerializable("address", (Serializable) adapter.addressList.get(position));
        intent.putExtras(bundle);
        adapter.activity.setResult(1000, intent);
        adapter.activity.close();
    }
}
