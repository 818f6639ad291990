/*
 * Mutable holder of three int values, written and read directly.
 */
package app.tool;

public final class ThemeSizes {
    public int first;

    public int second;

    public int third;
}
