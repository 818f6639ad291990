/*
 * Maps the OCR language index kept in preferences to a language code from a fixed list. A lazy
 * singleton holds the list.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import app.theme.PreferenceStore;

import java.util.ArrayList;

public class OCRLanguageSettings {
    private static OCRLanguageSettings instance;
    private final String languageKey = "ocr_language";
    private final ArrayList<String> languages = new ArrayList<>();

    public static OCRLanguageSettings getInstance() {
        if (instance == null)
            instance = new OCRLanguageSettings();
        return instance;
    }

    /**
     * List order matters: the stored preference is an index into this list.
     */
    private OCRLanguageSettings() {
        languages.add("auto_detect");
        languages.add("CHN_ENG");
        languages.add("ENG");
        languages.add("POR");
        languages.add("FRE");
        languages.add("GER");
        languages.add("ITA");
        languages.add("SPA");
        languages.add("RUS");
        languages.add("JAP");
        languages.add("KOR");
    }

    public String getLanguageName() {
        int index = getLanguageIndex();
        // A stored index outside 0 to 10 makes get throw.
        return languages.get(index);
    }

    public int getLanguageIndex() {
        // Default index 1 selects "CHN_ENG".
        return PreferenceStore.getInstance().getInt(languageKey, 1);
    }

    public void setLanguageIndex(int index) {
        PreferenceStore.getInstance().putInt3(languageKey, index);
    }
}
