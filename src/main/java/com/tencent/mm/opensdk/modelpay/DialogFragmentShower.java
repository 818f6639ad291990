package com.tencent.mm.opensdk.modelpay;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class DialogFragmentShower {
    private DialogFragmentShower() {
    }

    /** Shows a dialog fragment with the fragment manager of the given host. */
    public static void show(Object dialog, Object host, String tag) {
        FragmentManager manager = host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager() : (FragmentManager) host;
        ((DialogFragment) dialog).show(manager, tag);
    }
}
