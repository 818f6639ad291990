package com.quaneren;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000o0O00OoO {
    private _0000O000000o0O00OoO() {
    }

    public static int _0000O000000ooOO0oO() {
        return 0;
    }

    /** Shows a dialog fragment with the fragment manager of the given host. */
    public static void _0000O000000ooOOO000(Object dialog, Object host, String tag) {
        FragmentManager manager = host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager() : (FragmentManager) host;
        ((DialogFragment) dialog).show(manager, tag);
    }
}
