/*
 * Sorts image files by the integer left in their names once every ".jpg" is removed. Null or
 * non-existent files sort first, and two such files compare equal. If either name is not an
 * integer, the comparator falls back to putting numeric names first and then comparing the full
 * names as plain strings.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator<File> {
    FileNameComparator() {
    }

    @Override
    public int compare(File file1, File file2) {
        boolean file1Missing;
        if (file1 == null || !file1.exists()) {
            file1Missing = true;
        } else {
            file1Missing = false;
        }
        boolean file2Missing;
        if (file2 == null || !file2.exists()) {
            file2Missing = true;
        } else {
            file2Missing = false;
        }
        if (file1Missing && file2Missing) {
            return 0;
        }
        if (file1Missing) {
            return -1;
        }
        if (file2Missing) {
            return 1;
        }
        // A name that does not parse as an integer sorts after numeric names, then by name.
        try {
            // Example: "2.jpg" against "10.jpg" compares 2 with 10 and returns a negative value,
            // while a plain string comparison would put "10.jpg" first.
            return Integer.valueOf(Integer.parseInt(file1.getName().replace(".jpg", ""))).compareTo(Integer.valueOf(Integer.parseInt(file2.getName().replace(".jpg", ""))));
        } catch (NumberFormatException e) {
            boolean numeric1 = isNumericName(file1);
            boolean numeric2 = isNumericName(file2);
            if (numeric1 != numeric2) {
                return numeric1 ? -1 : 1;
            }
            return file1.getName().compareTo(file2.getName());
        }
    }

    /**
     * Strips ".jpg" the same way as compare, so both methods agree on which names count as
     * numeric.
     */
    private static boolean isNumericName(File file) {
        try {
            Integer.parseInt(file.getName().replace(".jpg", ""));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
