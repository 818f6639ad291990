package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by the integer in their name once ".jpg" is removed. Null or nonexistent files sort
 * first.
 */
class FileNameComparator implements Comparator<File> {
    FileNameComparator() {
    }

    @Override
    public int compare(File file1, File file2) {
        int i = 0;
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
        // A name that does not parse as an integer compares as equal (0) to the other file.
        try {
            return Integer.valueOf(Integer.parseInt(file1.getName().replace(".jpg", ""))).compareTo(Integer.valueOf(Integer.parseInt(file2.getName().replace(".jpg", ""))));
        } catch (NumberFormatException e) {
            return i;
        }
    }
}
