/*
 * Binds the activity_cycle_ruler layout, a FrameLayout root holding a ToggleButton and a
 * SurfaceView, to typed final fields. inflate creates the root and optionally attaches it, then
 * hands it to bind. bind resolves camera_swicth first and surface second, and it returns the
 * binding only if both exist.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityCycleRulerBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up with R.id.camera_swicth, the first of the two lookups in bind.
     */
    @NonNull
    public final ToggleButton cameraSwicth;

    @NonNull
    public final SurfaceView surface;

    private ActivityCycleRulerBinding(@NonNull FrameLayout rootView,
        @NonNull ToggleButton cameraSwicth, @NonNull SurfaceView surface) {
        this.rootView = rootView;
        this.cameraSwicth = cameraSwicth;
        this.surface = surface;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCycleRulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCycleRulerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cycle_ruler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCycleRulerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // If camera_swicth is missing, surface is never looked up and the exception names
        // camera_swicth. If only surface is missing, the exception names surface.
        missingId: {
            id = R.id.camera_swicth;
            ToggleButton cameraSwicth = (ToggleButton) AppUtils.findChildViewById(id, rootView);
            if (cameraSwicth == null) {
                break missingId;
            }

            id = R.id.surface;
            SurfaceView surface = (SurfaceView) AppUtils.findChildViewById(id, rootView);
            if (surface == null) {
                break missingId;
            }

            return new ActivityCycleRulerBinding((FrameLayout) rootView, cameraSwicth, surface);
        }
        // getResourceName turns the numeric ID back into its package:type/entry form, so the
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
