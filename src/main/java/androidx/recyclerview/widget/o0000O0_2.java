package androidx.recyclerview.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Small steps that many classes share: the tails of their toString and hashCode, a fresh id, a
 * filled background, adding a weighted cell to a row, opening the membership screen and reporting
 * an error.
 */
public final class o0000O0_2 {
    private o0000O0_2() {
    }

    /** A fresh random id; the label only names the value in the null check. */
    public static String OooO(String label) {
        return Objects.requireNonNull(UUID.randomUUID().toString(), label);
    }

    /** One hashCode step: adds the float's bits to the hash so far, then multiplies. */
    public static int OooO00o(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    /** One hashCode step: adds the object's hash to the hash so far, then multiplies. */
    public static int OooO0O0(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** A plain background filled with color. */
    public static GradientDrawable OooO0Oo(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /** prefix followed by value, e.g. ("The tag ... Received: ", tag). */
    public static String OooO0oo(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by the number, e.g. ("0", 7) gives "07". */
    public static String OooOO0(String prefix, int value) {
        return prefix + value;
    }

    /** The last field and the closing character of a toString. */
    public static String OooOO0O(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String OooOO0o(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String OooOOO(StringBuilder builder, List<?> value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String OooOOO0(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String OooOOOO(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Adds a cell to a row with the given width, height and weight. */
    public static void OooOOo0(int width, int height, float weight, ViewGroup row, View cell) {
        row.addView(cell, new LinearLayout.LayoutParams(width, height, weight));
    }

    /** Shows an error's message, or the error itself when it has none, as a short toast. */
    public static void OooOOoo(Context context, String label, Throwable error, Context toastContext) {
        Objects.requireNonNull(context, label);
        String message = error.getMessage();
        Toast.makeText(toastContext, message != null && !message.isEmpty() ? message : error.toString(),
                Toast.LENGTH_SHORT).show();
    }

    /** Hands an error to the consumer that reports it. */
    @SuppressWarnings("unchecked")
    public static void OooOo0(Object consumer, Object error) {
        ((Consumer<Object>) consumer).accept(error);
    }

    /**
     * Opens the membership screen (MemberSubActivity, whose companion the callers pass) with the
     * given intent flags. The screen is named by class name so that these shared helpers do not
     * depend on it.
     */
    public static void OooOo00(Object memberScreen, Context context, int flags) {
        Intent intent = new Intent().setClassName(context,
                "com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity");
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
