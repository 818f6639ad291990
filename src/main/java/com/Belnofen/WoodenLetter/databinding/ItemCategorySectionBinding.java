/*
 * Wraps one inflated category section and gives typed access to its five child views, including a
 * custom CategoryTitleView. inflate builds the tree from item_category_section and passes it to
 * bind. bind finds each required child by id in order and throws at the first one that is absent.
 * Only a fully resolved tree reaches the private constructor.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.shell.CategoryTitleView;

import app.util.AppUtils;

/**
 * 功能描述：分类分区视图绑定类
 */
public final class ItemCategorySectionBinding {
    /**
     * The section's root, which bind requires to be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * btnCategoryMore is a LinearLayout rather than a Button, so any click handling sits on a
     * layout container.
     */
    public final LinearLayout btnCategoryMore;
    public final GridLayout gridCategoryTools;
    public final ImageView ivCategoryMoreArrow;
    public final TextView tvCategoryMore;
    public final CategoryTitleView tvCategoryTitle;

    private ItemCategorySectionBinding(LinearLayout rootView, LinearLayout btnCategoryMore, GridLayout gridCategoryTools,
                                       ImageView ivCategoryMoreArrow, TextView tvCategoryMore, CategoryTitleView tvCategoryTitle) {
        this.rootView = rootView;
        this.btnCategoryMore = btnCategoryMore;
        this.gridCategoryTools = gridCategoryTools;
        this.ivCategoryMoreArrow = ivCategoryMoreArrow;
        this.tvCategoryMore = tvCategoryMore;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Same object as getRootView, returned as View.
     */
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategorySectionBinding bind(@NonNull View root) {
        int id;
        missing_id: {
            id = R.id.btn_category_more;
            LinearLayout btnCategoryMore = (LinearLayout) AppUtils.findChildViewById(id, root);
            if (btnCategoryMore == null) {
                break missing_id;
            }

            id = R.id.grid_category_tools;
            GridLayout gridCategoryTools = (GridLayout) AppUtils.findChildViewById(id, root);
            if (gridCategoryTools == null) {
                break missing_id;
            }

            id = R.id.iv_category_more_arrow;
            ImageView ivCategoryMoreArrow = (ImageView) AppUtils.findChildViewById(id, root);
            if (ivCategoryMoreArrow == null) {
                break missing_id;
            }

            id = R.id.tv_category_more;
            TextView tvCategoryMore = (TextView) AppUtils.findChildViewById(id, root);
            if (tvCategoryMore == null) {
                break missing_id;
            }

            id = R.id.tv_category_title;
            // The cast fails with ClassCastException if the layout places a different view type
            // under tv_category_title.
            CategoryTitleView tvCategoryTitle = (CategoryTitleView) AppUtils.findChildViewById(id, root);
            if (tvCategoryTitle == null) {
                break missing_id;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new ItemCategorySectionBinding((LinearLayout) root, btnCategoryMore, gridCategoryTools, ivCategoryMoreArrow,
                    tvCategoryMore, tvCategoryTitle);
        }
        // id still holds the failed lookup's id here, so the message names the missing view and
        // not the last one declared.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
