/*
 * Binds one label per video into a CheckedTextView row and keeps a shared list of checked row
 * positions. The owning callback creates that list, passes it in, and reads it when the user taps
 * download or share. Tapping a row adds or removes its position and updates the check mark
 * immediately.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import android.app.Activity;
import android.widget.CheckedTextView;

import app.recycler.BaseClickAdapter;

import java.util.List;

class ZhihuVideoActivity$VideoInfoCallback$VideoListAdapter extends BaseClickAdapter<String>
{
    /**
     * The callback that created the adapter. bindItem does not read it.
     */
    final ZhihuVideoActivity$VideoInfoCallback callback;
    /**
     * Holds the checked row positions in tap order. The same list instance is read by the dialog's
     * download and share buttons, so it must not be replaced.
     */
    final List<Integer> selected;

    ZhihuVideoActivity$VideoInfoCallback$VideoListAdapter(final ZhihuVideoActivity$VideoInfoCallback callback, final Activity activity, final List<String> list, final int n, final List<Integer> selected) {
        super(activity, list, n);
        this.callback = callback;
        this.selected = selected;
    }

    @Override
    public void bindItem(final BaseClickAdapter.ClickViewHolder clickViewHolder, final int n) {
        final CheckedTextView checkedTextView = (CheckedTextView) clickViewHolder.getView(android.R.id.text1);
        // Rebinding sets the check state from the list so that a recycled row does not keep the
        // previous row's state.
        checkedTextView.setChecked(selected.contains(n));
        checkedTextView.setText((CharSequence)mList.get(n));
        // Toggles whether this video is part of the selection
        clickViewHolder.itemView.setOnClickListener(b -> {
            if (selected.contains(n)) {
                // Integer.valueOf makes remove use remove(Object), which drops the value n; a
                // plain int would remove the element at index n.
                selected.remove(Integer.valueOf(n));
                checkedTextView.setChecked(false);
            }
            else {
                checkedTextView.setChecked(true);
                selected.add(n);
            }
        });
    }
}
