/*
 * Holds app-wide cart and grouping state in one Application instance, reached through getInstance.
 * Cart goods are kept as a list of keys and a parallel int array of quantities, so the entry at
 * index i in one belongs to index i in the other; MainActivity sums that array for its cart badge.
 * onCreate sets empty cart state and seven group lists, then sets up the image loader, ACRA crash
 * reports tagged with the stored user id and name, and the push agent's handlers, and only then
 * publishes the instance.
 */
package com.j1j2.priverix;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.telneza.utils.CrashReportSender;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "", formUri = "")
public class MainApplication extends Application {

    // 应用单例
    private static MainApplication instance;  
    private int cartCount = 0;
    // 物品列表
    private List goodsList;
    // 与物品列表对应的数量
    private int[] goodsCounts;
    /**
     * Filled with exactly seven inner lists in onCreate; addToGroup and clearGroups rely on
     * indexes 0 to 6.
     */
    private List groups = new ArrayList();
    public static int launchCount = 0;
    private SharedPreferences prefs;
    private int itemCount = 0;
    // 用户的优惠券名称与编号
    private List<String> couponNames;
    private int[] couponIds;
    /*友盟推送 */
    private PushAgent pushAgent;

    public List getGoodsList() {
        return goodsList;
    }
    
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }
    
    public void addToGroup(int group, int index) {
    	((List)groups.get(group)).add(index);
    }
    
    /**
     * Finds the key by equals and adds the parsed quantity, or appends the key and grows the count
     * array by one. With [a] and counts [2], adding ("b", "3") gives [a, b] and [2, 3], and then
     * adding ("a", "1") gives [3, 3]. Text that is not an int throws NumberFormatException.
     */
    public void addGoods(String key, String num) {
    	int i = 0, j = 0;
    	boolean isAdded = false;
    	for (i = 0; i < goodsList.size(); i++) {
    		if (key.equals(goodsList.get(i))) {
    			goodsCounts[i] += Integer.parseInt(num);
    			Log.e("Integer.parseInt(goodsNum)",""+Integer.parseInt(num));
    			isAdded = true;
    			break;
    		}
    	}
    	if (!isAdded) {
    		goodsList.add(key);
    		int[] newCounts = new int[goodsCounts.length + 1];
    		for (j = 0; j < goodsCounts.length; j++) {
    			newCounts[j] = goodsCounts[j];
    		}
    		newCounts[goodsCounts.length] = Integer.parseInt(num);
    		Log.e("aaaInteger.parseInt(goodsNum)", "" + Integer.parseInt(num));
    		setGoodsCounts(newCounts);
    	}
    }
    /**
     * Both setters replace references; callers must keep the list and array the same length.
     */
    public void setGoodsList(List goodsList) {
        this.goodsList = goodsList;
    }
    public void setGoodsCounts(int[] goodsCounts) {
        this.goodsCounts = goodsCounts;
    }
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    
    public int[] getGoodsCounts() {
        return goodsCounts;
    }
    
    public int getCartCount() {
        return cartCount;
    }
    
    public int getItemCount() {
        return itemCount;
    }
    
    public void setCouponNames(List<String> couponNames) {
        this.couponNames = couponNames;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public List getGroups() {
    	return groups;
    }
    
    public void clearGroups() {
    	int i = 0;
    	for (i = 0; i < 7; i++) {
    		((List)groups.get(i)).clear();
    	}
    }

    public static MainApplication getInstance() {  
        return instance;  
    }
    
    // 初始化图像加载器
    public static void initImageLoader(Context context) {
        // Loads run at a lower thread priority with one cached size per image in memory and MD5
        // disk file names; LIFO order loads the most recently requested images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
        		.build();
        ImageLoader.getInstance().init(config);
    }

    @TargetApi(9)
    @Override
    public void onCreate() {
    	// An empty list and a zero-length array let addGoods and the badge sum work before any
    	// cart data exists.
    	setGoodsList(new ArrayList<>());
    	setGoodsCounts(new int[0]);
        int i = 0;
        for (i = 0; i < 7; i++) {
        	groups.add(new ArrayList());
        }
        initImageLoader(getApplicationContext());
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        ACRA.init(this);
        CrashReportSender sender = new CrashReportSender(prefs.getString("userid", ""),  prefs.getString("username", ""));
                ACRA.getErrorReporter().setReportSender(sender);
                // customize notification 
                CustomActionClickHandler clickHandler = new CustomActionClickHandler(this);
                CustomNotificationHandler notificationHandle = new CustomNotificationHandler(this);
                pushAgent = PushAgent.getInstance(this);
                // 初始化友盟推送
                pushAgent.setNotificationClickHandler(clickHandler);
                pushAgent.setMessageHandler(notificationHandle);
                instance = this;
        super.onCreate();
    }  
    
}
