/*
 * Runs the solid colour picture maker under Robolectric's native graphics, so the saved PNG holds
 * real pixels that BitmapFactory can decode again. The test sets width and height on the two seek
 * bars, picks blue in the colour dialog and taps save. It then checks that a chooser intent was
 * started and that exactly one PNG was written to the app's pictures folder, with the chosen size
 * and colour.
 */
package com.Belnofen.WoodenLetter.program.imageutils.solidcolorpicmake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.flask.colorpicker.ColorPickerView;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The solid colour picture maker (orphan screen): picked colour and size make the shared PNG. */
@RunWith(RobolectricTestRunner.class)
public class SolidPicMakeActivityTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesAPictureOfThePickedColourAndSize() throws Exception {
        // As on a device, the public Pictures folder lies in the external storage that the file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the seek bars move.
        SolidPicMakeActivity activity = Robolectric.buildActivity(SolidPicMakeActivity.class).setup().get();
        ((DiscreteSeekBar) activity.findViewById(R.id.dis_width)).setProgress(30);
        ((DiscreteSeekBar) activity.findViewById(R.id.dis_height)).setProgress(20);
        // The labels show each seek bar's value followed by px; the same 30 and 20 are checked
        // below as the saved picture's width and height.
        assertEquals("30px", ((TextView) activity.findViewById(R.id.tv_width)).getText().toString());
        assertEquals("20px", ((TextView) activity.findViewById(R.id.tv_height)).getText().toString());

        activity.findViewById(R.id.select_color_button).performClick();
        // Idling lets the colour dialog show before the latest dialog is read.
        ToolScreens.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ToolScreens.findView(dialog.getWindow().getDecorView(), ColorPickerView.class).setColor(Color.BLUE, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ToolScreens.idle(100);

        activity.findViewById(R.id.save_button).performClick();
        // Saving does not finish inside the click, so the test waits for a started activity; peek
        // leaves that intent queued for getNextStartedActivity on the next line.
        assertTrue(ToolScreens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Only names ending in .png are listed, and the count of one assumes that no other PNG
        // sits in that folder.
        File[] saved = FileHelper.getPicturesDir().listFiles((dir, name) -> name.endsWith(".png"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(30, picture.getWidth());
        assertEquals(20, picture.getHeight());
        // The point (15, 10) is the centre of the 30 by 20 picture.
        assertEquals(Color.BLUE, picture.getPixel(15, 10));
    }

}
