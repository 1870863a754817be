/*
 * Abstract View that rescales itself through ScreenAdapter.adapt when constructed, then calls the
 * onInit hook for subclass setup.
 */
package com.j1j2.utils.widget.timepicker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.j1j2.utils.widget.timepicker.util.ScreenAdapter;

public abstract class BaseView extends View{
    public BaseView(Context context) {
        super(context);
        initView();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 同一初始化操作的逻辑处理
     */
    private void initView() {
        // Runs before onInit. A freshly constructed view has no layout params, so here only
        // padding is scaled. Calling adaptToScreen again multiplies padding again.
        adaptToScreen();
        onInit();
    }

    protected void onInit() {

    }

    /**
     * 动态调用子控件的适配
     */
    public void adaptToScreen() {
        ScreenAdapter.adapt(this);
    }
    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
