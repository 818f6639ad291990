/*
 * Holds image path strings in LiveData; StitchOptionsDialog gets it from the activity scope and
 * reads its current value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class ImagePathsViewModel extends ViewModel {
    public MutableLiveData<List<String>> paths=new MutableLiveData<>();

    public MutableLiveData<List<String>> getPaths() {
        return paths;
    }
}
