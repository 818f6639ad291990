package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

import u5.c_2;

@Keep
public class ImageTableRecDataModel extends UNIBaseModel
{
    @c_2("data")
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
        @c_2("decoded")
        private String       decoded;
        @c_2("html")
        private String       html;
        /**
         * No length or order is enforced, so check size before reading coordinates by index.
         */
        @c_2("location")
        private List<Integer> location;

        public String getDecoded()
        {
            return decoded;
        }

        public String getHtml()
        {
            return html;
        }

        /**
         * Returns the stored list itself, so changes made by the caller alter this object.
         */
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
