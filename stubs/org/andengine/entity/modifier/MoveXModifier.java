// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// moves an entity's x.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}

	public MoveXModifier deepCopy() {
		return new MoveXModifier(mDuration, mFromValue, mToValue);
	}
}
