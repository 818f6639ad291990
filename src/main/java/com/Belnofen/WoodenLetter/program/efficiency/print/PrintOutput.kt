/*
 * Carries an action string, an optional file or URI, and a name.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.net.Uri
import java.io.File

data class PrintOutput(
    val action: String,
    val file: File?,
    val uri: Uri?,
    val name: String
)
