/*
 * Drives the emoticon maker under Robolectric, started with an image path that names no file, and
 * checks that its caption follows the user's input. The one test types text and then clears it,
 * moves the size seek bar, and picks a colour in the dialog that the colour control opens, reading
 * the caption after each step. All steps act on one activity instance in order, so each check sees
 * the state that the step before it left.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.flask.colorpicker.ColorPickerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The emoticon maker (orphan screen, started with the picture's path): text, size and colour of the caption. */
@RunWith(RobolectricTestRunner.class)
public class PhizMakeActivityTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void captionFollowsTheTypedTextSizeAndPickedColour() {
        // The path leads to no file, so the screen has to build all its views without a picture
        // loaded.
        Intent intent = new Intent().putExtra("imgPath", "/nonexistent/face.png");
        PhizMakeActivity activity = Robolectric.buildActivity(PhizMakeActivity.class, intent).setup().get();
        TextView caption = activity.findViewById(R.id.textView56);
        EditText input = activity.findViewById(R.id.editText7);
        View share = activity.findViewById(R.id.imageView7);
        // UNSPECIFIED specs let the button report its own natural height, whatever room the layout
        // gave it.
        share.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue("the share button has a size to tap", share.getMeasuredHeight() > 0);
        // On a phone the text field says what goes in it and the style choice shows the chosen style.
        TextView style = activity.findViewById(R.id.spinner2);
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(input, style);
        assertEquals(activity.getString(R.string.font_system), style.getText().toString());

        input.setText("好耶");
        assertEquals("好耶", caption.getText().toString());
        // An empty field does not leave the caption blank: it falls back to the phiz string.
        input.setText("");
        assertEquals(activity.getString(R.string.phiz), caption.getText().toString());

        ((DiscreteSeekBar) activity.findViewById(R.id.seekBar4)).setProgress(30);
        assertEquals("30", ((TextView) activity.findViewById(R.id.textView57)).getText().toString());

        activity.findViewById(R.id.textView55).performClick();
        // Idling lets the dialog come up before the latest dialog is read below.
        ToolScreens.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour is set on the picker view found in the dialog's view tree; it reaches the
        // caption only after the positive button is clicked.
        ToolScreens.findView(dialog.getWindow().getDecorView(), ColorPickerView.class).setColor(Color.RED, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ToolScreens.idle(100);
        assertEquals(Color.RED, caption.getCurrentTextColor());
    }

}
