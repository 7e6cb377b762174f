package com.norletix.tarzancastlerun2;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Interval timer with the same accumulate-and-tick logic as Timer. It has its own callback
 * interface, so a class can implement both callbacks and tell the two timers apart.
 */
public class TimerBackground implements IUpdateHandler 
{
	
	private float mInterval;
	private float mSecondsElapsed;
	private ITimerCallback mCallback;

	public TimerBackground(final float pInterval, final ITimerCallback pCallback) {
		this.mInterval = pInterval;
		this.mCallback = pCallback;
	}
	
	public void setInterval(float pInterval) {
        mInterval = pInterval;
    }
	
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mInterval) {
			this.mSecondsElapsed -= this.mInterval;
			this.mCallback.onTick();
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}

	/**
	 * Separate from Timer.ITimerCallback, so handlers for the two timers can't be mixed up.
	 */
	public static interface ITimerCallback
	{
		public void onTick();
	}

}
