package com.priverix.homepage;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.j1j2.priverix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class BannerPagerAdapter extends PagerAdapter   {
    final HomeFirstSortFragment fragment;
    int[] imageResIds;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;

    BannerPagerAdapter (HomeFirstSortFragment fragment) {
        this.fragment = fragment;
        imageResIds = new int[]{
                R.drawable.choose_top_img_1, R.drawable.choose_top_img_2,
                R.drawable.choose_top_img_3, R.drawable.choose_top_img_4};
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count of four matches BannerAutoScrollTimer, which wraps back to 0 after page 3.
        return imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView v = new ImageView(fragment.getActivity());
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageLoader.displayImage("drawable://" + imageResIds[position],
                v, displayOptions, null, null);
        v.setOnClickListener(new BannerItemClickListener(this));
        ((ViewPager) container).addView(v, 0);
        v.setTag(Integer.valueOf(position));

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
