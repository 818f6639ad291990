package com.Belnofen.WoodenLetter.program.imageutils.protractor

/**
 * As a data class, sources with equal key and name compare equal.
 */
data class ProtractorSource(val key: String, val name: String)
