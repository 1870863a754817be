/*
 * Abstract RelativeLayout that inflates a subclass-supplied layout into itself while being
 * constructed. It keeps the first child as contentView, then calls the onInit hook. Background
 * resources set on the layout are forwarded to that inflated child.
 */
package com.j1j2.utils.widget.timepicker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseLayout extends RelativeLayout{

    protected View contentView;


    public BaseLayout(Context context) {
        super(context);
        initLayout();
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }


    public BaseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }
    /**
     * Every constructor calls this. So getLayoutId and onInit run inside the superclass
     * constructor, before the subclass's own field initializers and constructor body.
     */
    private void initLayout() {
        setContentView(getLayoutId());
        onInit();
    }

    /**
     * 子类做初始化工作
     */
    protected void onInit() {

    }

    /**
     * 获取layoutId以设置contentView的布局
     *
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    private void setContentView(final int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        // With attachToRoot true, the inflated root is added as a child of this layout. Index 0 is
        // that root because the layout has no children yet when this runs from the constructor.
        contentView = this.getChildAt(0);
    }


    public String getLogTag() {
        return this.getClass().getSimpleName();
    }



    /**
     * Applies the drawable to the inflated child rather than to this layout.
     */
    @Override
    public void setBackgroundResource(final int resId) {
        contentView.setBackgroundResource(resId);
    }
}
