package com.j1j2.utils.widget;

import com.j1j2.utils.widget.rebound.h;
import com.j1j2.utils.widget.rebound.i;

/**
 * Each call of a hands the button the double that b returns.
 */
class ToggleButtonSpringListener extends h {

	final ToggleButton toggleButton;

	ToggleButtonSpringListener(ToggleButton toggleButton) {
		this.toggleButton = toggleButton;
	}

	@Override
	public void a(i spring) {
		double value = spring.b();
		toggleButton.applySpringValue(value);
	}
}
