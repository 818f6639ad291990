/*
 * Callback pair for selecting an item and moving it between positions.
 */
package app.adapter;

public interface OnItemMoveListener {
    void onItemSelected(int position);

    void onMove(int fromPosition, int toPosition);
}
