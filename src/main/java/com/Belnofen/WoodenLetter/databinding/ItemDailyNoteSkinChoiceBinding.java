/*
 * Wraps one paper-style choice item, exposing a check mark image and a DailyNotePaperView
 * thumbnail under a FrameLayout root. inflate creates the tree from item_daily_note_skin_choice
 * and passes it to bind. bind resolves the two children one after the other, each with its own
 * check that throws at once, and builds the binding only when both exist.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyNotePaperView;

import app.util.AppUtils;

/**
 * 功能描述：笔记纸张样式选项视图绑定类。
 */
public final class ItemDailyNoteSkinChoiceBinding {
    private final FrameLayout rootView;

    /**
     * A separate ImageView from the thumbnail, so the selected state can be shown without
     * redrawing the paper preview.
     */
    public final ImageView noteSkinCheck;
    public final DailyNotePaperView noteSkinThumb;

    private ItemDailyNoteSkinChoiceBinding(FrameLayout rootView, ImageView noteSkinCheck,
                                           DailyNotePaperView noteSkinThumb) {
        this.rootView = rootView;
        this.noteSkinCheck = noteSkinCheck;
        this.noteSkinThumb = noteSkinThumb;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemDailyNoteSkinChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyNoteSkinChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_note_skin_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyNoteSkinChoiceBinding bind(@NonNull View root) {
        ImageView noteSkinCheck = (ImageView) AppUtils.findChildViewById(R.id.note_skin_check, root);
        if (noteSkinCheck == null) {
            String missingId = root.getResources().getResourceName(R.id.note_skin_check);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires this id to hold a DailyNotePaperView; any other type throws
        // ClassCastException.
        DailyNotePaperView noteSkinThumb = (DailyNotePaperView) AppUtils.findChildViewById(R.id.note_skin_thumb, root);
        if (noteSkinThumb == null) {
            String missingId = root.getResources().getResourceName(R.id.note_skin_thumb);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout for this cast to succeed.
        return new ItemDailyNoteSkinChoiceBinding((FrameLayout) root, noteSkinCheck, noteSkinThumb);
    }
}
