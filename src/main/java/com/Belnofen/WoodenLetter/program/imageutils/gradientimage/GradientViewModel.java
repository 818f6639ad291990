package com.Belnofen.WoodenLetter.program.imageutils.gradientimage;

import androidx.lifecycle.o00000_2;
import androidx.lifecycle.o000O_2;

/**
 * Keeps a single liveData instance, created with each GradientViewModel.
 */
public final class GradientViewModel extends o000O_2 {
    public final o00000_2 liveData = new o00000_2();
}
