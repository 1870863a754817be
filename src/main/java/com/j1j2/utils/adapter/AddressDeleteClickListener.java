/*
 * Deletes one saved address when its button is tapped. It starts AddressLoadTask on a new thread
 * with that row's address id, then covers the screen with a loading view until the task reports
 * back through the adapter's handler.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

/**
 * 删除地址
 */
class AddressDeleteClickListener implements View.OnClickListener {
    final AddressManagerAdapter adapter;
    private final int position;

    /**
     * The position is captured when the row is bound. The id is looked up only at click time, so
     * it reads whatever addressList holds then.
     */
    AddressDeleteClickListener(AddressManagerAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // The network call runs off the UI thread. AddressLoadTask later replaces addressList and
        // notifies the adapter.
        new Thread(new AddressLoadTask(adapter, adapter.addressList.get(position).getAddressId())).start();
        LoadingCover.showLoadingCover(adapter.activity, R.id.cover, null, null);
    }
}
