/*
 * Shows one product's detail screen: onCreate binds the layout's views and configures the cart
 * badge, WebView, custom action bar and swipe-back edge. It then starts background threads that
 * load goods details and, for a logged-in user, cart data, with handler assigned first. A fly
 * animation moves flyImage from its own place to the cart icon while spinning and shrinking; the
 * animating flag and animationContainer coordinate restarts. refreshCartBadge sums the
 * application's per-item counts into the badge over the cart icon. A result code of 8426 repeats
 * the logged-in cart reload, and onDestroy cancels bannerTimer.
 */
package com.priverix.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.FragmentTransactionListener;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.GoodsDetailsAdvAdapter;
import com.j1j2.utils.widget.AddAndSubView;
import com.j1j2.utils.widget.BadgeView;
import com.j1j2.utils.widget.indicator.CirclePageIndicator;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.ProductDetail;
import com.shop.vo.OrderAvailability;

public class NewGoodsDetailsActivity extends SwipeBackActivity implements FragmentTransactionListener {
	// 回到顶部
	RelativeLayout backTopLayout;
	ScrollView scrollView;
	WebView webView;
	GoodsDetailsAdvAdapter goodsPagerAdapter;
	AddAndSubView addAndSubView;
	SharedPreferences userPrefs;
	Handler handler;
	String goodsId, goodsNo;
	ProductDetail goodsInfo;
	ParsedApiResult tradeItem, saleItem, sortInfoItem;
	// 飞球动画容器
	FrameLayout animationContainer;
	// 下单时间栏
	private RelativeLayout placeOrderTimeLayout;
	TextView placeOrderHour, placeOrderMinute, placeOrderSecond,
			placeOrderTitle;
	long[] intervalTimes;
	long countdownMillis;
	String detailTag;
	String deliveryTimeJson;
	ParsedApiResult apiResult;
	OrderAvailability servicePoint;

	/* View相关 */
	private SwipeBackLayout swipeBackLayout;
	private TextView actionBarBackBtn;
	private BadgeView cartBadge;
	ViewPager goodsViewPager;
	CirclePageIndicator pageIndicator;
	TextView goodsNameText, goodsPriceText, tradePriceText, saveText,
			instructionText;
	RelativeLayout parameterLayout, introduceLayout;
	ImageView cartImg;
	private ImageView flyImage;

	private LinearLayout addAndSubContainer;
	TextView addAndSubUnuseText;
	Button addBtn;
	LinearLayout parameterList;
	RelativeLayout recordsLayout;
	TextView recordsText, barcodeText, unitText, sellsText, viewsText;
	private TextView introduceText;
	private ImageView servicePointImg1;
	private ImageView servicePointImg2;
	private ImageView storehouseImg1;
	private ImageView storehouseImg2;

	// 数据相关变量
	int scrollPosition = 0;
	private String[] sectionTitles = null;

	// 动画时长
	private int animationDuration = 1000;

	int flyCount = 0;

	// 判断飞球前面的飞球动画是否已经完成.
	boolean animating = false;

	/**
	 * Created when the activity is constructed, with a reference to this activity, so it exists
	 * before onCreate runs.
	 */
	Handler loadHandler = new DetailsViewClearHandler(this);
	// 倒计时定时器
	CountDownTimer countdownTimer = null;
	/**
	 * Cancelled in onDestroy when non-null.
	 */
	CountDownTimer bannerTimer = null;
	int totalCount = 0;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built by initDisplayOptions. It must be non-null before onCreate's displayImage calls, which
	 * is why initDisplayOptions runs first there.
	 */
	private DisplayImageOptions displayOptions;
	

	
	/*
	 * 飞球动画
	 */
	final void startFlyAnimation(Drawable draw, int[] start_location) {
		// start_location is only logged and forwarded here. runFlyAnimation overwrites it with
		// flyImage's window position, so the caller's coordinates do not set the start point.
		Log.e("start_locaton = :", "start_locaton = :" + (start_location[0])
				+ " and " + (start_location[1]));
		// 继续流程判断
		if (!animating) {
			// When no run is marked active, the animation starts directly; this path leaves
			// animating unchanged.
			runFlyAnimation(draw, start_location);
		} else {
			// 如果正在动画执行时，动画容器内动画清除，并且使用新容器开始重新执行动画
			try {
				// The restart path clears any views in animationContainer, resets the flag and
				// launches the new run. The finally block leaves animating true even if the launch
				// throws.
				if (animationContainer != null) {
					animationContainer.removeAllViews();
				}
				animating = false;
				runFlyAnimation(draw, start_location);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				animating = true;
			}
		}
	}

