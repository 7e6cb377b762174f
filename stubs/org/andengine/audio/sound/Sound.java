// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// a loaded sound; nothing is played aloud.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
