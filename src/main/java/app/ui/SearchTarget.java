/*
 * Empty interface; the search bar's listener is held under this type.
 */
package app.ui;

public interface SearchTarget {}
