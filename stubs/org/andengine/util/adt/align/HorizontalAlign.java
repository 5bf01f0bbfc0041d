// AndEngine stand-in: the alignments that the files name.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	CENTER
}
