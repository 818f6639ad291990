/*
 * Wraps a daily item card whose content area is an included layout with its own binding. inflate
 * builds the tree from item_daily_item_card and hands it to bind. bind first requires the
 * item_card container, then finds the item_content view and binds it through IncludedLayoutBinder
 * with the view_daily_item_content layout. The resulting DailyNoteItemBinding is stored alongside
 * the card, so callers reach the inner views through itemContent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.IncludedLayoutBinder;

import com.Belnofen.WoodenLetter.R;

import app.ui.binding.DailyNoteItemBinding;

import app.util.AppUtils;

/**
 * 功能描述：每日条目卡片视图绑定类
 */
public final class ItemDailyItemCardBinding {
    private final LinearLayout rootView;

    /**
     * The card container, kept separately from the root LinearLayout.
     */
    public final LinearLayout itemCard;

    /**
     * A nested binding for the included content, not a View, so inner views are reached through
     * its own members.
     */
    public final DailyNoteItemBinding itemContent;

    private ItemDailyItemCardBinding(LinearLayout rootView, LinearLayout itemCard, DailyNoteItemBinding itemContent) {
        this.rootView = rootView;
        this.itemCard = itemCard;
        this.itemContent = itemContent;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyItemCardBinding bind(@NonNull View root) {
        int id;
        missing_id: {
            id = R.id.item_card;
            LinearLayout itemCard = (LinearLayout) AppUtils.findChildViewById(id, root);
            if (itemCard == null) {
                break missing_id;
            }

            id = R.id.item_content;
            // Looked up as a plain View because it only serves as the root handed to the included
            // binding.
            View itemContentView = AppUtils.findChildViewById(id, root);
            if (itemContentView == null) {
                break missing_id;
            }
            // Reading a static field makes sure the included binding class is initialized.
            int initValue = DailyNoteItemBinding.LAYOUT_VERSION;
            // The included view is bound against the view_daily_item_content layout id, and the
            // result is cast to DailyNoteItemBinding, so a different binding type would throw
            // ClassCastException.
            DailyNoteItemBinding itemContent = (DailyNoteItemBinding) IncludedLayoutBinder.INSTANCE.bind(R.layout.view_daily_item_content, itemContentView);

            return new ItemDailyItemCardBinding((LinearLayout) root, itemCard, itemContent);
        }
        // id names whichever of the two required views was missing first.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
