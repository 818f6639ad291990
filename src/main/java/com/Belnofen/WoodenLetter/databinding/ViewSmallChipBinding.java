/*
 * Wraps a layout whose root is a single Chip. inflate creates R.layout.view_small_chip, and bind
 * casts the root to Chip and stores it as both rootView and chip, with no child lookups.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.Chip;

/**
 * 小型 Chip View Binding
 */
public final class ViewSmallChipBinding {

    @NonNull
    private final Chip rootView;

    /** 根视图本身的 Chip */
    public final Chip chip;

    private ViewSmallChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSmallChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSmallChipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_small_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSmallChipBinding bind(@NonNull View rootView) {
        // Casting null is allowed in Java, so without this check a null argument would yield a
        // binding holding null. Instead it throws NullPointerException with the message rootView,
        // while a non-Chip view still fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Chip chip = (Chip) rootView;
        return new ViewSmallChipBinding(chip, chip);
    }
}
