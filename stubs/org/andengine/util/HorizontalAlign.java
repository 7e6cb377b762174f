// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// the text alignments the game asks for.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT
}
