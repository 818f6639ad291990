package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter2.ItemAdapter;

/** Tap on an item of an ItemAdapter list; position indexes the adapter's data. */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    void onItemClick(ItemAdapter adapter, View view, int position);

    /** The adapter's own click, handed on for ItemAdapter lists. */
    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick((ItemAdapter) adapter, view, position);
    }
}
