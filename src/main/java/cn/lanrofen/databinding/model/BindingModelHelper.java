package cn.lanrofen.databinding.model;

import androidx.appcompat.app.AlertDialog;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class BindingModelHelper {
    private BindingModelHelper() {
    }

    public static int checkFlag() {
        return 0;
    }

    public static int guardValue() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static AlertDialog.Builder setMessage(Object builder, int message) {
        return ((AlertDialog.Builder) builder).setMessage(message);
    }
}
