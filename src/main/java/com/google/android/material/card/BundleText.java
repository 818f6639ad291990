package com.google.android.material.card;

import android.os.Bundle;

/** Helper of obfuscated code: puts a value into a bundle as text. */
public final class BundleText {
    private BundleText() {
    }

    public static void put(Bundle bundle, String key, Object value) {
        bundle.putString(key, String.valueOf(value));
    }
}
