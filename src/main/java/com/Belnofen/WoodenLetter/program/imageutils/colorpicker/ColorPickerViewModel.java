/*
 * Keeps one FavoriteColorsViewModel and, at construction, fills it with the list saved under
 * color_favorites_list_key, passing a new empty list as the default; getPicker returns that same
 * instance each time.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import androidx.lifecycle.ViewModel;

import app.colorpicker.FavoriteColorsViewModel;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

import java.util.ArrayList;

public final class ColorPickerViewModel extends ViewModel {
    private FavoriteColorsViewModel picker = new FavoriteColorsViewModel();

    {
        // The saved favourites, as the shared favourites model loads them.
        picker.setValue(SettingsStore.getInstance().getList("color_favorites_list_key", new ArrayList()));
    }

    public FavoriteColorsViewModel getPicker() {
        return picker;
    }
}
