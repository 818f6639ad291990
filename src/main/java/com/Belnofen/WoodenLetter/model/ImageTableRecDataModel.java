/*
 * Gson-mapped response holding a list of table entries, each pairing a decoded string, an HTML
 * string and a list of integer location values. @Keep stops shrinking from removing or renaming
 * the classes and fields that these JSON keys bind to.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ImageTableRecDataModel extends UNIBaseModel
{
    /**
     * Null when the JSON has no data key, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<TableData> data;

    public List<TableData> getData()
    {
        return data;
    }

    public void setData(List<TableData> data)
    {
        this.data = data;
    }

    @Keep
    public static class TableData
    {
        @SerializedName("decoded")
        private String       decoded;
        @SerializedName("html")
        private String       html;
        /**
         * Integers are stored as parsed; their count and order come from the JSON and are not
         * checked here.
         */
        @SerializedName("location")
        private List<Integer> location;

        public String getDecoded()
        {
            return decoded;
        }

        public String getHtml()
        {
            return html;
        }

        public List<Integer> getLocation()
        {
            return location;
        }

        public void setDecoded(String decoded)
        {
            this.decoded = decoded;
        }

        public void setHtml(String html)
        {
            this.html = html;
        }

        public void setLocation(List<Integer> location)
        {
            this.location = location;
        }
    }
}
