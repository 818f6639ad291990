/*
 * Holds one entry as five plain text fields: title, spell, content, derivation and samples. They
 * are set and read through ordinary accessors. @Keep stops code shrinking from renaming them, so
 * the names stay usable by anything that maps data by field name.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import androidx.annotation.Keep;

@Keep
public class IdiomDetailsBean {

    /**
     * Every field starts as null and changes only through its setter or through reflection.
     */
    private String content;
    private String derivation;
    private String samples;
    private String spell;
    private String title;


    public String getContent() {
        return content;
    }

    public String getDerivation() {
        return derivation;
    }

    public String getSamples() {
        return samples;
    }

    public String getSpell() {
        return spell;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDerivation(String derivation) {
        this.derivation = derivation;
    }

    public void setSamples(String samples) {
        this.samples = samples;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
