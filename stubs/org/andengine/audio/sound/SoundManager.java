// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// the engine hands it out and the factories and entities take it; nothing is uploaded here.
package org.andengine.audio.sound;

public class SoundManager {
}
