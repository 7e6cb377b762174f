// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// moves an entity's y.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pY) {
		pEntity.setPosition(pEntity.getX(), pY);
	}

	public MoveYModifier deepCopy() {
		return new MoveYModifier(mDuration, mFromValue, mToValue);
	}
}
