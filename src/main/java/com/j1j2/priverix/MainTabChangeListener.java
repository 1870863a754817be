/*
 * Reacts to tab switches in the main activity according to the tab id. The home, shop and personal
 * center tabs refresh the cart badge, and the home tab also rebuilds the action bar. The cart,
 * scan and personal center tabs each inflate their own layout into the action bar's custom view.
 * An unknown id changes nothing.
 */
package com.j1j2.priverix;

import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;

import com.actionbarsherlock.app.ActionBar;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
	
	final MainActivity mainActivity;
	
	MainTabChangeListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public void onTabChanged(String tabId) {
		// 主页
		if (tabId.equals("homePage")) {
			// 更新购物车
			mainActivity.updateCartBadge();
			// Home restores the action bar through initActionBar, while the cart, scan and center
			// tabs replace its custom view below; the shop tab leaves the action bar as it was.
			mainActivity.initActionBar();
		}
		// 小店
		if (tabId.equals("tinyShop")) {
			// 更新购物车
			mainActivity.updateCartBadge();
		}
		// 购物车
		if (tabId.equals("shoppingCart")) {
			// 加载购物车布局
			View locationcity = mainActivity.getLayoutInflater().inflate(
					R.layout.actionbar_shoppingcart, null);
			// 设置Gravity
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
					Gravity.LEFT);
			// The custom view fills the bar in both directions and is left-aligned, and a fresh
			// view is inflated each time this tab is selected.
			mainActivity.actionBar.setCustomView(locationcity, layout);
		}
		// 扫一扫
		if (tabId.equals("scanBar")) {
			// 加载扫一扫布局
			View locationcity = mainActivity.getLayoutInflater().inflate(
					R.layout.actionbar_microphone, null);
			// 设置Gravity
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
					Gravity.LEFT);
			// The scan tab inflates R.layout.actionbar_microphone and, unlike home, shop and
			// center, does not refresh the cart badge.
			mainActivity.actionBar.setCustomView(locationcity, layout);
		}
		// 个人中心
		if (tabId.equals("individualCenter")) {
			// 更新购物车
			mainActivity.updateCartBadge();
			// 加载个人中心布局
			View individualcenter = mainActivity.getLayoutInflater().inflate(
					R.layout.actionbar_individualcenter, null);
			// 设置Gravity
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
					Gravity.LEFT);
			mainActivity.actionBar.setCustomView(individualcenter, layout);
		}
	}
}
