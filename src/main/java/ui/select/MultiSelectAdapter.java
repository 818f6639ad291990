package ui.select;

/** A list adapter whose items can be selected several at a time. */
public interface MultiSelectAdapter {
    void setSelectionListener(SelectionListener listener);

    /** Hears the selection: items selected and deselected, and selection mode on or off. */
    interface SelectionListener {
        void onItemSelected(int position);

        void onItemDeselected(int position);

        void onSelectionModeChanged(boolean enabled);
    }
}
