// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// a rectangle of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();

	public ITextureRegion deepCopy();
}
