// AndEngine stand-in: no glyphs are loaded, since nothing renders.
package org.andengine.opengl.font;

public class Font {
}
