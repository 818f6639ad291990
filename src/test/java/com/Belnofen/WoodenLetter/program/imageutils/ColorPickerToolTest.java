package com.Belnofen.WoodenLetter.program.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * I15: the colour picker, opened as the shell opens it on a phone, shows its title, tabs and
 * controls, each named; it keeps the chosen zoom size, reads the colour of a picked picture under
 * its pointer, lists the picture's palette colours, moves the pointer by its arrow buttons, opens the palette tab with its copy and
 * favourite buttons and returns the colour when asked for one.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerToolTest {
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerKeepsTheZoomSizeAndReturnsColourWhenAskedForOne() throws Exception {
        Intent intent = new ToolScreenRunner().route(R.string.tool_color_picker);
        intent.putExtra("pick_color_enable", true);
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
        ToolScreenRunner.idle();
        View window = picker.getWindow().getDecorView();
        for (String label : new String[] {picker.getString(R.string.tool_color_picker), "图片取色", "调色板", "收藏"}) {
            assertTrue(label, ToolScreens.shownWhole(ToolScreens.findText(picker.findViewById(R.id.linear_layout), label)));
        }
        PixelColorPickerFragment shown = picker.getImageColorPickerFragment();
        View[] controls = {shown.binding.card, shown.binding.selectImageView, shown.binding.landscapeLess,
                shown.binding.portraitLess, shown.binding.portraitPlus, shown.binding.landscapePlus};
        String[] labels = {"RGB", "选择图片", "左移", "上移", "下移", "右移"};
        for (int i = 0; i < controls.length; i++) {
            assertTrue(labels[i], ToolScreens.shownWhole(controls[i]));
            View named = i == 0 ? controls[i] : (View) controls[i].getParent();
            assertTrue(labels[i], ToolScreens.shownWhole(ToolScreens.findText(named, labels[i])));
        }
        shown.binding.selectImageView.performClick();
        assertEquals("com.zhihu.matisse.ui.MatisseActivity",
                shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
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
        // Once the picture's palette is ready, 灵感 lists its colours, each with its hex and RGB.
        assertTrue(ToolScreens.waitFor(() -> page.getInspirationView().isEnabled()));
        page.getInspirationView().performClick();
        ToolScreenRunner.idle();
        BottomActionDialog colours = (BottomActionDialog) ShadowDialog.getLatestDialog();
        assertEquals(picker.getString(R.string.title_afflatus), colours.getTitleView().getText().toString());
        assertTrue(ToolScreens.findText(colours.getWindow().getDecorView(), "RGB 48,96,200") != null);
        colours.dismiss();
        // Right, then down: the pointer moves a pixel each and names where it reads.
        float x = page.getPointerX(), y = page.getPointerY();
        page.binding.landscapePlus.performClick();
        page.binding.portraitPlus.performClick();
        assertEquals(x + 1, page.getPointerX(), 0f);
        assertEquals(y + 1, page.getPointerY(), 0f);
        assertTrue(page.binding.positionText.getText().toString().startsWith("Pixel at X"));
        // The palette tab: its copy and favourite buttons, each named.
        ToolScreens.findText(window, "调色板").performClick();
        ToolScreenRunner.idle();
        View palette = picker.getPaletteFragment().requireView();
        for (int id : new int[] {R.id.color_picker_view, R.id.color_value, R.id.copy, R.id.favorite}) {
            assertTrue(ToolScreens.shownWhole(palette.findViewById(id)));
        }
        assertTrue(ToolScreens.shownWhole(ToolScreens.findText(palette, "复制")));
        assertTrue(ToolScreens.shownWhole(ToolScreens.findText(palette, "收藏")));
        ToolScreens.findText(window, "图片取色").performClick();
        ToolScreenRunner.idle();
        shadowOf(picker).clickMenuItem(R.id.action_complete);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("#FF3366CC", shadow.getResultIntent().getStringExtra("pick_color_result"));
    }
}
