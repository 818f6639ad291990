package app.adapter3;

import java.util.List;

/**
 * List adapter whose items can be replaced at once; see {@link app.adapter.BaseListAdapter}.
 */
public abstract class BaseListAdapter extends app.adapter.BaseListAdapter {

    public BaseListAdapter(List items) {
        super(items);
    }

    public BaseListAdapter() {
    }

    /** Replaces the items and redraws the list. */
    public void setItems(List items) {
        setData(items);
    }
}
