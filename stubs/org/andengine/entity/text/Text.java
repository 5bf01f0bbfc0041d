// AndEngine stand-in: a text keeps its string; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence text;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		text = pText;
	}

	/**
	 * No length check here; AndEngine throws when the text outgrows the capacity it was built
	 * with.
	 */
	public void setText(CharSequence pText) {
		text = pText;
	}

	public CharSequence getText() {
		return text;
	}
}
