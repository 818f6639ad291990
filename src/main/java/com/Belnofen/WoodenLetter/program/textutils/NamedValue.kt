/*
 * Pairs a string value with an optional, possibly null, key.
 */
package com.Belnofen.WoodenLetter.program.textutils

class NamedValue(val key: String?, val value: String)
