package com.Belnofen.WoodenLetter.program.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;
import com.google.android.material.slider.Slider;

import app.colorpicker.PixelColorPickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** I15: the colour picker, opened as the shell opens it, keeps the chosen zoom size, reads the colour of a picked picture under its pointer and returns it when asked for one. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerToolTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerKeepsTheZoomSizeAndReturnsColourWhenAskedForOne() throws Exception {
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
        PixelColorPickerFragment page = picker.getImageColorPickerFragment();
        assertEquals(5f, page.getZoomSize(), 0f);
        // A 300 x 300 picture all #3366CC, picked from the gallery: the pointer reads its colour.
        File image = new File(picker.getCacheDir(), "blue.png");
        Bitmap blue = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(image)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.onActivityResult(19, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(image.getPath()))));
        assertTrue(ToolScreens.waitFor(() -> page.getSourceBitmap() != null));
        assertEquals("3366CC", page.binding.colorChip.getText().toString());
        assertEquals("RGB 51,102,204", page.binding.rgbColorValueText.getText().toString());
        shadowOf(picker).clickMenuItem(R.id.action_complete);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("#FF3366CC", shadow.getResultIntent().getStringExtra("pick_color_result"));
    }
}
