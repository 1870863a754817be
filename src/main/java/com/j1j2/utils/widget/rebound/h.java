package com.j1j2.utils.widget.rebound;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;

/**
 * A spring listener (obfuscated name) whose a(i) is told of every update of the spring's value.
 */
public abstract class h implements SpringListener {
	public void a(i spring) {
	}

	@Override
	public void onSpringUpdate(Spring spring) {
		a(new i(spring));
	}

	@Override
	public void onSpringAtRest(Spring spring) {
	}

	@Override
	public void onSpringActivate(Spring spring) {
	}

	@Override
	public void onSpringEndStateChange(Spring spring) {
	}
}
