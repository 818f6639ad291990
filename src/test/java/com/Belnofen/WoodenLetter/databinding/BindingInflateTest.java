/*
 * Inflates several generated view bindings with the app's theme and checks one view from each, so
 * a layout that fails to inflate or lacks that view fails the test.
 */
package com.Belnofen.WoodenLetter.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.Belnofen.WoodenLetter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings that no built screen uses yet: each inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    @Test
    public void bindingsInflateTheirLayouts() {
        // The inflater wraps the application in the app's theme, so theme attributes that the
        // layouts refer to can be resolved.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertNotNull(ActivityIdPhotoBinding.inflate(inflater).cropView);
        assertNotNull(BottomSheetIdPhotoDimensionsBinding.inflate(inflater).rvSpecs);
        assertNotNull(ListItemIdPhotoSpecBinding.inflate(inflater).tvSpecResolution);
        assertNotNull(ListItemIdPhotoColorSwatchBinding.inflate(inflater).cardColorDot);
        assertNotNull(FragmentPaletteBinding.inflate(inflater).lightnessSlider);
        assertNotNull(FragmentMathCalculatorBinding.inflate(inflater).text);
        // The chain goes through an included layout's own binding, so it checks the include as
        // well.
        assertNotNull(ActivityWidgetGalleryBinding.inflate(inflater).cardDecision.decisionWidgetName);
        assertNotNull(ItemDailyItemCardBinding.inflate(inflater).itemContent.titleText);
        assertNotNull(ListItemMemberCouponBinding.inflate(inflater).couponView);
    }
}
