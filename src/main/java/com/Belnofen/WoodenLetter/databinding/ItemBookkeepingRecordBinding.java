/*
 * Wraps one inflated bookkeeping-record row and gives typed access to its seven child views. The
 * inflate methods create the view tree from the item_bookkeeping_record layout and hand it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing. When all seven are found, it calls the private constructor, so every instance carries
 * seven non-null child references plus the LinearLayout root they were found under.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 功能描述：账单记录视图绑定类
 */
public final class ItemBookkeepingRecordBinding {
    /**
     * The inflated row itself, kept as a LinearLayout because bind casts the root to that type.
     */
    private final LinearLayout rootView;

    /**
     * The public view fields are assigned only by the private constructor, which only bind calls
     * after a null check on each, so they are never null.
     */
    public final AppCompatImageView ivCategoryIcon;
    public final FrameLayout layoutIconBadge;
    public final LinearLayout layoutItemContent;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvCategoryName;
    public final android.widget.TextView tvDateHeader;
    public final android.widget.TextView tvNoteAndTime;

    private ItemBookkeepingRecordBinding(LinearLayout rootView, AppCompatImageView ivCategoryIcon, FrameLayout layoutIconBadge,
                                         LinearLayout layoutItemContent, android.widget.TextView tvAmount, android.widget.TextView tvCategoryName,
                                         android.widget.TextView tvDateHeader, android.widget.TextView tvNoteAndTime) {
        this.rootView = rootView;
        this.ivCategoryIcon = ivCategoryIcon;
        this.layoutIconBadge = layoutIconBadge;
        this.layoutItemContent = layoutItemContent;
        this.tvAmount = tvAmount;
        this.tvCategoryName = tvCategoryName;
        this.tvDateHeader = tvDateHeader;
        this.tvNoteAndTime = tvNoteAndTime;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, typed as a plain View for callers that only need the
     * generic type.
     */
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemBookkeepingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookkeepingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build layout params from
        // the parent without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_bookkeeping_record, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookkeepingRecordBinding bind(@NonNull View root) {
        // Holds the id of the view being looked up, so after a break it names the first view that
        // was missing.
        int id;
        // A break leaves the labelled block and skips the return, landing on the exception below.
        // For example, if tv_amount is absent, the first three lookups succeed, id is still
        // R.id.tv_amount, and the message names that id.
        missing_id: {
            id = R.id.iv_category_icon;
            AppCompatImageView ivCategoryIcon = (AppCompatImageView) AppUtils.findChildViewById(id, root);
            if (ivCategoryIcon == null) {
                break missing_id;
            }

            id = R.id.layout_icon_badge;
            FrameLayout layoutIconBadge = (FrameLayout) AppUtils.findChildViewById(id, root);
            if (layoutIconBadge == null) {
                break missing_id;
            }

            id = R.id.layout_item_content;
            LinearLayout layoutItemContent = (LinearLayout) AppUtils.findChildViewById(id, root);
            if (layoutItemContent == null) {
                break missing_id;
            }

            id = R.id.tv_amount;
            android.widget.TextView tvAmount = (android.widget.TextView) AppUtils.findChildViewById(id, root);
            if (tvAmount == null) {
                break missing_id;
            }

            id = R.id.tv_category_name;
            android.widget.TextView tvCategoryName = (android.widget.TextView) AppUtils.findChildViewById(id, root);
            if (tvCategoryName == null) {
                break missing_id;
            }

            id = R.id.tv_date_header;
            android.widget.TextView tvDateHeader = (android.widget.TextView) AppUtils.findChildViewById(id, root);
            if (tvDateHeader == null) {
                break missing_id;
            }

            id = R.id.tv_note_and_time;
            android.widget.TextView tvNoteAndTime = (android.widget.TextView) AppUtils.findChildViewById(id, root);
            if (tvNoteAndTime == null) {
                break missing_id;
            }

            return new ItemBookkeepingRecordBinding((LinearLayout) root, ivCategoryIcon, layoutIconBadge, layoutItemContent, tvAmount, tvCategoryName,
                    tvDateHeader, tvNoteAndTime);
        }
        // getResourceName gives the fully qualified name of the missing id, which is more readable
        // in the crash message than the raw integer.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
