package toggle;

/** A switchable view: its flag, and a listener for its items and pages. */
public interface ToggleTarget {
    void setFlag(boolean flag);

    void setListener(Listener listener);

    interface Listener {
        void onItemClick(int position);

        void onPageChanged(int page);
    }
}
