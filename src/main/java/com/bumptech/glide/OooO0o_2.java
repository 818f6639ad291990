package com.bumptech.glide;

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorImage;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorMark;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorState;

import android.content.Context;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import java.math.BigDecimal;
import java.security.SecureRandom;

/**
 * Small helpers shared by the wheel views, the weight entry, the protractor, motion easing and the
 * pay SDK.
 */
public final class OooO0o_2 {
    private OooO0o_2() {
    }

    /** A bound switch's checked listener that tells the binding when the user flips it. */
    public static void setSwitchListener(android.widget.CompoundButton view, androidx.databinding.InverseBindingListener changed) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, null, changed);
    }

    /** Sets a bound switch's checked state. */
    public static void setSwitchChecked(android.widget.CompoundButton view, boolean checked) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /** Checks that a wheel's stop position names one of its size items. */
    public static void checkWheelPosition(int size, int position) {
        if (position < 0 || position >= size) {
            throw new IndexOutOfBoundsException("position " + position + " out of " + size + " items");
        }
    }

    /**
     * Reads a typed weight or height; a comma counts as the decimal point. Text that is no number
     * gives NaN, which no range check accepts.
     */
    public static double parseDecimal(String text) {
        try {
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Writes a stored weight or height as input text: 70.0 gives "70" and 70.25 gives "70.25". */
    public static String formatDecimal(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value);
        return decimal.signum() == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Adds one typed key to a number field. The field keeps at most maxLength characters and
     * maxDecimals digits after its single decimal point; a leading "0" is replaced by the next
     * digit, a point typed first gives "0.", and any other key changes nothing.
     */
    public static String appendKey(String current, char key, int maxDecimals, int maxLength) {
        if (current.length() >= maxLength) {
            return current;
        }
        int point = Math.max(current.indexOf('.'), current.indexOf(','));
        if (key == '.' || key == ',') {
            if (maxDecimals <= 0 || point >= 0) {
                return current;
            }
            return current.isEmpty() ? "0." : current + '.';
        }
        if (key < '0' || key > '9') {
            return current;
        }
        if (point >= 0 && current.length() - point - 1 >= maxDecimals) {
            return current;
        }
        return "0".equals(current) ? String.valueOf(key) : current + key;
    }

    /**
     * Takes a stored measuring state back for its image: the marks, draft and selection stay, and
     * the next id is raised above the highest mark id so a new mark never reuses one.
     */
    public static ProtractorState restoreProtractorState(ProtractorImage image, ProtractorState state) {
        long nextId = state.getNextId();
        for (ProtractorMark mark : state.getMarks()) {
            nextId = Math.max(nextId, mark.getId() + 1);
        }
        return new ProtractorState(state.getMarks(), state.getDraft(), state.getSelectedId(), nextId);
    }

    /** The pay SDK's screen-lock holder; this stand-in has none. */
    public static Object OooOO0O() {
        return null;
    }

    /** Whether the pay SDK's lock holder reports a locked screen; this stand-in never does. */
    public static boolean OooOo(Object lockHolder) {
        return false;
    }

    /** The path that SVG path data such as "M 0,0 C 0.05,0 0.1,1 1,1" describes. */
    public static Path OooOo00(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /** A random key of the given length, of letters and digits. */
    public static String OooO0O0(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            key.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return key.toString();
    }

    /**
     * Whether the pay SDK finds its wallet app installed for a payment; this stand-in reports it
     * absent, so payments go through the web flow.
     */
    public static boolean OooO0oo(Object payload, Context context, Object walletInfo, boolean strict) {
        return false;
    }

    /** Keeps a failure from closing beside the failure that was already being thrown. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        cause.addSuppressed(suppressed);
    }

    /**
     * Whether a saved calibration line of savedSpan pixels over referenceMm millimetres fits the
     * calibration ruler as shown: both are positive, the line is no wider than the ruler, and the
     * label that tells its length is visible.
     */
    public static boolean Oooo(android.view.View ruler, double savedSpan, double referenceMm,
            android.widget.TextView label) {
        return savedSpan > 0 && referenceMm > 0 && savedSpan <= ruler.getWidth()
                && label.getVisibility() == android.view.View.VISIBLE;
    }

    /**
     * The images that the app saved to Pictures/woodbox, as MediaStore uris; their count feeds the
     * rating prompt policy. Empty when the store cannot be read.
     */
    public static java.util.List<android.net.Uri> savedImages(Context context) {
        java.util.List<android.net.Uri> images = new java.util.ArrayList<>();
        android.net.Uri store = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (android.database.Cursor cursor = context.getContentResolver().query(store,
                new String[]{android.provider.MediaStore.MediaColumns._ID},
                android.provider.MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?",
                new String[]{android.os.Environment.DIRECTORY_PICTURES + "/woodbox%"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(android.content.ContentUris.withAppendedId(store, cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            // No readable store: no images counted.
        }
        return images;
    }
}
