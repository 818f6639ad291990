package app.adapter2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Holder of one row of a list dialog: the library's holder, with the row's side padding. */
public class ItemHolder extends BaseViewHolder {

    public ItemHolder(View view) {
        super(view);
    }

    public void setItemPadding(int padding) {
        itemView.setPadding(padding, itemView.getPaddingTop(), padding, itemView.getPaddingBottom());
    }
}
