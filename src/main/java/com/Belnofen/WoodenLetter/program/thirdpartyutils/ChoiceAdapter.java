/*
 * Shows a list of labels as checkable rows and keeps the checked row positions in a list owned by
 * the caller. The caller reads that same list when a dialog button is pressed. Each click toggles
 * one position in or out.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import app.adapter3.SimpleAdapter;

import java.util.List;

public class ChoiceAdapter extends SimpleAdapter<String> {
    final Object handler;
    final List selected;

    public ChoiceAdapter(Object handler, Activity activity, List pageLabels, int layoutId, List selected) {
        super(activity, pageLabels, layoutId);
        this.handler = handler;
        this.selected = selected;
    }

    private static void toggleSelection(List selected, int index, CheckedTextView checkedTextView, View view) {
        boolean selecteds = selected.contains(index);
        if (selecteds) {
            // Integer.valueOf is needed here, because remove(int) would delete by list position
            // rather than by the stored value.
            selected.remove(Integer.valueOf(index));
            checkedTextView.setChecked(false);
        } else {
            checkedTextView.setChecked(true);
            selected.add(index);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleAdapter.SimpleViewHolder holder, int position) {
        CheckedTextView checkedTextView = (CheckedTextView) holder.getView(android.R.id.text1);
        // The checked state is read from the shared list on every bind, so a recycled row shows
        // the state of its own position.
        boolean selecteds = selected.contains(position);
        checkedTextView.setChecked(selecteds);
        checkedTextView.setText(items.get(position));
        holder.itemView.setOnClickListener(view -> toggleSelection(selected, position, checkedTextView, view));
    }
}
