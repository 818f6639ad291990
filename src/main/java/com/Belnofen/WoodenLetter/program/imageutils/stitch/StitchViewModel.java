/*
 * ViewModel holding one untyped MutableLiveData, state, created empty with each instance.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StitchViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
