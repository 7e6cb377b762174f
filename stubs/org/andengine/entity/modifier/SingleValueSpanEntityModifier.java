// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// moves one value of an entity linearly from its start value to its end value over the duration,
// ending exactly at the end value.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class SingleValueSpanEntityModifier {
	protected final float mDuration;
	protected final float mFromValue;
	protected final float mToValue;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	/** Returns true once the end value is reached. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		final boolean finished = mSecondsElapsed >= mDuration;
		onSetValue(pEntity, finished ? mToValue : mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
		return finished;
	}

	protected abstract void onSetValue(final Entity pEntity, final float pValue);
}
