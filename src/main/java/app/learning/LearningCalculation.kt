/*
 * Holds one run of a learning tool: the tool, its raw input, a draft, and optional outputs that
 * stay null unless set.
 */
package app.learning

import app.listeners.ProtractorInfo
import app.pridetro.ElimState
import app.pridetro.FitResult
import app.pridetro.LearningTools
import app.pridetro.Measurement
import app.pridetro.Trace2

data class LearningCalculation(
	val tool: LearningTools.Tool,
	val input: String,
	val draft: LearningDraft,
	val matrix: ElimState? = null,
	val solution: Trace2? = null,
	val lesson: ProtractorInfo? = null,
	val measurement: Measurement? = null,
	val fit: FitResult? = null
)
