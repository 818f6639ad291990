package com.Belnofen.WoodenLetter.program.dailyutils.wordquery

import com.Belnofen.WoodenLetter.model.UNIBaseModel

/** Synonym / antonym answer of the word query: one entry per word found. */
class SynonymDataModel : UNIBaseModel() {
    @JvmField
    var data: List<DataDTO>? = null

    data class DataDTO(val words: String?)
}
