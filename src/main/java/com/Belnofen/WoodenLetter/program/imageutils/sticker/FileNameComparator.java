/*
 * Orders files by the integer left after removing ".jpg" from the name, so "9.jpg" sorts before
 * "10.jpg". Null or missing files sort first, and names that are not integers count as 0.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator<File> {

    private boolean isValidFile(File file) {
        return file != null && file.exists();
    }

    private Integer parseIndex(File file) {
        try {
            return Integer.parseInt(file.getName().replace(".jpg", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int compare(File o1, File o2) {
        if (!isValidFile(o1) && !isValidFile(o2)) return 0;
        if (!isValidFile(o1)) return -1;
        if (!isValidFile(o2)) return 1;
        return parseIndex(o1).compareTo(parseIndex(o2));
    }
}
