/*
 * Maps launcher icon numbers to activity alias names and reads the number last stored under "icon"
 * in the "data" preferences.
 */
package com.Belnofen.WoodenLetter.util.helper;

import app.log.AppUtils;

import android.content.Context;

import android.util.SparseArray;

public abstract class LauncherIconHelper {
    public static final SparseArray<String> aliasMap;

    static {
        // Numbers 3 and 4 have no entry, so SparseArray.get returns null for them, as for any
        // other missing number.
        SparseArray<String> map = new SparseArray<>();
        map.put(8, ".LetterActivity");
        map.put(7, ".LauncherIconOLDV7");
        map.put(6, ".LauncherIconV6");
        map.put(5, ".LauncherIconV5");
        map.put(2, ".LauncherIconV2");
        map.put(1, ".LauncherIconV1");
        aliasMap = map;
    }

    public static int getCurrentIcon() {
        // Returns -1 when nothing is stored, and -1 has no alias in aliasMap.
        return AppUtils.getContext().getSharedPreferences("data",
                Context.MODE_PRIVATE).getInt("icon", -1);
    }
}
