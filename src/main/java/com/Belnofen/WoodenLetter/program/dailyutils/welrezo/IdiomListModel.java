package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The idioms that follow a word in idiom solitaire: each entry's label is one idiom. */
@Keep
public class IdiomListModel extends UNIBaseModel {
    @SerializedName("data")
    public List<DataDTO> data;

    @Keep
    public static class DataDTO {
        @SerializedName("label")
        public String label;
    }
}
