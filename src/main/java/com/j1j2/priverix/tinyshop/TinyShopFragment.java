/*
 * Shows the shop application screen and picks its state from the isOpenTinyShop flag in the user
 * preferences. While the flag is true, which is also the default when the key is absent, the
 * button opens the confirmation flow. Once OpenShopConfirmListener stores false, later views start
 * in the applied state with a gray button.
 */
package com.j1j2.priverix.tinyshop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.j1j2.priverix.R;

/**
 * 微店申请界面
 */
public class TinyShopFragment extends Fragment {

    /**
     * These fields are package-private so the listeners in this package can update them after
     * confirmation; they stay null until onCreateView runs.
     */
    SharedPreferences prefs        = null;

    Button            shopButton   = null;

    ImageView         shopImage    = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tiny_shop_fragment, container, false);
        prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        shopButton = (Button) view.findViewById(R.id.tiny_shop_fragment_btn);
        shopImage = (ImageView) view.findViewById(R.id.tiny_shop_fragment_open);
        if (prefs.getBoolean("isOpenTinyShop", true)) { // 未开通微店状态
            shopButton.setOnClickListener(new OpenShopClickListener(this));
        } else { // 申请微店状态
            shopImage.setImageResource(R.drawable.tiny_shop_hover);
            shopButton.setText("您已申请");
            shopButton.setBackgroundResource(R.drawable.gray_btn_conner);
            shopButton.setOnClickListener(new DisabledShopClickListener(this));
        }
        return view;
    }
}
