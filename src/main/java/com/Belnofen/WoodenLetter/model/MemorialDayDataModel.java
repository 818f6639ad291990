/*
 * Wraps the inherited status fields around a data list whose element type, MemorialDayData, comes
 * from the cn.lanrofen.databinding.model package. Gson builds each element from that class's own
 * fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import cn.lanrofen.databinding.model.MemorialDayData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class MemorialDayDataModel extends UNIBaseModel {
    @SerializedName("data")
    private List<MemorialDayData> data;

    public List<MemorialDayData> getData() {
        return data;
    }

    public void setData(List<MemorialDayData> data) {
        this.data = data;
    }
}
