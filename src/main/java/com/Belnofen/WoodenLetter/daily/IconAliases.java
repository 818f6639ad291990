package com.Belnofen.WoodenLetter.daily;

import java.util.Iterator;
import java.util.LinkedHashMap;

import com.Belnofen.WoodenLetter.daily.DayBox;
import kotlin.collections.Oooo000_2;
import kotlin.collections.Oooo0_2;
import kotlin.collections.oo0o0Oo_2;
import textutils.Regex;

/**
 * Holds only static state. The map is built once, when the class is initialised.
 */
public abstract class IconAliases {
    // Maps legacy icon ids to the ids that replace them.
    public static final LinkedHashMap iconAliases;

    static {
        Iterable pairs = Oooo000_2.Oooo0oo(new DayBox[]{new DayBox("builtin:wb_sunny", "builtin:wake_up"), new DayBox("builtin:bed", "builtin:sleep"), new DayBox("builtin:auto_stories", "builtin:study"), new DayBox("builtin:edit_note", "builtin:note"), new DayBox("builtin:local_drink", "builtin:drink"), new DayBox("builtin:local_cafe", "builtin:cafe"), new DayBox("builtin:restaurant", "builtin:eat"), new DayBox("builtin:directions_walk", "builtin:walk"), new DayBox("builtin:directions_run", "builtin:run"), new DayBox("builtin:fitness_center", "builtin:fitness"), new DayBox("squirrel:workout", "squirrel:fitness"), new DayBox("squirrel:drink_water", "squirrel:drink"), new DayBox("bit64:water", "bit64:drink")});
        int capacity = oo0o0Oo_2.Oooo00o(Oooo0_2.OoooO(pairs, 10));
        if (capacity < 16) capacity = 16;
        // A LinkedHashMap keeps the entries in the listed order when iterated.
        LinkedHashMap result = new LinkedHashMap(capacity);

        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            DayBox pair = (DayBox) it.next();

            String keyStr = (String) pair.component1();
            String valueStr = (String) pair.component2();

            Regex regex = HabitIconRef.ID_PATTERN;
            // A key or value that fails to parse throws during static initialisation. Java
            // surfaces that as ExceptionInInitializerError and later uses of the class as
            // NoClassDefFoundError, so every listed id must be well formed.
            HabitIconRef key = DailyNoteHelpersKt.parseIconId(keyStr);
            if (key == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            HabitIconRef value = DailyNoteHelpersKt.parseIconId(valueStr);
            if (value == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            DayBox habitPair = new DayBox(key, value);
            // A repeated key would replace the earlier value but keep its first position in
            // iteration order.
            result.put(habitPair.getFirst(), habitPair.getSecond());
        }
        iconAliases = result;
    }
}
