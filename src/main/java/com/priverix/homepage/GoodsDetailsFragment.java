/*
 * Shows one product's details page: onCreateView inflates the layout, binds its views into fields,
 * loads four fixed drawables through the image loader, wires click and touch listeners, and starts
 * background threads for product data and, for a logged-in user, user info. The package-private
 * fields are shared with the helper listener, handler and task classes, which read and write them
 * directly. animateToCart flies a half-transparent copy of a drawable onto the cart icon.
 * activeAnimations, animationDone and clearHandler work with FlyAnimationListener and
 * ClearContainerHandler to clear animationContainer once no flight is running.
 */
package com.priverix.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.GoodsDetailsAdvAdapter;
import com.j1j2.utils.widget.AddAndSubView;
import com.j1j2.utils.widget.BadgeView;
import com.j1j2.utils.widget.indicator.CirclePageIndicator;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.ProductDetail;
import com.shop.vo.OrderAvailability;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class GoodsDetailsFragment extends TransactionListenerFragment {

    /**
     * Read by ScrollTouchListener for the content height, and scrolled to the top by
     * BackToTopClickListener.
     */
    ScrollView scrollView;
    /**
     * Back-to-top button; it starts invisible and ScrollTouchListener shows or hides it as the
     * page moves past 10 pixels.
     */
    RelativeLayout backTopLayout;
    ProductDetail goods;
    OrderAvailability serverTime;
    ParsedApiResult detailResult;
    ParsedApiResult addToCartResult;
    ParsedApiResult shareResult;
    SharedPreferences sharedPrefs;
    String goodsId;
    String goodsNum;
    int scrollFlag = 0;
    TextView barcodeText;
    TextView unitText;
    AddAndSubView addAndSubView;
    Button addButton;
    /**
     * Cleared by animateToCart, onLowMemory and ClearContainerHandler, each time inside a try so a
     * failed removal does not stop the caller.
     */
    FrameLayout animationContainer;
    CountDownTimer countDownTimer = null;
    private RelativeLayout orderTimeLayout;
    TextView hourText, minuteText, secondText, orderTimeTitle;
    long[] remainingTimeParts;
    long remainingMillis;
    private String[] unusedArray = null;
    int unusedInt = 0;
    private BadgeView cartBadge;
    private LinearLayout addAndSubContent;
    TextView addAndSubUnuse, saveText;
    /**
     * Duration in milliseconds shared by the rotate, scale and translate parts of the fly
     * animation.
     */
    private int animationDuration = 1000;
    TextView nameText;
    TextView priceText;
    TextView tradePriceText;
    TextView instructionText;
    TextView recordsText;
    TextView sellsText;
    TextView viewsText;
    private TextView introduceText;
    RelativeLayout parameterContent;
    RelativeLayout recordsContent;
    RelativeLayout introduceContent;
    LinearLayout parameterList;
    GoodsDetailsAdvAdapter goodsAdsAdapter;
    ViewPager adViewPager;
    CirclePageIndicator pageIndicator;
    /**
     * Assigned in onCreateView as a GoodsDetailsFragmentHandler before either background thread is
     * started.
     */
    Handler updateHandler;
    String unusedText;
    String addCartJson, detailsJson, deliveryTimeJson;
    int count;
    private ImageView cartImg;
    private ImageView cartTestImg;
    private ImageView servicePointImg1;
    private ImageView servicePointImg2;
    private ImageView storeHouseImg1;
    private ImageView storeHouseImg2;
    /**
     * Number of fly animations started but not yet ended; FlyAnimationListener raises it on start
     * and lowers it on end.
     */
    int activeAnimations = 0;
    /**
     * Set true by FlyAnimationListener when the last running animation ends, and set back to false
     * whenever animationContainer is cleared.
     */
    boolean animationDone = false;
    /**
     * Built when the fragment object is constructed, so it handles messages on the looper of the
     * constructing thread; message 0 clears animationContainer.
     */
    Handler clearHandler = new ClearContainerHandler(this);
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built by initImageOptions, which onCreateView calls before any displayImage call uses it.
     */
    private DisplayImageOptions imageOptions;

    /**
     * If no finished animation is waiting to be cleared, the flight starts at once; otherwise
     * animationContainer is cleared first. On that second path the finally block leaves
     * animationDone true whether the start succeeded or threw. The logged location is the
     * caller's, before startFlyAnimation overwrites it.
     */
    final void animateToCart(Drawable img, int[] location) {
        Log.e("start_locaton = :", "start_locaton = :" + location[0]
                + " and " + location[1]);

        if (!animationDone) {
            startFlyAnimation(img, location);
        } else {
            try {
                animationContainer.removeAllViews();
                animationDone = false;
                startFlyAnimation(img, location);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                animationDone = true;
            }
        }
    }

    /**
     * Animates cartTestImg rather than a new view: it shows the image at 60% opacity on API 11 and
     * up, then rotates half a turn about its centre, shrinks from 1.5 times its size to nothing
     * about a point 10% in from its top-left, and moves onto cartImg, all over animationDuration.
     * Fill-after keeps it at the end state, scaled to zero over the cart.
     */
    private void startFlyAnimation(Drawable img, int[] location) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 0f, 1.5f, 0f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF,
                0.1f);
        scaleAnimation.setDuration(animationDuration);
        scaleAnimation.setFillAfter(true);
        ImageView newView = new ImageView(getActivity());
        newView.setImageDrawable(img);
        cartTestImg.setVisibility(View.VISIBLE);
        cartTestImg.setImageDrawable(img);
        if (Build.VERSION.SDK_INT >= 11) {
            cartTestImg.setAlpha(0.6f);
        }
        // Overwrites the caller's location array with cartTestImg's window position, so the flight
        // always starts from that view whatever coordinates were passed in.
        cartTestImg.getLocationInWindow(location);

        ImageView view = cartTestImg;
        int[] imgLoacation = new int[2];
        cartImg.getLocationInWindow(imgLoacation);

        // Offsets from cartTestImg to cartImg in window pixels; cartTestImg at (200, 900) and
        // cartImg at (600, 80) give xEnd 400 and yEnd -820, moving right and up.
        int xEnd = imgLoacation[0] - location[0];
        int yEnd = imgLoacation[1] - location[1];
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, xEnd, 0f, yEnd);


        Animation rotateAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(animationDuration);

        translateAnimation.setDuration(animationDuration);
        // true makes the three parts share the set's interpolator, and the set's listener fires
        // once per flight, which is what FlyAnimationListener counts.
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(rotateAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimation);
        set.setAnimationListener(new FlyAnimationListener(this));
        view.startAnimation(set);
    }

    /**
     * Adds up every entry of the application's goods counts, so {2, 0, 3} gives 5. A positive
     * total is written to the badge and shows it if hidden; a total of zero or less hides a
     * visible badge and leaves a hidden one alone.
     */
    public void refreshCartBadge() {
        MainApplication app = MainApplication.getInstance();
        int counts = 0;
        for (int i = 0; i < app.getGoodsCounts().length; i++) {
            counts += app.getGoodsCounts()[i];
        }
        if (counts > 0) {
            if (!cartBadge.isShown()) {
                cartBadge.setText("" + counts);
                cartBadge.show(true);
            } else {
                cartBadge.setText("" + counts);
            }
        } else {
            if (cartBadge.isShown()) {
                cartBadge.setText("" + counts);
                cartBadge.hide(true);
            }
        }
    }

    /**
     * One drawable stands in while loading, for an empty URI and on failure; nothing is cached in
     * memory or on disk, EXIF orientation is honoured, and the rounded displayer uses a corner
     * radius of 0.
     */
    public void initImageOptions() {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.transport)
                .showImageForEmptyUri(R.drawable.transport)
                .showImageOnFail(R.drawable.transport).cacheInMemory(false)
                .cacheOnDisk(false).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0)).build();
    }

    /**
     * On result code 8426 the order time panel is hidden and user info is fetched again on a new
     * thread, the same steps onCreateView takes for a logged-in user; other codes do nothing
     * beyond the superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 8426) {
            orderTimeLayout.setVisibility(View.INVISIBLE);
            Thread orderTimeThread = new Thread(new UserInfoTask(this));
            orderTimeThread.start();
        }
    }

    /**
     * Order matters here: initImageOptions runs before the displayImage calls, and every view
     * field is assigned before the listeners and background tasks, which all receive this
     * fragment, are created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.new_goods_details_activity, container, false);

        initImageOptions();
        // Hides the loading cover in the hosting activity as soon as the page layout is inflated.
        LoadingCover.hideCover(getActivity(), R.id.cover);

        // Login state comes from the private "user" preferences, where is_login counts as false
        // when absent.
        sharedPrefs = this.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // The order time widgets sit inside an included layout, so they are looked up in timeView
        // rather than rootView.
        View timeView = (View) rootView
                .findViewById(R.id.place_order_time_includ);
        orderTimeLayout = (RelativeLayout) timeView
                .findViewById(R.id.place_order_time_loginout);
        hourText = (TextView) timeView
                .findViewById(R.id.place_order_time_hour);
        minuteText = (TextView) timeView
                .findViewById(R.id.place_order_time_minute);
        secondText = (TextView) timeView
                .findViewById(R.id.place_order_time_second);
        orderTimeTitle = (TextView) timeView
                .findViewById(R.id.place_order_time_title);
        // init the views
        pageIndicator = (CirclePageIndicator) rootView
                .findViewById(R.id.new_goods_details_fragment_img_page_indicator);
        cartImg = (ImageView) rootView.findViewById(R.id.new_goods_details_shoppingcart_img);
        cartTestImg = (ImageView) rootView
                .findViewById(R.id.goods_details_fragment_shoppingcart_test);
        // The badge is attached to cartImg; its text is 4 pixels smaller than the common title
        // size and its background is the opaque ARGB colour 0xFFFE9900.
        cartBadge = new BadgeView(getActivity(), cartImg);
        cartBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.common_title_text_size) - 4.0F);
        cartBadge.setBadgePosition(2);
        cartBadge.setBadgeBackgroundColor(0xFFFE9900);

        // The add-and-subtract control is created in code and placed into its container from the
        // layout.
        addAndSubView = new AddAndSubView(getActivity());
        addAndSubContent = (LinearLayout) rootView
                .findViewById(R.id.new_goods_details_addandsub_content);
        addAndSubContent.addView(addAndSubView);
        addAndSubUnuse = (TextView) rootView
                .findViewById(R.id.new_goods_details_addandsub_content_unuse);
        addButton = (Button) rootView
                .findViewById(R.id.new_goods_details_addBtn);
        adViewPager = (ViewPager) rootView
                .findViewById(R.id.new_goods_details_viewPager);
        nameText = (TextView) rootView
                .findViewById(R.id.new_goods_details_nameText);
        tradePriceText = (TextView) rootView
                .findViewById(R.id.new_goods_details_tradePriceText);
        priceText = (TextView) rootView
                .findViewById(R.id.new_goods_details_priceText);

        saveText = (TextView) rootView
                .findViewById(R.id.new_goods_details_saveText);
        instructionText = (TextView) rootView
                .findViewById(R.id.new_goods_details_instructionText);
        parameterContent = (RelativeLayout) rootView
                .findViewById(R.id.new_goods_details_parameter_content);
        introduceContent = (RelativeLayout) rootView
                .findViewById(R.id.new_goods_details_introduce_content);
        parameterList = (LinearLayout) rootView
                .findViewById(R.id.new_goods_details_parameter_list);
        recordsContent = (RelativeLayout) rootView
                .findViewById(R.id.new_goods_details_records_content);
        recordsText = (TextView) rootView
                .findViewById(R.id.new_goods_details_records_text);
        barcodeText = (TextView) rootView
                .findViewById(R.id.new_goods_details_barcode);
        unitText = (TextView) rootView
                .findViewById(R.id.new_goods_details_unit);
        sellsText = (TextView) rootView
                .findViewById(R.id.new_goods_details_sells);
        viewsText = (TextView) rootView
                .findViewById(R.id.new_goods_details_views);

        servicePointImg1 = (ImageView) rootView
                .findViewById(R.id.new_goods_details_servicepoint_img1);
        servicePointImg2 = (ImageView) rootView
                .findViewById(R.id.new_goods_details_servicepoint_img2);

        storeHouseImg1 = (ImageView) rootView
                .findViewById(R.id.new_goods_details_storehouse_img1);
        storeHouseImg2 = (ImageView) rootView
                .findViewById(R.id.new_goods_details_storehouse_img2);
        // Each of the four drawable URIs is shown with imageOptions; the two nulls pass no loading
        // listener and no progress listener.
        imageLoader.displayImage("drawable://2130837912",
                servicePointImg1, imageOptions, null, null);
        imageLoader.displayImage("drawable://2130837913",
                servicePointImg2, imageOptions, null, null);

        imageLoader.displayImage("drawable://2130837915",
                storeHouseImg1, imageOptions, null, null);
        imageLoader.displayImage("drawable://2130837916",
                storeHouseImg2, imageOptions, null, null);
        // Both service-point images open the service-point screen, and both storehouse images open
        // the storehouse screen.
        servicePointImg1.setOnClickListener(new ServicePointClickListener(
                this));
        servicePointImg2
                .setOnClickListener(new ServicePointImageClickListener(this));
        storeHouseImg1.setOnClickListener(new StoreHouseClickListener(this));
        storeHouseImg2
                .setOnClickListener(new StoreHouseImageClickListener(this));

        introduceText = (TextView) rootView
                .findViewById(R.id.new_goods_details_introduce_text);

        backTopLayout = (RelativeLayout) rootView
                .findViewById(R.id.new_goods_details_backTop);
        scrollView = (ScrollView) rootView
                .findViewById(R.id.new_goods_details_scrollview);
        // Stays hidden until ScrollTouchListener sees the page scrolled more than 10 pixels.
        backTopLayout.setVisibility(View.INVISIBLE);
        scrollView.setOnTouchListener(new ScrollTouchListener(this));

        // The add button starts with a listener that does nothing when clicked.
        addButton.setOnClickListener(new EmptyClickListener(this));
        cartImg.setOnClickListener(new CloseClickListener(this));
        updateHandler = new GoodsDetailsFragmentHandler(this);
        // A logged-in user gets the order time panel hidden while UserInfoTask runs on its own
        // thread; otherwise the panel is shown at once.
        if (sharedPrefs.getBoolean("is_login", false)) {
            orderTimeLayout.setVisibility(View.INVISIBLE);
            Thread orderTimeThread = new Thread(new UserInfoTask(this));
            orderTimeThread.start();
        } else {
            orderTimeLayout.setVisibility(View.VISIBLE);
        }
        // Product details load on a separate thread on every view creation, whether or not the
        // user is logged in.
        Thread detailsThread = new Thread(new GoodsLoadTask(this));
        detailsThread.start();

        return rootView;
    }

    /**
     * Clears animationContainer, printing rather than rethrowing any failure, and leaves
     * animationDone false before passing the call to the superclass.
     */
    @Override
    public void onLowMemory() {
        animationDone = true;
        try {

            animationContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        animationDone = false;
        super.onLowMemory();
    }

}
