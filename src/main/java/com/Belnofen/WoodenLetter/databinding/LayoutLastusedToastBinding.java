/*
 * Binds the last-used toast layout, whose root is a FrameLayout holding a TextView button, an
 * AppCompatImageView icon and a TextView text. bind resolves the three children in that order and
 * builds the binding only when none is missing; the inflate overloads inflate the layout,
 * optionally attach it, and delegate to bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Instances come only from bind, so button, icon and text are all non-null whenever a binding
 * exists.
 */
public final class LayoutLastusedToastBinding {
    private final FrameLayout rootView;

    public final TextView button;

    public final AppCompatImageView icon;

    public final TextView text;

    private LayoutLastusedToastBinding(FrameLayout rootView, TextView button, AppCompatImageView icon, TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.text = text;
    }

    public static LayoutLastusedToastBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup the break skips the constructor. With icon absent, for example,
        // id holds R.id.icon and the text lookup never runs.
        missingId:
        {
            id = R.id.button;
            TextView button = (TextView) AppUtils.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) AppUtils.findChildViewById(id, rootView);
            if (text == null) {
                break missingId;
            }

            return new LayoutLastusedToastBinding((FrameLayout) rootView, button, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutLastusedToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLastusedToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation so that the inflater returns the layout root,
        // which bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.layout_lastused_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
