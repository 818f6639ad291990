/*
 * Gson model: data holds one image string, and either stays null when the response lacks it.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AiPhotoProcessResultModel extends UNIBaseModel {

    @SerializedName("data")
    public DataDTO data;

    @Keep
    public static class DataDTO {
        @SerializedName("image")
        public String image;
    }
}
