/*
 * Binds the views of the activity_image_to_base64 layout: a text field, a floating action button,
 * a zoomable image view, two buttons and a toolbar, all under a CoordinatorLayout root. The
 * inflate methods build the layout and pass its root to bind. bind checks each required view in a
 * fixed order and returns a binding only when all six are present; otherwise it throws, naming the
 * first absent ID. The coordinator field and getRoot return the same root object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import app.util.AppUtils;

public final class ActivityImageToBase64Binding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final EditText base64EdtTxt;
    /**
     * Same view as rootView; bind assigns the cast root to both.
     */
    public final CoordinatorLayout coordinator;
    public final FloatingActionButton fab;
    public final ImageViewTouch preIvw;
    public final PerfectButton textToImageBtn;
    public final PerfectButton toBase64Btn;
    public final Toolbar toolbar;

    private ActivityImageToBase64Binding(CoordinatorLayout rootView, EditText base64EdtTxt,
            CoordinatorLayout coordinator, FloatingActionButton fab, ImageViewTouch preIvw,
            PerfectButton textToImageBtn, PerfectButton toBase64Btn, Toolbar toolbar) {
        this.rootView = rootView;
        this.base64EdtTxt = base64EdtTxt;
        this.coordinator = coordinator;
        this.fab = fab;
        this.preIvw = preIvw;
        this.textToImageBtn = textToImageBtn;
        this.toBase64Btn = toBase64Btn;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the new root is left detached and the caller must add it to a
     * view hierarchy itself.
     */
    public static ActivityImageToBase64Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageToBase64Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call; when attachToParent is true the view is added after
        // inflation, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_image_to_base64, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageToBase64Binding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the ID of the first
        // view that was not found.
        int id = R.id.base64EdtTxt;
        EditText base64EdtTxt = (EditText) AppUtils.findChildViewById(id, rootView);
        if (base64EdtTxt != null) {
            // The root is cast only after the first lookup succeeds, so a missing base64EdtTxt is
            // reported even if the root is not a CoordinatorLayout; past this point a root of
            // another type throws ClassCastException.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
            if (fab != null) {
                id = R.id.preIvw;
                ImageViewTouch preIvw = (ImageViewTouch) AppUtils.findChildViewById(id, rootView);
                if (preIvw != null) {
                    id = R.id.textToImageBtn;
                    PerfectButton textToImageBtn = (PerfectButton) AppUtils.findChildViewById(id, rootView);
                    if (textToImageBtn != null) {
                        id = R.id.toBase64Btn;
                        PerfectButton toBase64Btn = (PerfectButton) AppUtils.findChildViewById(id, rootView);
                        if (toBase64Btn != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
                            if (toolbar != null) {
                                return new ActivityImageToBase64Binding((CoordinatorLayout) rootView,
                                        base64EdtTxt, coordinator, fab, preIvw, textToImageBtn, toBase64Btn, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, with the text field, fab and preview
        // found but textToImageBtn missing, the message names the textToImageBtn resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
