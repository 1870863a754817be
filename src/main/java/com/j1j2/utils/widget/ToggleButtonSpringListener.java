package com.j1j2.utils.widget;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Each update of the spring hands the button the spring's current value.
 */
class ToggleButtonSpringListener extends SimpleSpringListener {

	final ToggleButton toggleButton;

	ToggleButtonSpringListener(ToggleButton toggleButton) {
		this.toggleButton = toggleButton;
	}

	@Override
	public void onSpringUpdate(Spring spring) {
		double value = spring.getCurrentValue();
		toggleButton.applySpringValue(value);
	}
}
