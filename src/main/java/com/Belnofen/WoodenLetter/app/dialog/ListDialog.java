/*
 * Shows a list of strings with single- or multi-choice item layouts, built on a toggling list
 * adapter whose item binding goes through bindItem. One of the item setters must run first: it
 * creates the adapter, applies any preselection and installs it, and only then can a click
 * listener be attached.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;

import app.adapter2.ItemHolder;
import app.adapter2.ToggleTarget;
import app.install.ArrayUtils;

import com.Belnofen.WoodenLetter.R;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ListDialog extends CommonDialog {
    private ToggleTarget<String, ItemHolder> listAdapter;
    /**
     * Values of 1 or less pick the single-choice layout, except -1, which like values above 1
     * picks the multi-choice layout.
     */
    private int choiceMode = 1;
    protected int itemPadding = 0;
    private int layoutOverride = -1;

    public ListDialog(Activity activity) {
        super(activity);
        loadItemPadding();
    }

    private int resolveLayoutId() {
        if (layoutOverride != -1) {
            return layoutOverride;
        }

        // Default 1 gives single choice; 2 or -1 give multi choice.
        if (choiceMode != -1 && choiceMode <= 1) {
            return R.layout.item_simple_list_single_choice;
        }
        return R.layout.item_simple_list_multi_choice;
    }

    private void buildAdapter(List<String> list, List<String> selected) {
        listAdapter = createListAdapter(resolveLayoutId(), list);

        // A null selection leaves the adapter's default selection untouched.
        if (selected != null) {
            listAdapter.setSelectedItems(selected);
        }

        listAdapter.setChoiceMode(choiceMode);
        // Selection and choice mode are applied before the adapter is installed by showItems.
        listAdapter.updateSelection();
    }

    public ToggleTarget<String, ItemHolder> getListAdapter() {
        return listAdapter;
    }

    public void loadItemPadding() {
        itemPadding = activity.getResources().getDimensionPixelOffset(R.dimen.list_icon_margin2);
    }

    public void setItemsRes(int array) {
        setItemsSelectedValue(ArrayUtils.getStringList(activity, array), null);
    }

    public void setItemsResSelected(int array, int index) {
        setItemsSelectedIndex(ArrayUtils.getStringList(activity, array), index);
    }

    public void setItems(List<String> o) {
        setItemsSelectedValue(o, null);
    }

    public void setItemsSelectedIndex(List<String> o, int i) {
        // The index must be within the list, or get throws IndexOutOfBoundsException.
        setItemsSelectedValue(o, o.get(i));
    }

    public void setItemsSelectedValue(List<String> o, String value) {
        // A value that is absent from the list, including null, yields no preselection rather than
        // an error.
        showItems(o, o.indexOf(value) == -1 ? null : ArrayUtils.toList(new String[]{value}));
    }

    public void showItems(List<String> items, List<String> selectItems) {
        buildAdapter(items, selectItems);
        setAdapter(listAdapter);
    }

    public void setLayoutOverride(int layoutOverride) {
        this.layoutOverride = layoutOverride;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // listAdapter is null until one of the item setters has run, so this must come after them.
        listAdapter.O0(listener);
    }

    public void bindItem(ItemHolder holder, String item) {
        holder.setText(R.id.list_item_message, item);
        // Every row gets the same padding, read from list_icon_margin2 in the constructor.
        holder.setItemPadding(itemPadding);
    }

    public ToggleTarget<String, ItemHolder> createListAdapter(int layoutRes, List<String> list) {
        // Row binding is delegated to bindItem, so subclasses change row content by overriding
        // that method.
        listAdapter = new ToggleTarget<String, ItemHolder>(layoutRes, list) {

            @Override
            protected void W(ItemHolder h, String s) {
                ListDialog.this.bindItem(h, s);
            }
        };
        return listAdapter;
    }
}
