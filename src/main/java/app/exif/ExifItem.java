/*
 * Holds an EXIF attribute with a name and an index, and reports that index as its size through
 * SizeProvider.
 */
package app.exif;

import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttr;

import app.source.SizeProvider;

public final class ExifItem implements SizeProvider {
    public int index;
    public ExifAttr attr;
    public String name;

    @Override
    public final int getSize() {
        return index;
    }
}
