/*
 * Carries a list of strings in the field named data, with no setter.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class FavoritesModel extends UNIBaseModel
{

    private List<String> data;

    public final List<String> getData()
    {
        return data;
    }
}
