/*
 * Callback reporting a toggle's new state, true meaning on.
 */
package com.j1j2.utils.widget;

public interface ToggleStateListener {
	void onStateChanged(boolean on);
}
