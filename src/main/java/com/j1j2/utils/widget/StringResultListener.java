/*
 * Callback delivering a single string result, passed as tag.
 */
package com.j1j2.utils.widget;

public interface StringResultListener {
	public void onStringResult(String tag);
}
