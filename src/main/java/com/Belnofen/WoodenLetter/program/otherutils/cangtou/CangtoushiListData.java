package com.Belnofen.WoodenLetter.program.otherutils.cangtou;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

import java.util.List;

/** The acrostic-poem service's reply: the generated poems, one string each. */
@Keep
public class CangtoushiListData extends UNIBaseModel {
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
