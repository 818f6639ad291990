/*
 * Pairs an Int title and hint with an activity class.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

data class TestItem(val title: Int, val hint: Int, val activity: Class<*>)