	/**
	 * Builds one AnimationSet of rotation, scale and translation, each lasting animationDuration
	 * (1000 ms). It runs the set on flyImage so the image travels from its own window position to
	 * cartImg's; CartAnimationListener receives the set's lifecycle callbacks.
	 */
	private void runFlyAnimation(Drawable draw, int[] start_location) {
		// 动画定义
		// 首先设置缩放变更的尺寸 初期大，最后变小消失到导航按钮位置
		final ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 0.0f,
				1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f,
				Animation.RELATIVE_TO_SELF, 0.1f);
		// The scale goes from 1.5x down to 0 around a pivot at 10% of the image's width and
		// height. fillAfter holds the zero size once the run ends.
		scaleAnimation.setDuration(animationDuration);
		scaleAnimation.setFillAfter(true);

		View view = new ImageView(this);
		((ImageView) view).setImageDrawable(draw);
		flyImage.setVisibility(View.VISIBLE);
		flyImage.setImageDrawable(draw);
		// View.setAlpha exists only from API 11, so older devices draw the flying image fully
		// opaque.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			flyImage.setAlpha(0.6f);
		}
		// The start point comes from flyImage, not from the caller, and is written into the
		// caller's array.
		flyImage.getLocationInWindow(start_location);
		view = flyImage;

		int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
		cartImg.getLocationInWindow(end_location);

		// 计算位移
		int offsetX = end_location[0] - start_location[0];// 动画位移的X坐标
		// Example: flyImage at (100, 800) and cart at (600, 80) give offsets (500, -720), so the
		// image moves right and up.
		int offsetY = end_location[1] - start_location[1];// 动画位移的y坐标

		// TranslateAnimation deltas are relative to the view's current position, which is why
		// differences rather than absolute coordinates are passed.
		TranslateAnimation translateAnimationX = new TranslateAnimation(
				0.0f, offsetX, 0.0f, offsetY);

		// 旋转动画
		RotateAnimation rotateAnimation = new RotateAnimation(0, +180, // 顺时针旋转180度
				Animation.RELATIVE_TO_SELF, 0.5f, // 以自己为中心旋转
				Animation.RELATIVE_TO_SELF, 0.5f);

		rotateAnimation.setDuration(animationDuration);
		translateAnimationX.setDuration(animationDuration);
		// 将3中动画聚合
		AnimationSet animationSet = new AnimationSet(true);
		// AnimationSet(true) makes the children share the set's interpolator. fillAfter on the set
		// keeps the final transformed state instead of snapping back to the start.
		animationSet.setFillAfter(true);
		// 添加动画文件
		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimationX);// 添加位移动画
		// 动画监听定义
		Animation.AnimationListener animationListener = new CartAnimationListener(
				this);
		animationSet.setAnimationListener(animationListener);
		// With fillAfter and a final scale of 0, flyImage ends invisible at the cart's position
		// while its visibility stays VISIBLE.
		view.startAnimation(animationSet);
	}

	/*
	 * 刷新购物车数量badge
	 */
	public void refreshCartBadge() {
		// Sums every entry of the application's goods-count array, so {2, 0, 3} makes the badge
		// read 5. The array is fetched again on each loop pass.
		MainApplication app = MainApplication.getInstance();
		int count = 0;
		// 数量计算
		for (int i = 0; i < app.getGoodsCounts().length; i++) {
			count += app.getGoodsCounts()[i];
		}
		// A total of zero or less hides a visible badge; a badge that is already hidden is left
		// untouched.
		if (count <= 0) {
			if (cartBadge.isShown()) {
				cartBadge.setText("" + count);
				cartBadge.hide(true);
			}
		} else {
			// A positive total updates the text, and the badge is shown with animation only if it
			// was hidden.
			if (cartBadge.isShown()) {
				cartBadge.setText("" + count);
			} else {
				cartBadge.setText("" + count);
				cartBadge.show(true);
			}
		}

	}

	/**
	 * Required by FragmentTransactionListener; this activity does nothing for either callback.
	 */
	@Override
	public void showTab(int idx) {

	}

	@Override
	public void switchFragment(int idx, @SuppressWarnings("rawtypes") Class c,
			Bundle args) {

	}
	
	/*
	 * 初始化Logo图片配置文件
	 */
	public void initDisplayOptions() {
		// All three placeholder states use the same drawable. Images are kept in neither the
		// memory nor the disk cache, EXIF orientation is applied, and a RoundedBitmapDisplayer
		// with radius 0 draws square corners.
		displayOptions = new DisplayImageOptions.Builder()
				// 正在加载中的图片
				.showImageOnLoading(R.drawable.transport)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.transport)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.transport)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(false)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(false)
				// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();// 构建完成
	}
	
	
	/* Activity回调落地 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this one result code is handled. The order-time bar is hidden and cart data
		// reloaded on a new thread, matching the logged-in branch of onCreate.
		if (resultCode == 8426) {
			// 隐藏下单时间栏
			placeOrderTimeLayout.setVisibility(View.INVISIBLE);
			new Thread(new LoadCartInfoRunnable(this)).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_goods_details_activity);
		// 初始化Logo图片显示引擎
		initDisplayOptions();
		// 取消封面
		LoadingCover.hideCover(this, R.id.cover);
		// The same "user" preference file supplies the is_login flag checked at the end of
		// onCreate.
		userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		// 初始化下单时间栏
		View placeOrderTimeLayout_includ = (View) findViewById(R.id.place_order_time_includ);
		// The time-bar views are looked up inside the included layout rather than from the
		// activity root.
		placeOrderTimeLayout = (RelativeLayout) placeOrderTimeLayout_includ
				.findViewById(R.id.place_order_time_loginout);
		placeOrderHour = (TextView) placeOrderTimeLayout_includ
				.findViewById(R.id.place_order_time_hour);
		placeOrderMinute = (TextView) placeOrderTimeLayout_includ
				.findViewById(R.id.place_order_time_minute);
		placeOrderSecond = (TextView) placeOrderTimeLayout_includ
				.findViewById(R.id.place_order_time_second);
		placeOrderTitle = (TextView) placeOrderTimeLayout_includ
				.findViewById(R.id.place_order_time_title);
		// 初始化WebView内容
		webView = (WebView) findViewById(R.id.new_goods_details_webView);
		// A single-column layout with the wide viewport off fits the content to the screen width.
		WebSettings webSettings = webView.getSettings();
		// 设置适应屏幕
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setUseWideViewPort(false);
		// 页面和元素
		pageIndicator = (CirclePageIndicator) findViewById(R.id.new_goods_details_fragment_img_page_indicator);
		cartImg = (ImageView) findViewById(R.id.new_goods_details_shoppingcart_img);
		// 飞球
		flyImage = (ImageView) findViewById(R.id.goods_details_fragment_shoppingcart_test);

		// The badge is attached to cartImg so it draws over the cart icon; refreshCartBadge later
		// changes its text and visibility.
		cartBadge = new BadgeView(this, cartImg);
		// Badge text is the title dimension minus 4 pixels, set in raw px so no further density
		// scaling applies; a 48px title gives 44px badge text.
		float titleTextSize = this.getResources().getDimension(
				R.dimen.common_title_text_size);
		// 购物车的文字尺寸在标题尺寸的基础上减少4px
		cartBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize - 4);
		cartBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		cartBadge.setBadgeBackgroundColor(0xfffe9900);
		// 其他界面元素(阵列)
		addAndSubView = new AddAndSubView(this);
		// The AddAndSubView is built in code and placed into this container from the layout.
		addAndSubContainer = (LinearLayout) findViewById(R.id.new_goods_details_addandsub_content);
		addAndSubContainer.addView(addAndSubView);
		
		// 不可使用提示
		addAndSubUnuseText = (TextView) findViewById(R.id.new_goods_details_addandsub_content_unuse);
		addBtn = (Button) findViewById(R.id.new_goods_details_addBtn);
		goodsViewPager = (ViewPager) findViewById(R.id.new_goods_details_viewPager);
		goodsNameText = (TextView) findViewById(R.id.new_goods_details_nameText);
		tradePriceText = (TextView) findViewById(R.id.new_goods_details_tradePriceText);
		goodsPriceText = (TextView) findViewById(R.id.new_goods_details_priceText);
		saveText = (TextView) findViewById(R.id.new_goods_details_saveText);
		instructionText = (TextView) findViewById(R.id.new_goods_details_instructionText);
		parameterLayout = (RelativeLayout) findViewById(R.id.new_goods_details_parameter_content);
		introduceLayout = (RelativeLayout) findViewById(R.id.new_goods_details_introduce_content);
		parameterList = (LinearLayout) findViewById(R.id.new_goods_details_parameter_list);
		recordsLayout = (RelativeLayout) findViewById(R.id.new_goods_details_records_content);
		recordsText = (TextView) findViewById(R.id.new_goods_details_records_text);
		barcodeText = (TextView) findViewById(R.id.new_goods_details_barcode);
		unitText = (TextView) findViewById(R.id.new_goods_details_unit);
		sellsText = (TextView) findViewById(R.id.new_goods_details_sells);
		viewsText = (TextView) findViewById(R.id.new_goods_details_views);
		
		//服务站和仓库缩略图信息
		servicePointImg1 = (ImageView) findViewById(R.id.new_goods_details_servicepoint_img1);
		servicePointImg2 = (ImageView) findViewById(R.id.new_goods_details_servicepoint_img2);
		
		storehouseImg1 =(ImageView) findViewById(R.id.new_goods_details_storehouse_img1);
		storehouseImg2 =(ImageView) findViewById(R.id.new_goods_details_storehouse_img2);
		
		//设置图片
		imageLoader.displayImage("drawable://" + R.drawable.ico_goodsdetail_fuwushang3, servicePointImg1, displayOptions, null, null);
		imageLoader.displayImage("drawable://" + R.drawable.ico_goodsdetail_fuwushang4, servicePointImg2, displayOptions, null, null);
		imageLoader.displayImage("drawable://" + R.drawable.ico_goodsdetail_cangku_1, storehouseImg1, displayOptions, null, null);
		imageLoader.displayImage("drawable://" + R.drawable.ico_goodsdetail_cangku_2, storehouseImg2, displayOptions, null, null);
		
		// Each of the four thumbnails gets its own listener, and each listener holds a reference
		// to this activity.
		servicePointImg1.setOnClickListener(new ServicePointOpenListener(this));
		servicePointImg2.setOnClickListener(new ServicePointOpenListenerAlt(this));
		
		storehouseImg1.setOnClickListener(new StoreHouseOpenListener(this));
		storehouseImg2.setOnClickListener(new StoreHouseOpenListenerAlt(this));
		
		introduceText = (TextView) findViewById(R.id.new_goods_details_introduce_text);
		backTopLayout = (RelativeLayout) findViewById(R.id.new_goods_details_backTop);
		scrollView = (ScrollView) findViewById(R.id.new_goods_details_scrollview);
		// The back-to-top control starts hidden, and the scroll view's touch listener is attached
		// right after.
		backTopLayout.setVisibility(View.INVISIBLE);
		scrollView.setOnTouchListener(new ScrollTopTouchListener(this));
		// 初始化按钮事件
		// 加入按钮按下事件
		addBtn.setOnClickListener(new AddButtonNoOpListener(this));
		// 购物车按钮的事件
		cartImg.setOnClickListener(new FinishWithResultListener(this));
		// 自定义ActionBar
		LayoutInflater layoutInflater = getLayoutInflater();
		View customView = layoutInflater.inflate(
				R.layout.actionbar_goodsdetail, null);
		// custom 的LayoutParams
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		// 获取ActionBar
		ActionBar actionBar = getSupportActionBar();
		// 重新设置显示
		actionBar.setCustomView(customView, params);
		// Home and title are turned off and only the custom view is shown, so the inflated layout
		// fills the bar.
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// 后退
		actionBarBackBtn = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_goodsdetail_backBtn);
		// The back button is found inside the custom view installed above, so the bar must be
		// configured before that lookup.
		actionBarBackBtn.setOnClickListener(new CloseListener(this));

		// //设置滑动返回效果
		swipeBackLayout = getSwipeBackLayout();
		// The scrim is semi-transparent, and swipe-back tracks only the left edge within a 100px
		// zone.
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(100);
		swipeBackLayout
				.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		swipeBackLayout
				.addSwipeListener(new EmptySwipeBackListener(
						this));
		// //////////开启下载的操作通知////////////////////////
		handler = new NewGoodsDetailsHandler(this);
		// handler is assigned before either worker thread starts, so the field is set when they
		// run. Logged-in users (is_login true, default false) get the order-time bar hidden and
		// cart data loaded; everyone else sees the bar.
		if (userPrefs.getBoolean("is_login", false)) {
			// 隐藏下单时间栏
			placeOrderTimeLayout.setVisibility(View.INVISIBLE);
			// 获取购物车数据
			new Thread(new LoadCartInfoRunnable(this)).start();
		} else {
			placeOrderTimeLayout.setVisibility(View.VISIBLE);
		}

		// 开始获取商品基本数据并显示商品基本数据
		new Thread(new LoadGoodsDetailsRunnable(this)).start();
	}

	@Override
	public void onLowMemory() {
		// 消除动画
		this.animating = true;
		// The flag is held true while the container is cleared. Any exception from clearing is
		// printed, so the flag still ends false.
		try {
			animationContainer.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.animating = false;
		super.onLowMemory();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the timer from ticking after the activity is gone.
		if (bannerTimer != null) {
			bannerTimer.cancel();
		}
		super.onDestroy();
	}
}
