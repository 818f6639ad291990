/*
 * Binds rows in one of two fixed modes, chosen by which constructor runs. Mode 0 shows each
 * favorite's original and translation text, reading FavoriteBean objects from checkedList. Mode 1
 * shows strings from items in checkable rows, with checkedList holding the Integer positions that
 * are checked.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DispatchingClickListener;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity;

import java.util.ArrayList;

import app.adapter.GenericViewHolder;
import app.adapter.LayoutAdapter;

// mode 0 lists translation favorites, mode 1 lists checkable text items
public final class TranslateFavoritesAdapter extends LayoutAdapter {
    /**
     * In mode 0 the activity passes the same list as items, so binding from it matches the item
     * count.
     */
    public final ArrayList checkedList;
    public final int mode;

    public TranslateFavoritesAdapter(Activity activity, ArrayList arrayList, ArrayList arrayList2) {
        super(activity, arrayList, R.layout.list_item_translate_favorites);
        this.mode = 0;
        this.checkedList = arrayList2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GenericViewHolder genericViewHolder;
        switch (this.mode) {
            case 0:
                genericViewHolder = (GenericViewHolder) viewHolder;
                FavoriteBean favoriteBean = (FavoriteBean) this.checkedList.get(i);
                String original = favoriteBean.getOriginal();
                ((TextView) genericViewHolder.getView(R.id.original)).setText(original);
                String translation = favoriteBean.getTranslation();
                ((TextView) genericViewHolder.getView(R.id.translation)).setText(translation);
                return;
            default:
                genericViewHolder = (GenericViewHolder) viewHolder;
                // Boxed so contains compares by Integer equality against the stored positions; for
                // example, position 2 is checked when checkedList holds Integer 2.
                Integer valueOf = i;
                CheckedTextView checkedTextView = (CheckedTextView) genericViewHolder.getView(android.R.id.text1);
                ArrayList arrayList = this.checkedList;
                checkedTextView.setChecked(arrayList.contains(valueOf));
                checkedTextView.setText((CharSequence) this.items.get(i));
                // Each row's listener receives the shared checkedList plus its position and view.
                genericViewHolder.itemView.setOnClickListener(new DispatchingClickListener(arrayList, i, checkedTextView, 13));
                return;
        }
    }

    /**
     * This overload is selected when the caller is a ZhihuVideoActivity, and it uses the
     * checked-item layout.
     */
    public TranslateFavoritesAdapter(ZhihuVideoActivity activity, ArrayList arrayList, ArrayList arrayList2) {
        super(activity, arrayList, R.layout.list_item_checked);
        this.mode = 1;
        this.checkedList = arrayList2;
    }
}
