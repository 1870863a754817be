/*
 * Opens ServicePointShowActivity from the service point list fragment when its button is tapped,
 * with no login check and no extras on the intent.
 */
package com.j1j2.priverix.servicepoint;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.ServicePointShowActivity;

/**
 * 作查看我的服务点按钮的点击监听
 */
class ServicePointShowClickListener implements View.OnClickListener {
    /**
     * 外部类对象引用
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造器
     *
     * @param servicePointListFragment 外部类对象引用
     */
    ServicePointShowClickListener(ServicePointListFragment servicePointListFragment) {
        this.fragment = servicePointListFragment;
    }

    @Override
    public void onClick(View view) {
        //实例化意图
        Intent intent = new Intent(fragment.getActivity(), ServicePointShowActivity.class);
        //启动之
        fragment.startActivity(intent);
    }
}
