/*
 * Carries an optional prompt handler, the evaluated engagement state and a share-deferral flag
 * together.
 */
package app.engagement

data class EngagementDecision(
    val prompt: ResultHandler?,
    val evaluatedState: EngagementState,
    val deferRatingOnShare: Boolean,
)
