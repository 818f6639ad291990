/*
 * Holds one colour entry as four strings, namely color, cname, id and name, each bound to a
 * same-named key, with id kept as text rather than a number.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NipponColorsBean {
    @SerializedName("color")
    public String color;
    @SerializedName("cname")
    public String cname;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
