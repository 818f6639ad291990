/*
 * Builds a fixed catalog of habit presets, icon packs and theme resource ids once, when the class
 * is initialized. The static block creates three main presets and picks the two shortcuts out of
 * that same list by key. It then assembles four icon packs and a list of extra templates, and
 * wraps a CacheFactory in a Kotlin lazy holder. Only getCatalog forces that holder, so the
 * registry is built on the first call rather than at class load. findHabitIcon searches the same
 * main preset list that the shortcuts were taken from.
 */
package com.Belnofen.WoodenLetter.daily;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Every member is static, so callers use the class without creating instances.
 */
public abstract class DailyHabitCatalog {
    public static final HomeTitle homeIcon;
    public static final HomeTitle sunIcon;
    /**
     * Four boxed Integers, 8 followed by three zeros that all share the one boxed zero from the
     * initializer.
     */
    public static final List defaultCounts;
    public static final List<PresetHabit> mainHabitIcons;
    public static final List shortcutIcons;
    public static final List<HabitIconPack> habitGroups;
    public static final List extraHabitTemplates;
    /**
     * The Kotlin Lazy that getCatalog casts to HabitIconRegistry; its value is created from the
     * CacheFactory given to it below.
     */
    public static final kotlin.Lazy catalogHolder;

    static {
        // A single boxed zero, reused for the last three entries of defaultCounts.
        Integer num = 0;
        homeIcon = new HomeTitle(R.drawable.ic_note_home);
        sunIcon = new HomeTitle(R.drawable.dd_ic_sun);
        new HomeTitle(R.drawable.dd_ic_stats);
        kotlin.collections.CollectionsKt.listOf(new HomeHelperItem[]{new HomeHelperItem(R.string.tool_tomato_clock, R.drawable.dd_ic_tomato), new HomeHelperItem(R.string.tool_x_sleep, R.drawable.dd_ic_music), new HomeHelperItem(R.string.tool_screen_time, R.drawable.dd_ic_phone), new HomeHelperItem(R.string.tool_memorial_day, R.drawable.dd_ic_calendar)});

        defaultCounts = kotlin.collections.CollectionsKt.listOf(new Integer[]{8, num, num, num});
        // Each preset pairs a key with a label string and a HabitIconRef naming a pack and an icon
        // key. "menu_book" and "water_drop" are keys in extraHabitTemplates, and "fitness" is a
        // key in the builtin pack.
        PresetHabit[] presetHabitArr = new PresetHabit[3];
        presetHabitArr[0] = new PresetHabit("read", R.string.dd_read, new HabitIconRef("builtin", "menu_book"));
        presetHabitArr[1] = new PresetHabit("water", R.string.dd_water, new HabitIconRef("builtin", "water_drop"));
        presetHabitArr[2] = new PresetHabit("fitness", R.string.dd_habit_icon_fitness_center, new HabitIconRef("builtin", "fitness"));
        mainHabitIcons = kotlin.collections.CollectionsKt.listOf(presetHabitArr);
        // The shortcuts must exist among the main habits; a missing one fails class initialization.
        PresetHabit readHabit = null;
        // Takes the first preset whose key equals "read", so if a key were duplicated only the
        // earliest entry would count. The shortcut holds that same instance, not a new preset.
        Iterator readIterator = mainHabitIcons.iterator();
        while (readIterator.hasNext()) {
            PresetHabit candidate = (PresetHabit) readIterator.next();
            if (candidate.key.equals("read")) {
                readHabit = candidate;
                break;
            }
        }
        if (readHabit == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        PresetHabit[] presetHabitArr2 = new PresetHabit[2];
        presetHabitArr2[0] = readHabit;
        PresetHabit fitnessHabit = null;
        // The same search repeated for "fitness", giving shortcutIcons the order read, then
        // fitness.
        Iterator fitnessIterator = mainHabitIcons.iterator();
        while (fitnessIterator.hasNext()) {
            PresetHabit candidate = (PresetHabit) fitnessIterator.next();
            if (candidate.key.equals("fitness")) {
                fitnessHabit = candidate;
                break;
            }
        }
        if (fitnessHabit == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        presetHabitArr2[1] = fitnessHabit;
        shortcutIcons = kotlin.collections.CollectionsKt.listOf(presetHabitArr2);
        // The array size must match the 21 assignments below, since an unfilled slot would stay
        // null inside the list. Every builtin entry passes 56 as its last argument.
        HabitIcon[] habitIconArr = new HabitIcon[21];
        habitIconArr[0] = new HabitIcon("cook", R.drawable.dd_habit_builtin_cook, R.string.dd_squirrel_cook, 56);
        habitIconArr[1] = new HabitIcon("eat", R.drawable.dd_habit_builtin_eat, R.string.dd_squirrel_eat, 56);
        habitIconArr[2] = new HabitIcon("drink", R.drawable.dd_habit_builtin_drink, R.string.dd_habit_icon_local_drink, 56);
        habitIconArr[3] = new HabitIcon("walk", R.drawable.dd_habit_builtin_walk, R.string.dd_habit_icon_directions_walk, 56);
        habitIconArr[4] = new HabitIcon("run", R.drawable.dd_habit_builtin_run, R.string.dd_habit_icon_directions_run, 56);
        habitIconArr[5] = new HabitIcon("study", R.drawable.dd_habit_builtin_study, R.string.dd_habit_icon_auto_stories, 56);
        habitIconArr[6] = new HabitIcon("wake_up", R.drawable.dd_habit_builtin_wake_up, R.string.dd_habit_icon_wb_sunny, 56);
        habitIconArr[7] = new HabitIcon("sleep", R.drawable.dd_habit_builtin_sleep, R.string.dd_habit_icon_bed, 56);
        habitIconArr[8] = new HabitIcon("clean", R.drawable.dd_habit_builtin_clean, R.string.dd_squirrel_clean, 56);
        habitIconArr[9] = new HabitIcon("shower", R.drawable.dd_habit_builtin_shower, R.string.dd_squirrel_shower, 56);
        habitIconArr[10] = new HabitIcon("nightlight", R.drawable.dd_habit_builtin_nightlight, R.string.dd_habit_icon_nightlight, 56);
        habitIconArr[11] = new HabitIcon("note", R.drawable.dd_habit_builtin_note, R.string.dd_habit_icon_edit_note, 56);
        habitIconArr[12] = new HabitIcon("shop", R.drawable.dd_habit_builtin_shop, R.string.dd_bit64_shop, 56);
        habitIconArr[13] = new HabitIcon("cafe", R.drawable.dd_habit_builtin_cafe, R.string.dd_habit_icon_local_cafe, 56);
        habitIconArr[14] = new HabitIcon("fitness", R.drawable.dd_habit_builtin_fitness, R.string.dd_habit_icon_fitness_center, 56);
        habitIconArr[15] = new HabitIcon("work", R.drawable.dd_habit_builtin_work, R.string.dd_bit64_work, 56);
        habitIconArr[16] = new HabitIcon("rest", R.drawable.dd_habit_builtin_rest, R.string.dd_bit64_rest, 56);
        habitIconArr[17] = new HabitIcon("self_improvement", R.drawable.dd_habit_builtin_self_improvement, R.string.dd_habit_icon_self_improvement, 56);
        habitIconArr[18] = new HabitIcon("spa", R.drawable.dd_habit_builtin_spa, R.string.dd_habit_icon_spa, 56);
        habitIconArr[19] = new HabitIcon("game", R.drawable.dd_habit_builtin_game, R.string.dd_blackball_game, 56);
        habitIconArr[20] = new HabitIcon("brushing_teeth", R.drawable.dd_habit_builtin_brushing_teeth, R.string.dd_brushing_teeth, 56);
        List builtinHabits = kotlin.collections.CollectionsKt.listOf(habitIconArr);
        // Squirrel entries reuse keys from the builtin pack with their own drawables and pass 32
        // as the last argument instead of 56.
        List squirrelHabits = kotlin.collections.CollectionsKt.listOf(new HabitIcon[]{new HabitIcon("fitness", R.drawable.dd_squirrel_workout, R.string.dd_squirrel_workout, 32), new HabitIcon("cook", R.drawable.dd_squirrel_cook, R.string.dd_squirrel_cook, 32), new HabitIcon("eat", R.drawable.dd_squirrel_eat, R.string.dd_squirrel_eat, 32), new HabitIcon("drink", R.drawable.dd_squirrel_drink_water, R.string.dd_squirrel_drink_water, 32), new HabitIcon("study", R.drawable.dd_squirrel_study, R.string.dd_squirrel_study, 32), new HabitIcon("walk", R.drawable.dd_squirrel_walk, R.string.dd_squirrel_walk, 32), new HabitIcon("clean", R.drawable.dd_squirrel_clean, R.string.dd_squirrel_clean, 32), new HabitIcon("shower", R.drawable.dd_squirrel_shower, R.string.dd_squirrel_shower, 32), new HabitIcon("wake_up", R.drawable.dd_squirrel_wake_up, R.string.dd_squirrel_wake_up, 32), new HabitIcon("run", R.drawable.dd_squirrel_run, R.string.dd_squirrel_run, 32)});
        // Bit64 and blackball entries use the other constructor, which takes the pack name and two
        // flags, here always true and false.
        List bit64Habits = kotlin.collections.CollectionsKt.listOf(new HabitIcon[]{new HabitIcon("fitness", R.drawable.dd_bit64_fitness, R.string.dd_bit64_fitness, "bit64", true, false), new HabitIcon("cook", R.drawable.dd_bit64_cook, R.string.dd_bit64_cook, "bit64", true, false), new HabitIcon("eat", R.drawable.dd_bit64_eat, R.string.dd_bit64_eat, "bit64", true, false), new HabitIcon("drink", R.drawable.dd_bit64_water, R.string.dd_bit64_water, "bit64", true, false), new HabitIcon("study", R.drawable.dd_bit64_study, R.string.dd_bit64_study, "bit64", true, false), new HabitIcon("walk", R.drawable.dd_bit64_walk, R.string.dd_bit64_walk, "bit64", true, false), new HabitIcon("sleep", R.drawable.dd_bit64_sleep, R.string.dd_bit64_sleep, "bit64", true, false), new HabitIcon("shop", R.drawable.dd_bit64_shop, R.string.dd_bit64_shop, "bit64", true, false), new HabitIcon("work", R.drawable.dd_bit64_work, R.string.dd_bit64_work, "bit64", true, false), new HabitIcon("rest", R.drawable.dd_bit64_rest, R.string.dd_bit64_rest, "bit64", true, false)});
        List blackballHabits = kotlin.collections.CollectionsKt.listOf(new HabitIcon[]{new HabitIcon("shower", R.drawable.dd_blackcat1_bath, R.string.dd_blackball_shower, "blackball", true, false), new HabitIcon("clean", R.drawable.dd_blackcat1_clean, R.string.dd_blackball_clean, "blackball", true, false), new HabitIcon("eat", R.drawable.dd_blackcat1_eat, R.string.dd_blackball_eat, "blackball", true, false), new HabitIcon("fitness", R.drawable.dd_blackcat1_fit, R.string.dd_blackball_fitness, "blackball", true, false), new HabitIcon("game", R.drawable.dd_blackcat1_game, R.string.dd_blackball_game, "blackball", true, false), new HabitIcon("self_improvement", R.drawable.dd_blackcat1_meditate, R.string.dd_blackball_meditate, "blackball", true, false), new HabitIcon("shop", R.drawable.dd_blackcat1_shop, R.string.dd_blackball_shop, "blackball", true, false), new HabitIcon("sleep", R.drawable.dd_blackcat1_sleep, R.string.dd_blackball_sleep, "blackball", true, false), new HabitIcon("study", R.drawable.dd_blackcat1_study, R.string.dd_blackball_study, "blackball", true, false), new HabitIcon("walk", R.drawable.dd_blackcat1_walk, R.string.dd_blackball_walk, "blackball", true, false)});

        // Pack order is builtin, squirrel, bit64, blackball. Keys such as "fitness" occur in
        // several packs with different drawables, so a key is only unambiguous together with its
        // pack name, as HabitIconRef stores it.
        habitGroups = kotlin.collections.CollectionsKt.listOf(new HabitIconPack[]{new HabitIconPack("builtin", builtinHabits), new HabitIconPack("squirrel", squirrelHabits), new HabitIconPack("bit64", bit64Habits), new HabitIconPack("blackball", blackballHabits)});

        // Seven builtin-style icons kept outside habitGroups. This includes "menu_book" and
        // "water_drop", which the read and water presets refer to.
        extraHabitTemplates = kotlin.collections.CollectionsKt.listOf(new HabitIcon[]{
                new HabitIcon("menu_book", R.drawable.dd_habit_builtin_menu_book, R.string.dd_habit_icon_menu_book, 56),
                new HabitIcon("water_drop", R.drawable.dd_habit_builtin_water_drop, R.string.dd_habit_icon_water_drop, 56),
                new HabitIcon("alarm", R.drawable.dd_habit_builtin_alarm, R.string.dd_habit_icon_alarm, 56),
                new HabitIcon("calendar_today", R.drawable.dd_habit_builtin_calendar_today, R.string.dd_habit_icon_calendar_today, 56),
                new HabitIcon("timer", R.drawable.dd_habit_builtin_timer, R.string.dd_habit_icon_timer, 56),
                new HabitIcon("check_circle", R.drawable.dd_habit_builtin_check_circle, R.string.dd_habit_icon_check_circle, 56),
                new HabitIcon("task_alt", R.drawable.dd_habit_builtin_task_alt, R.string.dd_habit_icon_task_alt, 56)});

        CacheFactory cacheFactory = new CacheFactory(8);
        // Kotlin's lazy(initializer) is synchronized by default, so the factory runs at most once
        // even with concurrent first calls. It runs only when getValue is first called.
        catalogHolder = kotlin.LazyKt.lazy(cacheFactory);

    }

    /**
     * These are resource ids, not color values; they must be resolved through the app's resources
     * before drawing.
     */
    public static final int pageColor = R.color.dd_page;

    public static final int sectionColor = R.color.dd_section;

    public static final int surfaceColor = R.color.dd_surface;
    public static final int textColor = R.color.dd_text;

    public static final int secondaryColor = R.color.dd_secondary;

    /**
     * Holds the same resource id as secondaryColor.
     */
    public static final int secondaryColorAlt = R.color.dd_secondary;

    public static final int borderColor = R.color.dd_border;

    public static final int transparentColor = R.color.dd_transparent;
    /**
     * Theme attribute ids that are only meaningful when resolved against a theme. This one comes
     * from the app's R, while the next two come from android.R.
     */
    public static final int colorPrimaryAttr = R.attr.colorPrimary;

    public static final int colorControlHighlightAttr = android.R.attr.colorControlHighlight;

    public static final int disabledAlphaAttr = android.R.attr.disabledAlpha;


    /**
     * The first call builds the registry through the lazy holder; later calls return that same
     * object.
     */
    public static HabitIconRegistry getCatalog() {
        return (HabitIconRegistry) catalogHolder.getValue();
    }

    /**
     * Searches only the three main presets and not the icon packs, returning null when nothing
     * matches. For example, "water" yields the water preset, while "cook" yields null even though
     * every pack has a cook icon. A null key also yields null, because the comparison is made as
     * preset key equals argument.
     */
    public static PresetHabit findHabitIcon(String key) {

        Iterator iterator = mainHabitIcons.iterator();
        while (iterator.hasNext()) {
            PresetHabit presetHabit = (PresetHabit) iterator.next();
            if (presetHabit.key.equals(key)) {
                return presetHabit;
            }
        }
        return null;
    }

}
