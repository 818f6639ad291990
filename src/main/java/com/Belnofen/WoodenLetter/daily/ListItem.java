/*
 * Base class for list rows that tags each row with a fixed type string.
 */
package com.Belnofen.WoodenLetter.daily;

public abstract class ListItem {
    public final String type;

    public ListItem(String type) {
        this.type = type;
    }
}
