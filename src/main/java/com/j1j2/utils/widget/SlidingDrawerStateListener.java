/*
 * Callback pair reporting a sliding drawer opening and closing.
 */
package com.j1j2.utils.widget;

public interface SlidingDrawerStateListener {
	void onOpen();

	void onClose();
}
