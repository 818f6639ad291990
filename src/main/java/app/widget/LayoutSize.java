/*
 * Two size modes; values carry nothing beyond their name and ordinal.
 */
package app.widget;

public enum LayoutSize {
    MATCH_PARENT,
    WRAP_CONTENT;
}
