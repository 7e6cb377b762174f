// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// the orientation the engine options ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
