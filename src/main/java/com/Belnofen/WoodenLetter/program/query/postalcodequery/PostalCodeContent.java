package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** One postal code of a query reply, with the place it belongs to. */
@Keep
public class PostalCodeContent {
    @SerializedName("code")
    private String codeX;
    public String province;
    public String city;
    public String area;
    public String county;

    public String getCodeX() {
        return codeX;
    }
}
