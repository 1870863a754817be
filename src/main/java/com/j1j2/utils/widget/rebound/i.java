package com.j1j2.utils.widget.rebound;

import com.facebook.rebound.Spring;

/**
 * The spring as its listeners see it (obfuscated name); b() is its current value.
 */
public class i {
	private final Spring spring;

	i(Spring spring) {
		this.spring = spring;
	}

	public double b() {
		return spring.getCurrentValue();
	}
}
