/*
 * Gson-mapped response holding a list of product entries, each with an SKU, subject, description,
 * current and original prices, and a nested extras object of title, desc and tag strings. Each
 * field binds to the JSON key named in its @SerializedName, so a Java field can be renamed freely,
 * but changing an annotation value stops that key from being read. @Keep stops shrinking from
 * stripping these reflectively filled classes.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ProductsInfoModel extends UNIBaseModel
{

    @SerializedName("data")
    private List<ProductsInfo> data;

    public List<ProductsInfo> getData()
    {
        return data;
    }

    public void setData(List<ProductsInfo> data)
    {
        this.data = data;
    }

    @Keep
    public static class ProductsInfo
    {
        @SerializedName("sku")
        private String           sku;
        @SerializedName("subject")
        private String           subject;
        @SerializedName("description")
        private String           description;
        /**
         * Boxed Float rather than float, so a missing or null current_price stays null instead of
         * becoming 0.
         */
        @SerializedName("current_price")
        private Float            currentPrice;
        /**
         * Likewise null when original_price is absent; nothing here requires it to be at least
         * currentPrice.
         */
        @SerializedName("original_price")
        private Float            originalPrice;
        /**
         * Null when the JSON has no extras object; each of its strings may also be null.
         */
        @SerializedName("extras")
        private ExtrasDTO extras;

        /**
         * Returns the boxed value as stored, so auto-unboxing a null result throws
         * NullPointerException.
         */
        public Float getCurrentPrice()
        {
            return currentPrice;
        }

        public String getDescription()
        {
            return description;
        }

        public ExtrasDTO getExtras()
        {
            return extras;
        }

        public Float getOriginalPrice()
        {
            return originalPrice;
        }

        public String getSku()
        {
            return sku;
        }

        public String getSubject()
        {
            return subject;
        }

        public void setCurrentPrice(Float currentPrice)
        {
            this.currentPrice = currentPrice;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        public void setExtras(ExtrasDTO extras)
        {
            this.extras = extras;
        }

        public void setOriginalPrice(Float originalPrice)
        {
            this.originalPrice = originalPrice;
        }

        public void setSku(String sku)
        {
            this.sku = sku;
        }

        public void setSubject(String subject)
        {
            this.subject = subject;
        }

        /**
         * Static nested, so instances need no enclosing ProductsInfo object.
         */
        @Keep
        public static class ExtrasDTO
        {
            @SerializedName("title")
            private String title;
            @SerializedName("desc")
            private String desc;
            @SerializedName("tag")
            private String tag;

            public String getDesc()
            {
                return desc;
            }

            public String getTag()
            {
                return tag;
            }

            public String getTitle()
            {
                return title;
            }

            public void setDesc(String desc)
            {
                this.desc = desc;
            }

            public void setTag(String tag)
            {
                this.tag = tag;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }
        }
    }
}
