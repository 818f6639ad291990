package app.install;

import android.util.Patterns;

/** Checks of entered text: a mainland phone number (RegisterActivity's rule) and a mail address. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("(?:(?:\\+|00)86)?1[3-9]\\d{9}");
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
