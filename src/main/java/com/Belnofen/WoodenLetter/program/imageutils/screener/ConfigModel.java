/*
 * Holds the screener settings: a background colour int, a blur flag and a model id. These start as
 * 0, false and null until set.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

@OooO0Oo.OooOOO0_2
public final class ConfigModel {
    /**
     * Receives the int colour chosen in the colour picker, through BackgroundChangeListener.
     */
    private int background;
    private boolean isBlur;
    private String modelId;

    public ConfigModel() {
    }

    public final int getBackground() {
        return this.background;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final boolean isBlur() {
        return this.isBlur;
    }

    public final void setBackground(int background) {
        this.background = background;
    }

    public final void setBlur(boolean isBlur) {
        this.isBlur = isBlur;
    }

    public final void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
