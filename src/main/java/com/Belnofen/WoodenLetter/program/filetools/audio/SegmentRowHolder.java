/*
 * Sets up one audio segment row at construction: tints the remove button and range slider from the
 * theme color, hooks removal and slider changes to the callbacks passed in, and stacks the time
 * row vertically on large font scales or narrow screens. Listeners get this holder and read its
 * segment id.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;

import Oooooo0.ColorTints;

import com.Belnofen.WoodenLetter.daily.DispatchingListener;
import com.Belnofen.WoodenLetter.daily.FunctionRefAdapter;
import com.Belnofen.WoodenLetter.databinding.ItemAudioSegmentBinding;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.google.android.material.slider.RangeSlider;

public final class SegmentRowHolder {
    public final ItemAudioSegmentBinding binding;
    public AudioSegmentCalculator calculator;
    public boolean dirty;
    public final long segmentId;

    public SegmentRowHolder(long j, ItemAudioSegmentBinding itemAudioSegmentBinding, ProgressUpdateReference progressUpdateReference, FunctionRefAdapter functionRefAdapter) {
        this.segmentId = j;
        this.binding = itemAudioSegmentBinding;
        Context context = itemAudioSegmentBinding.getRoot().getContext();
        int themeColor = WoodUtils.getThemeColor(context);
        // The first state set is matched before the empty fallback set; the fallback gets the full
        // theme color, the first a more translucent tint.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[0]}, new int[]{ColorTints.withAlpha(themeColor, 77), themeColor});
        // Rows inflated from the same layout share view ids, so this row is left out when the
        // parent saves and restores view state.
        itemAudioSegmentBinding.getRoot().setSaveFromParentEnabled(false);
        itemAudioSegmentBinding.aeSegmentRemove.setTextColor(colorStateList);
        itemAudioSegmentBinding.aeSegmentRemove.setOnClickListener(new RemoveClickListener(functionRefAdapter, this));
        RangeSlider rangeSlider = itemAudioSegmentBinding.aeSegmentRange;
        rangeSlider.setThumbTintList(colorStateList);
        rangeSlider.setTrackActiveTintList(colorStateList);
        rangeSlider.setTrackInactiveTintList(ColorStateList.valueOf(ColorTints.withAlpha(themeColor, 51)));
        rangeSlider.setHaloTintList(ColorStateList.valueOf(ColorTints.withAlpha(themeColor, 51)));
        rangeSlider.setLabelFormatter(new DispatchingListener(18, this));
        rangeSlider.addOnChangeListener(new AudioRangeSliderListener(this, progressUpdateReference));
        // E.g. font scale 1.35 or a 339 dp wide screen switches to the stacked layout, where -1
        // fills the width and -2 wraps the height of each child.
        if (context.getResources().getConfiguration().fontScale >= 1.35f || context.getResources().getConfiguration().screenWidthDp < 340) {
            itemAudioSegmentBinding.aeTimeRow.setOrientation(LinearLayout.VERTICAL);
            int childCount = itemAudioSegmentBinding.aeTimeRow.getChildCount();
            for (int i = 0; i < childCount; i++) {
                this.binding.aeTimeRow.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }
}
