package com.Belnofen.WoodenLetter.program.imageutils.gradientimage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Keeps the list of gradient colours, created with each GradientViewModel.
 */
public final class GradientViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<IntHolder>> colors = new MutableLiveData<>();
}
