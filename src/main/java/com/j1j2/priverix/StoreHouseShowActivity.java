/*
 * Shows five fixed drawable images on a swipe-back screen under the shared custom action bar,
 * titled "仓库展示". onCreate builds the display options first because every displayImage call reads
 * them. It sets the custom action bar view before looking up the title and back button. The back
 * button's listener gets this activity, and handleClick finishes it through the swipe-back layout.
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

public class StoreHouseShowActivity extends SwipeBackActivity {
    private SwipeBackLayout swipeLayout;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;
    private ImageView image5;
    private TextView titleText;
    private TextView backButton;
    /**
     * Null until initDisplayOptions runs. After that, all five displayImage calls share it.
     */
    private DisplayImageOptions displayOptions;
    /**
     * This is the process-wide ImageLoader. It must be initialized with a configuration before any
     * displayImage call.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The transport drawable is used while loading, for an empty URI and on failure. With caching
     * off in memory and on disk, each opening of the screen decodes the images again. Radius 0
     * gives square corners.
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
        this.setContentView(R.layout.storehouse_show_activity);
        // This must run before the displayImage calls below, which read displayOptions.
        this.initDisplayOptions();
        this.image1 = (ImageView) this.findViewById(R.id.storehouse_show_activity_img1);
        this.image2 = (ImageView) this.findViewById(R.id.storehouse_show_activity_img2);
        this.image3 = (ImageView) this.findViewById(R.id.storehouse_show_activity_img3);
        this.image4 = (ImageView) this.findViewById(R.id.storehouse_show_activity_img4);
        this.image5 = (ImageView) this.findViewById(R.id.storehouse_show_activity_img5);
        this.imageLoader.displayImage("drawable://2130837779", image1, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130837780", image2, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130837781", image3, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130837782", image4, displayOptions, null, null);
        this.imageLoader.displayImage("drawable://2130837783", image5, displayOptions, null, null);
        // Only a left-edge swipe closes the screen.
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
        // These lookups rely on setCustomView having run above. Otherwise there is no custom view
        // to search.
        this.titleText = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		this.titleText.setText("仓库展示");
		this.backButton = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		this.backButton.setOnClickListener(new StoreHouseClickListener(this));
    }

	/**
	 * Finishes through the swipe-back layout instead of calling finish. It is package-private so
	 * classes in this package can call it.
	 */
	void handleClick() {
		scrollToFinishActivity();
	}
}
