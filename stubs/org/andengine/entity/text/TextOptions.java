// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// the alignment a Text is made with; texts here are one line, so alignment changes nothing.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
