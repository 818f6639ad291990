package com.Belnofen.WoodenLetter.program.filetools.audio

import kotlin.jvm.internal.OooOo_2

// Bound reference to AudioExtractionViewModel.trimSegment taking three numbers
class ProgressUpdateReference(
    arity: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : OooOo_2(arity, owner, receiver, name, signature), (Any?, Any?, Any?) -> Any {

    /**
     * Each argument must be a Number and receiver an AudioExtractionViewModel, or the casts throw
     * ClassCastException.
     */
    override fun invoke(timeUs: Any?, start: Any?, endFraction: Any?): Any {
        (receiver as AudioExtractionViewModel).trimSegment(
            timeUs = (timeUs as Number).toLong(),
            start = (start as Number).toFloat(),
            endFraction = (endFraction as Number).toFloat()
        )
        // The function type returns Any, so Unit is returned explicitly.
        return Unit
    }
}
