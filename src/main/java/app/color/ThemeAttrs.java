/*
 * Holds two constant int arrays: attrsSingle with one id and attrsMulti with thirteen.
 */
package app.color;

public abstract class ThemeAttrs {
    public static final int[] attrsSingle = {2130969414};
    public static final int[] attrsMulti = {2130968639, 2130968640, 2130968734, 2130969080, 2130969427, 2130969566,
            2130969567, 2130969927, 2130969928, 2130969929, 2130969930, 2130969932, 2130970487};
}
