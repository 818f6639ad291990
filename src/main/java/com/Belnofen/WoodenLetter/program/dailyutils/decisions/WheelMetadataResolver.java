/*
 * Static helpers that give a WheelMetadata's category id and schema version, putting defaults in
 * place of missing values.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import app.text.StringUtils;

public abstract class WheelMetadataResolver {

    public static String resolveEffectiveCategoryId(WheelMetadata $this) {
        String categoryId;
        String rawCategoryId = $this.getCategoryId();
        // A null or blank id such as "  " falls back to UNCATEGORIZED; the null check runs before
        // the blank check.
        if (rawCategoryId != null
                && !StringUtils.isBlank(rawCategoryId)) {
            categoryId = rawCategoryId;
        } else {
            categoryId = null;
        }

        return categoryId != null
                ? categoryId : WheelMetadataDefaults.UNCATEGORIZED;
    }

    public static int resolveEffectiveSchemaVersion(WheelMetadata $this) {
        Integer schemaVersion = $this.getSchemaVersion();
        // A missing version counts as 1, not as CURRENT_SCHEMA_VERSION 2.
        return schemaVersion != null
                ? schemaVersion : 1;
    }

    /**
     * Gives the same result as resolveEffectiveCategoryId, to which it delegates.
     */
    public static String getEffectiveCategoryId(WheelMetadata $this) {
        return resolveEffectiveCategoryId($this);
    }

    public static int getEffectiveSchemaVersion(WheelMetadata $this) {
        return resolveEffectiveSchemaVersion($this);
    }
}
