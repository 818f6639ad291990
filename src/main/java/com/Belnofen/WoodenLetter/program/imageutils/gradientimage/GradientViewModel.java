package com.Belnofen.WoodenLetter.program.imageutils.gradientimage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps a single liveData instance, created with each GradientViewModel.
 */
public final class GradientViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
