package com.Belnofen.WoodenLetter.program.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** I15: the colour picker, opened as the shell opens it, keeps the chosen zoom size and returns the picked colour when asked for one. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerToolTest {
    @Test
    public void pickerKeepsTheZoomSizeAndReturnsColourWhenAskedForOne() {
        Intent intent = new ToolScreenRunner().route(R.string.tool_color_picker);
        intent.putExtra("pick_color_enable", true);
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
        ToolScreenRunner.idle();
        // The zoom size set on the slider becomes the picker's magnification.
        shadowOf(picker).clickMenuItem(R.id.action_zoom_size);
        ToolScreenRunner.idle();
        BottomActionDialog zoom = (BottomActionDialog) ShadowDialog.getLatestDialog();
        ((Slider) zoom.findViewById(R.id.slider)).setValue(5f);
        zoom.getPositiveButton().performClick();
        assertEquals(5f, picker.getImageColorPickerFragment().getZoomSize(), 0f);
        shadowOf(picker).clickMenuItem(R.id.action_complete);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("pick_color_result").matches("#[0-9A-Fa-f]{6,8}"));
    }
}
