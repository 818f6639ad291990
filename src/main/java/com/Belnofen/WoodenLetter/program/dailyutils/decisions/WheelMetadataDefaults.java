/*
 * Holds fallback metadata values: schema version 2 as current, and "uncategorized" as the category
 * id for wheels without one.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

public final class WheelMetadataDefaults {

    public static final WheelMetadataDefaults INSTANCE = new WheelMetadataDefaults();

    public static final int CURRENT_SCHEMA_VERSION = 2;
    public static final String UNCATEGORIZED = "uncategorized";

    private WheelMetadataDefaults() {
    }
}
