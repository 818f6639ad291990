package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

@OooO0Oo.OooOOO0_2
public interface WheelMetadata {

    String getWheelId();

    Integer getSchemaVersion();

    String getEffectiveCategoryId();

    String getCategoryId();

    int getEffectiveSchemaVersion();

    String getCategoryName();

    String getCategoryNameKey();

    String getDescription();

    String getDescriptionKey();

    String getTitleKey();

    /**
     * Static forms of the two effective getters. Both delegate to WheelMetadataResolver, so the
     * defaulting rules live in one place.
     */
    final class DefaultImpls {
        @Deprecated
        public static String getEffectiveCategoryId(WheelMetadata _this) {
            return WheelMetadataResolver.getEffectiveCategoryId(_this);
        }

        @Deprecated
        public static int getEffectiveSchemaVersion(WheelMetadata _this) {
            return WheelMetadataResolver.getEffectiveSchemaVersion(_this);
        }
    }

    String getPrompt();

    String getThemeColor();
}
