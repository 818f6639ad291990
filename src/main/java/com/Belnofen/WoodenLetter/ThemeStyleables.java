package com.Belnofen.WoodenLetter;

/**
 * Groups of attribute ids used to read styled view attributes.
 */
public abstract class ThemeStyleables {
    /**
     * Code that reads attributes indexes these arrays by position, so reordering or inserting an
     * id shifts every later index. Each array is in ascending order, which obtainStyledAttributes
     * expects; keep it sorted when editing. The ids must match the app's attribute resources.
     */
    public static final int[] styleableIds1 = new int[]{2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113};
    public static final int[] styleableIds2 = new int[]{2130969395, 2130970193, 2130970359};
    public static final int[] styleableIds3 = new int[]{2130968850, 2130968851, 2130968852, 2130968853};
    public static final int[] styleableIds4 = new int[]{2130968735, 2130968885, 2130970371};
    public static final int[] styleableIds5 = new int[]{2130969062, 2130969063};
    public static final int[] styleableIds6 = new int[]{2130969363};
    public static final int[] styleableIds7 = new int[]{2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
    public static final int[] styleableIds8 = new int[]{2130970161, 2130970162, 2130970169};
    public static final int[] styleableIds9 = new int[]{2130970160, 2130970165, 2130970168};
    public static final int[] styleableIds10 = new int[]{2130970163, 2130970164, 2130970166, 2130970167};
    public static final int[] styleableIds11 = new int[]{2130968644, 2130968645, 2130968871, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969682};
    public static final int[] styleableIds12 = new int[]{2130969258, 2130969259, 2130969260};
    public static final int[] styleableIds13 = new int[]{2130969485, 2130969486, 2130969572};
    public static final int[] styleableIds14 = new int[]{2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130969387, 2130969569, 2130969570, 2130969571};
    public static final int[] styleableIds15 = new int[]{2130969603};
    public static final int[] styleableIds16 = new int[]{2130968733, 2130970038, 2130970039, 2130970040, 2130970120};
    public static final int[] styleableIds17 = new int[]{2130968731, 2130969158, 2130969988, 2130970135, 2130970239, 2130970318, 2130970356};
    /** LoadingTextView: whether the trailing dots animate. */
    public static final int[] LOADING_TEXT_VIEW = R.styleable.LoadingTextView;
    /** LevelView: ball colour, ball radius, outer ring colour, radius, width, level colour, ring width, colour, radius. */
    public static final int[] LEVEL_VIEW = R.styleable.LevelView;
    /** LatticeView: grid size, stroke width, line colour. */
    public static final int[] LatticeView = R.styleable.LatticeView;
    /** DailyStatisticsGrid: horizontal spacing, column limit, vertical spacing. */
    public static final int[] DailyStatisticsGrid = R.styleable.DailyStatisticsGrid;
    /** DailyTimelineMarker: horizontal, line width, default anchor y, radius. */
    public static final int[] DailyTimelineMarker = R.styleable.DailyTimelineMarker;
    /** DotDrawable: dot colour, corner radius, dot opacity, dot radius, dot spacing, colour, convex outline. */
    public static final int[] DOT_DRAWABLE = R.styleable.DotDrawable;
    /** MarqueeTextView: bold, first delay, scroll mode, speed, spacing. */
    public static final int[] MARQUEE_TEXT_VIEW = R.styleable.MarqueeTextView;
    /** ExpandableTextView: collapse ratio, animation duration, collapse indicator, toggle id, expand indicator, click to expand, indicator type, text id, max collapsed lines. */
    public static final int[] EXPANDABLE_TEXT_VIEW = R.styleable.ExpandableTextView;
    /** PerfectButton: background colour, elevation, corner radius, icon, text, text colour, icon tint. */
    public static final int[] PERFECT_BUTTON = R.styleable.PerfectButton;
    /** FlipLayout: background, text colour, text size. */
    public static final int[] FLIP_LAYOUT = R.styleable.FlipLayout;
    public static final int[] styleableIds18 = new int[]{2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001};
}
