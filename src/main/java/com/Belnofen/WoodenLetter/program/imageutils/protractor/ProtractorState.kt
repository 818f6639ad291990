package com.Belnofen.WoodenLetter.program.imageutils.protractor

data class ProtractorState(
    val marks: List<ProtractorMark>,
    val draft: ProtractorDraft?,
    val selectedId: Long?,
    val nextId: Long
) {
    // True when the draft's points differ from those of the mark it edits (none if no such mark).
    val isDraftDirty: Boolean
        get() {
            val draft = draft ?: return false
            // A draft with no matching mark compares against an empty list, so it is dirty once it
            // holds any point.
            val saved = marks.firstOrNull { it.id == draft.editingId }?.points.orEmpty()
            return draft.points != saved
        }

    val selectedMark: ProtractorMark?
        get() = marks.firstOrNull { it.id == selectedId }

    /** The state of a freshly opened image: no marks, no draft, nothing selected. */
    constructor() : this(emptyList(), null, null, 1L)

    /** The marks made so far, in order. */
    val measurements: List<ProtractorMark>
        get() = marks

    /** The draft becomes a mark (replacing the one it edits, else taking the next id) and is selected. */
    fun confirm(): ProtractorState {
        val draft = draft ?: return this
        val id = draft.editingId ?: nextId
        val mark = ProtractorMark(id, draft.points)
        val kept = if (marks.any { it.id == id }) marks.map { if (it.id == id) mark else it } else marks + mark
        return ProtractorState(kept, null, id, if (id >= nextId) id + 1 else nextId)
    }

    /** Drops the draft and the selection, so that the next touch starts a new mark. */
    fun startAnother(): ProtractorState = copy(draft = null, selectedId = null)

    fun withDraftMark(index: Int, point: ProtractorPoint): ProtractorState {
        val activeDraft = draft ?: return this
        // With no draft, a bad index or an unchanged point, the same instance comes back and
        // nothing is copied.
        if (index !in activeDraft.points.indices) return this
        if (activeDraft.points[index] == point) return this
        return copy(draft = activeDraft.copy(points = activeDraft.points.mapIndexed { currentIndex, current ->
            if (currentIndex == index) point else current
        }))
    }
}
