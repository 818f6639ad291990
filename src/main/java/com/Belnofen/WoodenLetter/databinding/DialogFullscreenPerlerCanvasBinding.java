/*
 * Binds the dialog_fullscreen_perler_canvas layout, a RelativeLayout holding a close-button card
 * and a PerlerBeadCanvasView. bind finds the close button first and the canvas second. It returns
 * the binding only when both exist; otherwise it throws a NullPointerException naming whichever
 * lookup failed first.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/**
 * ViewBinding for {@code dialog_fullscreen_perler_canvas.xml}.
 *
 * Access the root via {@link #getRoot()}.
 */
public final class DialogFullscreenPerlerCanvasBinding {

    /**
     * The view given to bind, cast to RelativeLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;

    public final MaterialCardView      btnCloseFullscreen;
    public final PerlerBeadCanvasView  fullscreenCanvasView;

    /**
     * Private; bind creates an instance only after both lookups succeed.
     */
    private DialogFullscreenPerlerCanvasBinding(RelativeLayout rootView,
            MaterialCardView btnCloseFullscreen,
            PerlerBeadCanvasView fullscreenCanvasView) {
        this.rootView            = rootView;
        this.btnCloseFullscreen  = btnCloseFullscreen;
        this.fullscreenCanvasView = fullscreenCanvasView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFullscreenPerlerCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFullscreenPerlerCanvasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached so that bind receives the layout root itself; the parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.dialog_fullscreen_perler_canvas, parent, false);
        // attachToParent true needs a non-null parent, or this line throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogFullscreenPerlerCanvasBinding bind(@NonNull View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.btn_close_fullscreen;
        MaterialCardView btnCloseFullscreen = (MaterialCardView) AppUtils.findChildViewById(R.id.btn_close_fullscreen, view);
        if (btnCloseFullscreen != null) {
            id = R.id.fullscreen_canvas_view;
            // The cast assumes the layout declares PerlerBeadCanvasView under
            // fullscreen_canvas_view; any other view class there throws ClassCastException.
            PerlerBeadCanvasView fullscreenCanvasView = (PerlerBeadCanvasView) AppUtils.findChildViewById(R.id.fullscreen_canvas_view, view);
            if (fullscreenCanvasView != null) {
                // The root cast throws ClassCastException if view is not a RelativeLayout.
                return new DialogFullscreenPerlerCanvasBinding((RelativeLayout) view,
                        btnCloseFullscreen, fullscreenCanvasView);
            }
        }
        // Example: a missing btn_close_fullscreen leaves id at that name and skips the canvas
        // lookup; a missing canvas reports fullscreen_canvas_view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
