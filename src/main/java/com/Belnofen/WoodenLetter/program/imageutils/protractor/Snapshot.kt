package com.Belnofen.WoodenLetter.program.imageutils.protractor

/**
 * Defaults give an empty snapshot: no active record, nothing archived, flag false.
 */
internal data class Snapshot(
    val active: Record? = null,
    val archived: Map<String, Record> = emptyMap(),
    val invalidActive: Boolean = false
) {
    // The active record, if any, followed by every archived record.
    fun toFlow(): Sequence<Record> =
        sequenceOf(
            active?.let(::listOf).orEmpty().asSequence(),
            archived.values.asSequence()
        ).flatten()
}
