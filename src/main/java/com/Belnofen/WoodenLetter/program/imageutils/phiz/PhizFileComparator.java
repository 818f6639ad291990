/*
 * Sorts files by the number in their names once ".jpg" is removed, so 2.jpg comes before 10.jpg.
 * Null or missing files come first, and names that do not parse compare as equal.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import java.io.File;
import java.util.Comparator;

class PhizFileComparator implements Comparator<File> {
    @Override
    public int compare(File file, File other) {
        boolean left = file == null || !file.exists();
        boolean right = other == null || !other.exists();
        if (left && right) return 0;
        if (left) return -1;
        if (right) return 1;
        try {
            Integer a = Integer.parseInt(file.getName().replace(".jpg", ""));
            Integer b = Integer.parseInt(other.getName().replace(".jpg", ""));
            return a.compareTo(b);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
