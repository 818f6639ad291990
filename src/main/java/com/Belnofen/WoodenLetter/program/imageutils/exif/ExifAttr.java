/*
 * Plain holder for one EXIF attribute's name, tag and value strings.
 */
package com.Belnofen.WoodenLetter.program.imageutils.exif;

import OooO0Oo.OooOOO0_2;

@OooOOO0_2
public class ExifAttr {
    public String name;
    public String tag;
    public String value;
}
