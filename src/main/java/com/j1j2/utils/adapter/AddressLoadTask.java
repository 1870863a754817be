/*
 * Deletes an address on a worker thread and refreshes the list. It reports the outcome to
 * adapter.handler as what 0 for success, 1 for an API error, or 2 when no response came back.
 * Results pass through the adapter fields deleteAddressJson and deleteAddressResult, which the
 * worker thread writes and the posted runnable reads.
 */
package com.j1j2.utils.adapter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 删除地址后重新获取地址列表
 */
class AddressLoadTask implements Runnable {
    final AddressManagerAdapter adapter;
    int addressId;

    public AddressLoadTask(AddressManagerAdapter adapter, int id) {
        this.adapter = adapter;
        addressId = id;
    }

    @Override
    public void run() {
        // The message is obtained up front so that each of the three branches can fill in what and
        // deliver it.
        final Message message = adapter.handler.obtainMessage();
        // The user id and name come from sharedPreferences. A missing key yields an empty string,
        // not null.
        adapter.deleteAddressJson = ShopApi.deleteUserAddress(
                adapter.sharedPreferences.getString("userid", ""),
                adapter.sharedPreferences.getString("username", ""),
                addressId);

        if (adapter.deleteAddressJson != null) {
            adapter.deleteAddressResult = JsonMapper.parseApiResult(adapter.deleteAddressJson);
            if (adapter.deleteAddressResult.isSuccess()) {
                //解析成功数据，传递进handler函数中
                message.what = 0;
                // On success the list swap and notifyDataSetChanged must run on the handler's
                // thread. The message is then dispatched directly inside that runnable, so the
                // handler sees it only after the list is refreshed.
                adapter.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The delete response's data field carries the whole updated address list,
                        // which replaces addressList outright.
                        adapter.addressList = JsonMapper.parseAddressList(adapter.deleteAddressResult.getData());
                        adapter.notifyDataSetChanged();
                        adapter.handler.dispatchMessage(message);
                    }
                });
            } else {
                //接口返回错误号
                message.what = 1;
                adapter.handler.sendMessage(message);
            }
        } else {
            message.what = 2;
            adapter.handler.sendMessage(message);
        }
    }
}
