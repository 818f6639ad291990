package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import androidx.lifecycle.o00000_2;
import androidx.lifecycle.o000O_2;

public class StitchViewModel extends o000O_2 {
    /**
     * The field is final, so observers always see one state instance.
     */
    public final o00000_2 state = new o00000_2();
}
