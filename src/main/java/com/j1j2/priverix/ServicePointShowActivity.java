/*
 * Shows seven fixed drawable images on a swipe-back screen under the shared custom action bar,
 * titled "服务点展示". onCreate keeps a needed order: the display options are built before any
 * displayImage call reads them, and the custom view is set on the action bar before its title and
 * back button are looked up. The back button's listener gets this activity, and handleClick
 * finishes it through the swipe-back layout.
 */
package com.j1j2.priverix;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ServicePointShowActivity extends SwipeBackActivity {
    private SwipeBackLayout swipeLayout;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;
    private ImageView image5;
    private ImageView image6;
    private ImageView image7;
    private TextView titleText;
    private TextView backButton;
    /**
     * Null until initDisplayOptions runs. After that, all seven displayImage calls share it.
     */
    private DisplayImageOptions displayOptions;
    /**
     * This is the process-wide ImageLoader. It must already be initialized with a configuration
     * before displayImage runs.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The transport drawable shows while loading, for an empty URI and on failure. Memory and disk
     * caching are off, so every visit decodes the images again. EXIF orientation is honoured. A
     * RoundedBitmapDisplayer with radius 0 leaves the corners square.
     */
    public void initDisplayOptions() {
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.transport)
                .showImageForEmptyUri(R.drawable.transport)
                .showImageOnFail(R.drawable.transport)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.servicepoint_show_activity);
        // This must come before the displayImage calls, which read displayOptions.
        this.initDisplayOptions();
        this.image1 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img1);
        this.image2 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img2);
        this.image3 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img3);
        this.image4 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img4);
        this.image5 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img5);
        this.image6 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img6);
        this.image7 = (ImageView) this.findViewById(R.id.servicepoint_show_activity_img7);
        this.imageLoader.displayImage("drawable://2130838034", image1, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130838035", image2, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130838036", image3, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130838037", image4, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130838038", image5, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130838039", image6, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130838040", image7, displayOptions, null, null);
        // Only a swipe from the left edge dismisses this screen.
        swipeLayout = this.getSwipeBackLayout();
        swipeLayout.setScrimColor(0x99999999);
        swipeLayout.setEdgeSize(200);
        swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        
        View customNav = getLayoutInflater().inflate(R.layout.actionbar_common, null);
        com.actionbarsherlock.app.ActionBar.LayoutParams layout = new com.actionbarsherlock.app.ActionBar.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.LEFT);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setCustomView(customNav, layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        
        // getCustomView returns the layout set just above. Looking up the title or back button
        // before setCustomView would fail.
        this.titleText = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		this.titleText.setText("服务点展示");
		this.backButton = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		this.backButton.setOnClickListener(new ServicePointClickListener(this));
    }

	/**
	 * Finishes through the swipe-back layout instead of calling finish. It is package-private so
	 * classes in this package can call it.
	 */
	void handleClick() {
		scrollToFinishActivity();
	}
}
