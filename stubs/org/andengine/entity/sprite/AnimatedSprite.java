// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// a sprite that steps through the tiles of its tiled region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Steps the tile index through every tile in a loop, one tile per frame duration, and only after
 * animate gets a positive duration; it draws nothing.
 */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long mFrameDurationMillis;
	private float mSecondsAnimated;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		mFrameDurationMillis = pFrameDurationEach;
		mSecondsAnimated = 0;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrameDurationMillis > 0) {
			mSecondsAnimated += pSecondsElapsed;
			mCurrentTileIndex = (int) (mSecondsAnimated * 1000 / mFrameDurationMillis) % mTileCount;
		}
	}
}
