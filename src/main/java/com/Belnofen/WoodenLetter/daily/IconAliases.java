/*
 * Builds, once when the class loads, an insertion-ordered map from a fixed list of string pairs,
 * parsing each side into a HabitIconRef. Because keys are HabitIconRef objects, a lookup must use
 * a parsed ref, not the raw id string.
 */
package com.Belnofen.WoodenLetter.daily;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class IconAliases {
    // Maps legacy icon ids to the ids that replace them.
    public static final LinkedHashMap iconAliases;

    static {
        Iterable pairs = CollectionsKt.listOf(new Pair[]{new Pair("builtin:wb_sunny", "builtin:wake_up"), new Pair("builtin:bed", "builtin:sleep"), new Pair("builtin:auto_stories", "builtin:study"), new Pair("builtin:edit_note", "builtin:note"), new Pair("builtin:local_drink", "builtin:drink"), new Pair("builtin:local_cafe", "builtin:cafe"), new Pair("builtin:restaurant", "builtin:eat"), new Pair("builtin:directions_walk", "builtin:walk"), new Pair("builtin:directions_run", "builtin:run"), new Pair("builtin:fitness_center", "builtin:fitness"), new Pair("squirrel:workout", "squirrel:fitness"), new Pair("squirrel:drink_water", "squirrel:drink"), new Pair("bit64:water", "bit64:drink")});
        // The map is sized so the entries fit under the default 0.75 load factor without
        // rehashing. For 13 pairs, 13 / 0.75 + 1 = 18.33, which truncates to 18; 16 is the floor.
        int capacity = (int) (((java.util.Collection) pairs).size() / 0.75f + 1.0f);
        if (capacity < 16) capacity = 16;
        LinkedHashMap result = new LinkedHashMap(capacity);

        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();

            String keyStr = (String) pair.component1();
            String valueStr = (String) pair.component2();

            Regex regex = HabitIconRef.Companion.getID_PATTERN();
            HabitIconRef key = DailyNoteHelpersKt.parseIconId(keyStr);
            // A string that parseIconId cannot parse throws here, inside the static initializer,
            // so the class fails to initialize.
            if (key == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            HabitIconRef value = DailyNoteHelpersKt.parseIconId(valueStr);
            if (value == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            Pair habitPair = new Pair(key, value);
            // A repeated key would replace the earlier value but keep the entry's original
            // position.
            result.put(habitPair.getFirst(), habitPair.getSecond());
        }
        iconAliases = result;
    }
}
