/*
 * Holds one ExifAttr together with an array of option names and an int array, exposed through
 * plain getters and setters. The arrays are stored as they are passed, not copied.
 */
package com.Belnofen.WoodenLetter.program.imageutils.exif;

import OooO0Oo.OooOOO0_2;

@OooOOO0_2
public final class ExifAttrOptions {

    private ExifAttr exifAttr;
    private String[] optionNameList;
    private int[] values;

    public final ExifAttr getExifAttr() {
        return exifAttr;
    }

    public final String[] getOptionNameList() {
        return optionNameList;
    }

    public final int[] getValues() {
        return values;
    }

    public final void setExifAttr(ExifAttr exifAttr) {
        this.exifAttr = exifAttr;
    }

    public final void setOptionNameList(String[] optionNameList) {
        this.optionNameList = optionNameList;
    }

    public final void setValues(int[] values) {
        this.values = values;
    }
}
