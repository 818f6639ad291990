/*
 * Pairs the company code of a failed courier query with its error.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

data class QueryFailure(
    val company: String,
    val cause: Throwable?
)
