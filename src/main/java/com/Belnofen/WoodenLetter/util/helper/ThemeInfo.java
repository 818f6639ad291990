/*
 * Plain data for one theme entry; unset fields stay false, 0 or null.
 */
package com.Belnofen.WoodenLetter.util.helper;

public final class ThemeInfo {
    public boolean nightTheme;
    public int primaryColor;
    public int accentColor;
    public String key;
    public String title;
    public String subtitle;
}
