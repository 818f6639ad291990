/*
 * Holds a commit's outcome: the written file or the exception, both null by default.
 */
package app.geometry

import java.io.File

data class CommitResult(val outputFile: File? = null, val error: Exception? = null)
