package com.Belnofen.WoodenLetter.program.dailyutils.wordquery;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

import java.util.List;

/** Reply of the synonym and antonym lookup: one entry per word found. */
@Keep
public class SynonymDataModel extends UNIBaseModel {
    public List<DataDTO> data;

    @Keep
    public static class DataDTO {
        public String words;
    }
}
