// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// a typeface at a size and colour. Its line height is its size, and text widths are measured with
// its typeface and size by the host. No glyphs are rendered into its texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public void load() {
	}

	public float getLineHeight() {
		return mPaint.getTextSize();
	}

	public float measureText(final CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}
}
