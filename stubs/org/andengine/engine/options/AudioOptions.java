// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// what the game asks for: music and sounds; the stand-in's audio is always available.
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
