/*
 * Opens the conversion tools through the shell's router and checks each one by setting its input
 * field, clicking its buttons and reading the result field back. Base64 and Morse go through a
 * round trip, where the forward output is fed back through the reverse button. The number-script
 * and RC4 screens are checked step by step, and two tests also check the phone layout.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils;

import static org.junit.Assert.assertEquals;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranscodeToolsTest {
    /** Runs the text through the screen's forward button, then its output back through the reverse button. */
    private static String[] roundTrip(ConvertActivity activity, String text) {
        activity.inputEdit.setText(text);
        activity.toButton.performClick();
        String forward = activity.outputEdit.getText().toString();
        // The forward result becomes the new input, so the reverse button works on it. It is read
        // first because the reverse click overwrites the output field.
        activity.inputEdit.setText(forward);
        activity.reductionButton.performClick();
        return new String[]{forward, activity.outputEdit.getText().toString()};
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void encodingConversionEncodesAndDecodesBase64() throws Exception {
        // Encoding conversion, Morse and number script all open as ConvertActivity, and the tool's
        // string resource picks which conversion its buttons run.
        ConvertActivity activity = new ToolScreenRunner().open(R.string.tool_encoding_conversion);
        // On a phone the title bar stands on top, over the text with its hint, 编码 and 解码, and the result with copy.
        org.junit.Assert.assertTrue(com.Belnofen.WoodenLetter.ToolScreens.standsOnTop(activity.findViewById(R.id.toolbar)));
        // Text is set before the layout check, which includes the clear button beside the field.
        activity.inputEdit.setText("wood");
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(activity.inputEdit, activity.findViewById(R.id.clear_text), activity.toButton.textView,
                activity.reductionButton.textView, activity.outputEdit, activity.findViewById(R.id.copy_ivw));
        String[] result = roundTrip(activity, "wood letter");
        // "wood letter" is 11 bytes: three whole 3-byte groups give 12 characters, and the last 2
        // bytes give 4 more with one '=' pad, 16 in all. trim drops any trailing whitespace.
        assertEquals("d29vZCBsZXR0ZXI=", result[0].trim());
        assertEquals("wood letter", result[1]);
        // Text that is not Base64 leaves the last result as it is.
        activity.inputEdit.setText("hello");
        // "hello" has five characters, which is not a whole number of 4-character Base64 groups.
        activity.reductionButton.performClick();
        assertEquals("wood letter", activity.outputEdit.getText().toString());
    }

    @Test
    public void morseCodeRunsTheBundledScriptBothWays() throws Exception {
        ConvertActivity activity = new ToolScreenRunner().open(R.string.tool_morse_code);
        String[] result = roundTrip(activity, "SOS");
        // Letters are separated by '/', so S, O, S become "...", "---" and "...".
        assertEquals(".../---/...", result[0]);
        // toUpperCase lets the reverse script return the letters in either case.
        assertEquals("SOS", result[1].toUpperCase());
    }

    @Test
    public void numberScriptWritesSubscriptAndSuperscriptDigits() throws Exception {
        ConvertActivity activity = new ToolScreenRunner().open(R.string.tool_number_script);
        activity.inputEdit.setText("H2O 10");
        activity.toButton.performClick();
        assertEquals("H₂O ₁₀", activity.outputEdit.getText().toString());
        // The input still holds "H2O 10", not the subscript output, so reduction writes
        // superscripts from the same text rather than undoing the first step.
        activity.reductionButton.performClick();
        assertEquals("H²O ¹⁰", activity.outputEdit.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void rc4EncryptsToHexAndDecryptsBack() throws Exception {
        // RC4 has its own screen, with separate text, key and result fields and two button rows.
        Rc4Activity activity = new ToolScreenRunner().open(R.string.tool_rc4);
        activity.textInput.setText("secret note");
        activity.keyInput.setText("key");
        // On a phone the text, its clear button, the key, 加密 and 解密, the result and copy all show.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(activity.textInput, activity.findViewById(R.id.clear_text), activity.keyInput,
                activity.lockFlyLayout.getChildAt(0), activity.keyFlyLayout.getChildAt(0), activity.cipherInput,
                activity.findViewById(R.id.copy_ivw));
        // The first child of each fly layout is its button: lockFlyLayout's encrypts and
        // keyFlyLayout's decrypts.
        activity.lockFlyLayout.getChildAt(0).performClick();
        String cipher = activity.cipherInput.getText().toString();
        // RC4 is a stream cipher, so the 11-byte "secret note" gives 11 cipher bytes, shown as 22
        // hex digits.
        assertEquals(true, cipher.matches("[0-9a-fA-F]{22}"));
        // The hex cipher goes back into the text field under the same key, and decrypting it must
        // give back the plain text.
        activity.textInput.setText(cipher);
        activity.keyFlyLayout.getChildAt(0).performClick();
        assertEquals("secret note", activity.cipherInput.getText().toString());
        activity.findViewById(R.id.clear_text).performClick();
        assertEquals("", activity.textInput.getText().toString());
    }
}
