/*
 * Wraps the small habit-pack icon item, exposing its single ImageView under a ConstraintLayout
 * root. inflate creates the tree from item_daily_habit_pack_icon and passes it to bind. bind
 * checks the one child directly and throws if it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 功能描述：习惯包图标视图绑定类
 */
public final class ItemDailyHabitPackIconBinding {
    private final ConstraintLayout rootView;

    /**
     * Set only after bind's null check passes, so never null.
     */
    public final ImageView icon;

    private ItemDailyHabitPackIconBinding(ConstraintLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyHabitPackIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyHabitPackIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_habit_pack_icon, parent, false);
        // Attaching is done here rather than by the inflater; a null parent with attachToParent
        // true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyHabitPackIconBinding bind(@NonNull View root) {
        ImageView icon = (ImageView) AppUtils.findChildViewById(R.id.icon, root);
        if (icon == null) {
            String missingId = root.getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemDailyHabitPackIconBinding((ConstraintLayout) root, icon);
    }
}
