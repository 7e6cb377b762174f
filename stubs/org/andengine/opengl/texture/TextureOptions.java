// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// the texture filters the game names; nothing is filtered.
package org.andengine.opengl.texture;

public final class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
