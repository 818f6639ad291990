/*
 * Holds a name and a text value, marked with KeepClass.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random

import annotation.KeepClass as ModelMarker

@ModelMarker
class StringItem(val name: String, val text: String)
