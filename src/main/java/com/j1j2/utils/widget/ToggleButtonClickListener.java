/*
 * Toggles a ToggleButton on each click, passing the button's animate field to toggle.
 */
package com.j1j2.utils.widget;

import android.view.View;

class ToggleButtonClickListener implements View.OnClickListener {

	final ToggleButton toggleButton;

	ToggleButtonClickListener(ToggleButton toggleButton) {
		this.toggleButton = toggleButton;
	}

	@Override
	public void onClick(View view) {
		// 点击时切换状态
		toggleButton.toggle(toggleButton.animate);
	}
}
