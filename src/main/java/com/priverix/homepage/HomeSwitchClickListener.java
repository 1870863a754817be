/*
 * Shows or hides the fragment's parameter list on each click, driven by the fragment's shared
 * scrollFlag counter.
 */
package com.priverix.homepage;

import android.view.View;

class HomeSwitchClickListener implements View.OnClickListener {
    final GoodsDetailsFragmentHandler fragment;
    
    HomeSwitchClickListener(GoodsDetailsFragmentHandler goodsDetailsHandler3) {
        this.fragment = goodsDetailsHandler3;
    }

    @Override
    public void onClick(View view) {
        // An even count shows the list and an odd count hides it, and the counter is incremented
        // afterwards. Starting from 0, the first click shows the list and the second hides it.
        if(this.fragment.fragment.scrollFlag % 2 == 0) {
            this.fragment.fragment.parameterList.setVisibility(View.VISIBLE);
        }
        else {
            this.fragment.fragment.parameterList.setVisibility(View.GONE);
        }

        ++this.fragment.fragment.scrollFlag;
    }
}
