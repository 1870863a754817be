/*
 * Callback with a single onDismiss method for a sliding drawer.
 */
package com.j1j2.utils.widget;

public interface SlidingDrawerDismissListener {
	public void onDismiss();
}
