/*
 * Declares no methods, so it serves only to tag the types that implement it.
 */
package app.ui;

public interface SearchMarker {}
