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
