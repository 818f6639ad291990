/*
 * A BottomActionDialog that lists strings through a ChoiceListAdapter, with at most one item
 * selected. selectArrayItem or showChoices builds the adapter, so one of them must run before
 * setItemClickListener. Each row is bound by bindItem, which writes the name and sets vertical
 * padding.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ArrayRes;

import com.Belnofen.WoodenLetter.R;
import adapter.choice.CheckableViewHolder;
import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SingleChoiceDialog extends BottomActionDialog {

    public final int selectMax = 1;

    public int paddingSize = 0;

    public int layoutRes = -1;

    public ChoiceListAdapter adapter;

    public SingleChoiceDialog(Activity activity) {
        super(activity);
        paddingSize = this.activity.getResources().getDimensionPixelOffset(R.dimen.small_size);
    }

    public void bindItem(CheckableViewHolder helper, String item) {
        helper.setText(R.id.name, item);
        View itemView = helper.itemView;
        // Keeps the row's own start and end padding and puts small_size above and below.
        itemView.setPadding(itemView.getPaddingStart(), paddingSize,
                helper.itemView.getPaddingEnd(), paddingSize);
    }

    public final void selectArrayItem(@ArrayRes int resId, int checkedItem) {
        String[] string = this.activity.getResources().getStringArray(resId);
        List<String> strings = new ArrayList<>();
        Collections.addAll(strings, string);
        // checkedItem must be a valid index into the array, or get throws.
        String selected = strings.get(checkedItem);
        showChoices(selected, strings);
    }

    public final void showChoices(String selectedItem, List<String> item) {
        List<Object> checkedItems = null;
        // A selectedItem not in the list leaves every item unchecked.
        if (item.indexOf(selectedItem) != -1) {
            checkedItems = new ArrayList<>(Arrays.asList(selectedItem));
        }
        int layoutRes = this.layoutRes;
        if (this.layoutRes == -1) {
            // With selectMax fixed at 1 this picks the radio layout unless layoutRes was set.
            layoutRes = selectMax == -1 || selectMax > 1 ? R.layout.list_item_text_check : R.layout.list_item_text_radio;
        }
        adapter = new ChoiceListAdapter(this, layoutRes, item);
        if (checkedItems != null)
            adapter.setSelectedItemsList(checkedItems);
        adapter.setSelectedMax(selectMax);
        adapter.startChoice();
        setRecyclerAdapter(adapter);
    }

    public final void setItemClickListener(OnItemClickListener l) {
        adapter.setOnItemClickListener(l);
    }
}
