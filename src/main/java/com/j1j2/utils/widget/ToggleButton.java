package com.j1j2.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * An on/off switch: a rounded track with a round spot that a spring moves between the ends. A click toggles it and tells
 * the ToggleStateListener; setToggleOn/Off (b/c) only show a state.
 */
public class ToggleButton extends View {
	private static final int ON_COLOR = 0xff4ebb7f;
	private static final int OFF_COLOR = 0xffdadbda;

	boolean animate = true;
	private boolean toggleOn;
	private double value;
	private ToggleStateListener listener;
	private final Spring spring;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		spring = SpringSystem.create().createSpring().setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
		spring.addListener(new ToggleButtonSpringListener(this));
		setOnClickListener(new ToggleButtonClickListener(this));
	}

	public void setOnToggleChanged(ToggleStateListener listener) {
		this.listener = listener;
	}

	public void toggle(boolean animate) {
		toggleOn = !toggleOn;
		show(animate);
		notifyListener();
	}

	public void toggleOn() {
		setToggleOn();
		notifyListener();
	}

	public void toggleOff() {
		setToggleOff();
		notifyListener();
	}

	public void setToggleOn() {
		toggleOn = true;
		show(animate);
	}

	public void setToggleOff() {
		toggleOn = false;
		show(animate);
	}

	private void notifyListener() {
		if (listener != null) {
			listener.onStateChanged(toggleOn);
		}
	}

	private void show(boolean animate) {
		if (animate) {
			spring.setEndValue(toggleOn ? 1 : 0);
		} else {
			spring.setCurrentValue(toggleOn ? 1 : 0);
			applySpringValue(toggleOn ? 1 : 0);
		}
	}

	void applySpringValue(double value) {
		this.value = Math.max(0, Math.min(1, value));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float r = h / 2;
		rect.set(0, 0, getWidth(), h);
		paint.setColor(value > 0.5 ? ON_COLOR : OFF_COLOR);
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(0xffffffff);
		canvas.drawCircle(r + (float) value * (getWidth() - h), r, r - 2, paint);
	}
}
