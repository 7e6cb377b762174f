// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// the aspect ratio the game asks to keep; nothing is drawn, so nothing is letterboxed.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
