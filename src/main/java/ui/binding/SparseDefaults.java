/*
 * Holds one integer constant, zero, exposed as DEFAULT.
 */
package ui.binding;

import android.util.SparseArray;

public abstract class SparseDefaults {

	public static final int DEFAULT = 0;

	static {
		new SparseArray<>();
	}
}
