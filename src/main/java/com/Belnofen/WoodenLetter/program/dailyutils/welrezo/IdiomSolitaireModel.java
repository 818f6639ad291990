/*
 * Wraps a reply whose data key is a flat list of strings, alongside the fields of UNIBaseModel.
 * getData returns that list as stored, or null when the key is absent.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdiomSolitaireModel extends UNIBaseModel {

    @SerializedName(value = "data")
    @Keep
    private List<String> data;

    public final List getData() {
        return this.data;
    }
}
