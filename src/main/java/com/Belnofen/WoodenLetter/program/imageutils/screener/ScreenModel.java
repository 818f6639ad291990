/*
 * Describes one screen model by name, id, type number and its own image parameters.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

public final class ScreenModel {
    public String name;
    public String modelId = null;
    public int type = 0;
    public final ImageParams params = new ImageParams();

    public ScreenModel() {
    }
}
