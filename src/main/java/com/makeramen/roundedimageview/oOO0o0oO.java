package com.makeramen.roundedimageview;

import com.Belnofen.WoodenLetter.BaseActivity;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oOO0o0oO {
    private oOO0o0oO() {
    }

    public static BaseActivity oO000o0(Object activity) {
        return (BaseActivity) activity;
    }
}
