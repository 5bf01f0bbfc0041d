// AndEngine stand-in: a region cut into tiles, such as a button's states.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
