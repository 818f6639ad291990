/*
 * Binds the category block layout, whose root is a ConstraintLayout, to typed fields. inflate
 * creates R.layout.view_shell_category_block, and bind looks up a base View, a FrameLayout content
 * area and a LatticeView grid in that order. It throws an exception naming the first ID that is
 * not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanrofen.view.LatticeView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 分类块 View Binding。
 */
public final class ViewShellCategoryBlockBinding {

    /**
     * Same object as shellCategoryBlock; the root is held once privately behind getRoot and once
     * as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 分类块根布局 */
    public final ConstraintLayout shellCategoryBlock;

    /** 底层视图 */
    public final View shellCategoryBlockBase;

    /** 内容区 */
    public final FrameLayout shellCategoryBlockContent;

    /** 网格视图 */
    public final LatticeView shellCategoryBlockGrid;

    private ViewShellCategoryBlockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout shellCategoryBlock,
            @NonNull View shellCategoryBlockBase,
            @NonNull FrameLayout shellCategoryBlockContent,
            @NonNull LatticeView shellCategoryBlockGrid) {
        this.rootView = rootView;
        this.shellCategoryBlock = shellCategoryBlock;
        this.shellCategoryBlockBase = shellCategoryBlockBase;
        this.shellCategoryBlockContent = shellCategoryBlockContent;
        this.shellCategoryBlockGrid = shellCategoryBlockGrid;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShellCategoryBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShellCategoryBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.view_shell_category_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShellCategoryBlockBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists. The same reference is later passed
        // twice to the constructor.
        ConstraintLayout shell_category_block = (ConstraintLayout) rootView;
        int id = R.id.shell_category_block_base;
        do {
            // The base is kept as a plain View with no cast, so any view type under this ID is
            // accepted.
            View shell_category_block_base = AppUtils.findChildViewById(id, rootView);
            if (shell_category_block_base == null) {
                break;
            }
            id = R.id.shell_category_block_content;
            FrameLayout shell_category_block_content = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (shell_category_block_content == null) {
                break;
            }
            id = R.id.shell_category_block_grid;
            LatticeView shell_category_block_grid = (LatticeView) AppUtils.findChildViewById(id, rootView);
            if (shell_category_block_grid == null) {
                break;
            }
            return new ViewShellCategoryBlockBinding(shell_category_block, shell_category_block,
                    shell_category_block_base, shell_category_block_content, shell_category_block_grid);
        } while (false);
        // id holds whichever of the three IDs was being looked up when the loop broke. For
        // example, if base and content were found but the grid was not, it is
        // R.id.shell_category_block_grid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
