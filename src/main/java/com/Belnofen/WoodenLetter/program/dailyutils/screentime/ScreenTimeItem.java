/*
 * Immutable screen-time entry holding a title, a summary, a position, a count, a level and an
 * enabled flag.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime;

public final class ScreenTimeItem {
    public final String title;
    public final String summary;
    public final int position;
    public final int count;
    public final boolean enabled;
    public final int level;

    /**
     * The constructor takes position, count and level first, then title and summary, then enabled.
     */
    public ScreenTimeItem(int i, int i2, int i3, String str, String str2, boolean z) {
        this.title = str;
        this.summary = str2;
        this.position = i;
        this.count = i2;
        this.level = i3;
        this.enabled = z;
    }
}
