package files

import java.io.File

/** The file's whole text (UTF-8). */
fun File.readFile(): String = readText()

/** Replaces the file's text (UTF-8) with [text]. */
fun File.writeFile(text: String) = writeText(text)
