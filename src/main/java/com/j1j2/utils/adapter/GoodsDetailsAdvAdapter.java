/*
 * Pages through a product's images in a ViewPager, inflating one layout per page and loading its
 * image asynchronously through the shared image loader. Each page gets its own holder and
 * AdvImageLoadingListener, which pick the fallback image and set the tag overlay. Every page's
 * click opens the same details screen for this product. Pages are tagged with their position and
 * removed from the pager when destroyed.
 */
package com.j1j2.utils.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.j1j2.priverix.R;
import com.shop.vo.ProductDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pager of product images from one ProductDetail; tapping any page opens the same details screen.
 */
public class GoodsDetailsAdvAdapter extends PagerAdapter{

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * These package-visible fields are read directly by the listener and holder classes in this
	 * package.
	 */
	String[] imageUrls;
	ProductDetail goods;
	Activity activity;
	DisplayImageOptions options;
	
	public GoodsDetailsAdvAdapter(Activity activity, ProductDetail goods){
		this.goods = goods;
		imageUrls = goods.getImageUrls();
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// Fixed at five pages, whatever the number of URLs the product has.
		return 5;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		
		View imageLayout = LayoutInflater.from(activity).inflate(R.layout.goods_details_adv_item, null);
		AdvViewHolder holder = new AdvViewHolder(this);
		holder.tagImage = (ImageView)imageLayout.findViewById(R.id.goods_details_adv_img_tag);
		holder.image = (ImageView)imageLayout.findViewById(R.id.goods_details_adv_img);
		// New listeners are made for each page; the position lets the completion callback look up
		// this page's URL.
		imageLoader.displayImage(imageUrls[position], holder.image, options, new AdvImageLoadingListener(this, position, holder), new AdvProgressListener(this));
		
		imageLayout.setOnClickListener(new AdvClickListener(this));
		
		((ViewPager) container).addView(imageLayout, 0);

		imageLayout.setTag(position);
		
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity match works because instantiateItem returns the inflated view itself as the
		// page key.
		return view == object;
	}
}
