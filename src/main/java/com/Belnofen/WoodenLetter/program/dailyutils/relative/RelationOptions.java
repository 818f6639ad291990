/*
 * Loads a string-array resource into a new, growable ArrayList so that callers such as the
 * relation keypad can insert extra entries. The list from Arrays.asList alone has a fixed size.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public class RelationOptions {

    static ArrayList<String> loadOptions(Context context) {
        String[] array = context.getResources().getStringArray(2130903073);
        return new ArrayList<>(Arrays.asList(array));
    }
}
