/*
 * Holds typed references to the views of the daily note preview layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new tree to bind,
 * or call bind on a tree they already have. bind searches for six required children in a fixed
 * order. It throws a NullPointerException naming the first one that is absent, so a returned
 * binding holds a found view for each of them.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityDailyNotePreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout previewActions;

    public final ImageButton previewBack;

    public final TextView previewDate;

    /**
     * Holds a binding for the included read-only layout rather than its bare view. bind builds it
     * from the view found under preview_document.
     */
    public final ViewDailyNoteReadonlyBinding previewDocument;

    public final ImageButton previewMenu;

    public final NestedScrollView previewScroll;

    private ActivityDailyNotePreviewBinding(LinearLayout rootView, FrameLayout previewActions,
            ImageButton previewBack, TextView previewDate, ViewDailyNoteReadonlyBinding previewDocument,
            ImageButton previewMenu, NestedScrollView previewScroll) {
        this.rootView = rootView;
        this.previewActions = previewActions;
        this.previewBack = previewBack;
        this.previewDate = previewDate;
        this.previewDocument = previewDocument;
        this.previewMenu = previewMenu;
        this.previewScroll = previewScroll;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    public static ActivityDailyNotePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false and adds the view by hand, so bind receives the layout's own
     * root rather than the parent. A non-null parent still supplies the layout params. Passing
     * attachToParent as true with a null parent fails at addView.
     */
    public static ActivityDailyNotePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_daily_note_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so a break leaves id on the view that failed. Example:
     * if preview_back and preview_menu are both absent, the search stops at preview_back and only
     * that name is reported. A view of the wrong class under a matching id throws
     * ClassCastException at its cast instead.
     */
    public static ActivityDailyNotePreviewBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.preview_actions;
            FrameLayout previewActions = (FrameLayout) AppUtils.findChildViewById(R.id.preview_actions, rootView);
            if (previewActions == null) {
                break missingId;
            }

            id = R.id.preview_back;
            ImageButton previewBack = (ImageButton) AppUtils.findChildViewById(R.id.preview_back, rootView);
            if (previewBack == null) {
                break missingId;
            }

            id = R.id.preview_date;
            TextView previewDate = (TextView) AppUtils.findChildViewById(R.id.preview_date, rootView);
            if (previewDate == null) {
                break missingId;
            }

            id = R.id.preview_document;
            View previewDocument = AppUtils.findChildViewById(R.id.preview_document, rootView);
            if (previewDocument == null) {
                break missingId;
            }
            // The included layout is wrapped here, right after its view is found, so callers reach
            // its children through previewDocument.
            ViewDailyNoteReadonlyBinding binding_previewDocument = ViewDailyNoteReadonlyBinding.bind(previewDocument);

            id = R.id.preview_menu;
            ImageButton previewMenu = (ImageButton) AppUtils.findChildViewById(R.id.preview_menu, rootView);
            if (previewMenu == null) {
                break missingId;
            }

            id = R.id.preview_scroll;
            NestedScrollView previewScroll = (NestedScrollView) AppUtils.findChildViewById(R.id.preview_scroll, rootView);
            if (previewScroll == null) {
                break missingId;
            }

            return new ActivityDailyNotePreviewBinding((LinearLayout) rootView, previewActions, previewBack,
                    previewDate, binding_previewDocument, previewMenu, previewScroll);
        }
        // Reached only through a break, since the block otherwise returns. getResourceName turns
        // the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
