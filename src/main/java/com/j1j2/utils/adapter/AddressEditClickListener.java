/*
 * Opens AddressAddNewActivity in edit mode for one address. Every field the editor needs is copied
 * from the adapter's addressList entry at the captured position into a Bundle. The activity is
 * started for a result, so the outcome returns to adapter.activity.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.j1j2.priverix.individualcenter.AddressAddNewActivity;

/**
 * 编辑收货地址
 */
class AddressEditClickListener implements View.OnClickListener {
    final AddressManagerAdapter adapter;
    private final int position;

    AddressEditClickListener(AddressManagerAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, AddressAddNewActivity.class);
        // False marks an edit of an existing record rather than creating a new one.
        intent.putExtra("isNew", false);
        Bundle bundle = new Bundle();
        bundle.putString("receiverAddress", adapter.addressList.get(position).getAddress());
        bundle.putString("receiverName", adapter.addressList.get(position).getReceiverName());
        bundle.putString("receiverTel", adapter.addressList.get(position).getReceiverTel());
        // Sending the id lets the editor update this record instead of adding another.
        bundle.putInt("addressId", adapter.addressList.get(position).getAddressId());
        bundle.putDouble("lat", adapter.addressList.get(position).getLat());
        bundle.putDouble("lng", adapter.addressList.get(position).getLng());
        intent.putExtras(bundle);
        // The result returns to adapter.activity's onActivityResult with request code 10086.
        adapter.activity.startActivityForResult(intent, 10086);
    }
}
