/*
 * Callbacks for choice mode switching on or off, and for per-position selection.
 */
package adapter.choice;

public interface SelectionListener {

	void onChoiceModeChanged(boolean active);

	void onSelected(int position);

	void onUnSelected(int position);
}
