// Stand-in for the AndEngine GLES2 engine, which no registry serves:
// a texture's size; there is nothing to upload.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public void load();
}
