/*
 * Mutable holder that pairs a public enabled flag with a public index.
 */
package app.ui.wheel;

public final class WheelState {

	public boolean enabled;
	public int index;
}
