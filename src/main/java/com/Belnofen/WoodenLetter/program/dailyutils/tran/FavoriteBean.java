package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import androidx.annotation.Keep;

/** One saved translation: the original text and its translation (stored as JSON). */
@Keep
public class FavoriteBean {
    private String original;
    private String translation;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
