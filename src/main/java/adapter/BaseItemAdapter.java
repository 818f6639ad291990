package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A quick adapter of one item layout. Subclasses bind each item in convert; bindItem is the
 * shared first step that they call before their own bindings.
 */
public abstract class BaseItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public BaseItemAdapter(int layoutRes) {
        super(layoutRes, null);
    }

    /** The first binding step of every row; this base binds nothing of its own. */
    protected void bindItem(BaseViewHolder holder, Object item) {
    }
}
