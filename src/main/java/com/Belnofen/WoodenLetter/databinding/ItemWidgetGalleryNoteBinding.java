/*
 * Binds the widget gallery note layout, whose root must be a LinearLayout holding a
 * DailyNotePreviewCard with ID gallery_note_card. bind looks the card up and builds the binding,
 * and both inflate overloads inflate the layout, optionally attach it, and go through bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanrofen.view.DailyNotePreviewCard;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 桌面小组件画廊项布局数据绑定 (item_widget_gallery_note)。
 */
public final class ItemWidgetGalleryNoteBinding {
    private final LinearLayout rootView;

    public final DailyNotePreviewCard galleryNoteCard;

    private ItemWidgetGalleryNoteBinding(LinearLayout rootView, DailyNotePreviewCard galleryNoteCard) {
        this.rootView = rootView;
        this.galleryNoteCard = galleryNoteCard;
    }

    public static ItemWidgetGalleryNoteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the code after the block, where id still names the missing
        // view so the exception can report its resource name.
        missingId:
        {
            id = R.id.gallery_note_card;
            DailyNotePreviewCard galleryNoteCard = (DailyNotePreviewCard) AppUtils.findChildViewById(id, rootView);
            if (galleryNoteCard == null) {
                break missingId;
            }

            return new ItemWidgetGalleryNoteBinding((LinearLayout) rootView, galleryNoteCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWidgetGalleryNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetGalleryNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_widget_gallery_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
