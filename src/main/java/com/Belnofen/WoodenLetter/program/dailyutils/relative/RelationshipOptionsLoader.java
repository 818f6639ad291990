/*
 * Reads the relation_words string-array resource through the given Context and returns it as a new
 * modifiable ArrayList, keeping resource order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative;

import android.content.Context;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RelationshipOptionsLoader {

    static ArrayList<String> loadRelationNames(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.relation_words)));
    }
}
