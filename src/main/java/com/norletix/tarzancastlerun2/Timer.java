package com.norletix.tarzancastlerun2;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Engine update handler that builds up frame time and calls its callback's onTick each time the
 * running total reaches the interval. The time left over after a tick is kept, so ticks don't
 * drift. For example, with an interval of 0.5 and frames of 0.3 s, the second frame reaches 0.6,
 * ticks, and keeps 0.1. At most one tick fires per onUpdate call.
 */
public class Timer implements IUpdateHandler {
	// ===========================================================
	// Fields
	// ===========================================================

	private float mInterval;
	/**
	 * Seconds gathered since the last tick; only reset() sets it to zero.
	 */
	private float mSecondsElapsed;
	private ITimerCallback mCallback;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Timer(final float pInterval, final ITimerCallback pCallback) {
		this.mInterval = pInterval;
		this.mCallback = pCallback;
	}

	/**
	 * Takes effect at the next update and keeps the time already gathered.
	 */
	public void setInterval(float pInterval) {
		mInterval = pInterval;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mInterval) {
			// Subtracting the interval rather than zeroing carries any overshoot into the next
			// period.
			this.mSecondsElapsed -= this.mInterval;
			this.mCallback.onTick();
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static interface ITimerCallback
	{
		public void onTick();
	}
}
