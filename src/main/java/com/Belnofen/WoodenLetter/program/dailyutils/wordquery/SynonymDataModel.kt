package com.Belnofen.WoodenLetter.program.dailyutils.wordquery

/** Synonym / antonym answer of the word query: one entry per word found. */
class SynonymDataModel {
    data class DataDTO(val words: String?)
}
