/*
 * Click handler for a tool group's header. It flips whether the group is in the fragment's shared
 * expandedCategories set, saves that set and animates the captured views to the new state. The
 * constructor captures the group item, the views and the item list that the animation needs.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLayout;

import java.util.List;
import java.util.Set;

import records.DeletedRecordList;

import com.Belnofen.WoodenLetter.ui.shell.ToolGroup;
import com.Belnofen.WoodenLetter.ui.shell.ToolGroupItem;

public final class ShellChipClickListener implements View.OnClickListener {
    public ShellChipClickListener(CategoriesFragment categoriesFragment, ToolGroupItem toolGroupItem, TextView textView, DeletedRecordList deletedRecordList, View view, TextView textView2, View view2, ProtractorLayout protractorLayout, ImageView imageView) {
        this.fragment = categoriesFragment;
        this.settings = toolGroupItem;
        this.textView = textView;
        this.items = deletedRecordList;
        this.selectedView = view;
        this.countView = textView2;
        this.emptyView = view2;
        this.protractor = protractorLayout;
        this.iconView = imageView;
    }

    public final CategoriesFragment fragment;
    public final ToolGroupItem settings;
    public final TextView textView;
    /**
     * Declared as List but holds the DeletedRecordList given to the constructor.
     */
    public final List items;
    public final View selectedView;
    public final TextView countView;
    public final View emptyView;
    public final ProtractorLayout protractor;
    public final ImageView iconView;

    @Override
    public final void onClick(View view) {
        CategoriesFragment categoriesFragment = this.fragment;
        Set expandedCategories = categoriesFragment.expandedCategories;
        ToolGroupItem toolGroupItem = this.settings;
        ToolGroup toolGroup = toolGroupItem.group;
        // toggle the group's expanded state
        if (!expandedCategories.add(toolGroup)) {
            // add returns false only when the group was already present, so that case removes it,
            // while a new group is added.
            expandedCategories.remove(toolGroup);
        }
        // The set is saved right after the change, before the animation starts.
        categoriesFragment.saveExpandedCategories();
        // The new state is read back from the set, so the animation follows what the set now
        // holds.
        boolean contains = expandedCategories.contains(toolGroup);
        CategoriesFragment.animateExpandToggle(this.textView, categoriesFragment, this.items, this.selectedView, this.countView, this.emptyView, this.protractor, this.iconView, contains, true);
    }
}
