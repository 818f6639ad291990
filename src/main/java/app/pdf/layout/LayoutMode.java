/*
 * Page layout modes; parseMode maps the wire values 0 to 2 onto the first three and the long-edge
 * flag onto LONG.
 */
package app.pdf.layout;

public enum LayoutMode {
    SIDES, GRID, CUSTOM, LONG,
}
