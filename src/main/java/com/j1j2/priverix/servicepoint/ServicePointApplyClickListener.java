/*
 * Handles a tap on the apply button: it reads the is_login flag from the fragment's userPrefs and
 * opens ServicePointApplyActivity when it is true, or LoginActivity otherwise.
 */
package com.j1j2.priverix.servicepoint;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;

/**
 * 作申请成为服务点按钮的点击响应
 */
class ServicePointApplyClickListener implements View.OnClickListener {
    /**
     * 外部类对象引用
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造器
     *
     * @param servicePointListFragment 外部类对象引用
     */
    ServicePointApplyClickListener(ServicePointListFragment servicePointListFragment) {
        fragment = servicePointListFragment;
    }

    /**
     * A missing is_login entry counts as logged out, so such a user is sent to the login screen
     * instead of the application form.
     */
    @Override
    public void onClick(View v) {
        //若当前是登录状态
        if (fragment.userPrefs.getBoolean("is_login", false)) {
            //实例化一个意图
            Intent intent = new Intent(fragment.getActivity(), ServicePointApplyActivity.class);
            //启动之
            fragment.startActivity(intent);
        } else {
            //实例化一个登录的意图
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            //启动之
            fragment.startActivity(intent);
        }
    }
}
