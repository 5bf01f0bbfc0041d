// AndEngine stand-in: how a text is laid out.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {

	/**
	 * Ignores the alignment, which AndEngine's TextOptions keeps.
	 */
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
