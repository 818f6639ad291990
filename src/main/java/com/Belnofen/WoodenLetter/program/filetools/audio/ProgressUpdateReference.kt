/*
 * Lets a bound AudioExtractionViewModel be passed around as an untyped three-argument function,
 * whose boxed arguments are unpacked and forwarded.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AudioExtractionViewModel.trimSegment taking three numbers
class ProgressUpdateReference(
    arity: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, 0), (Any?, Any?, Any?) -> Any? {

    /**
     * Each argument must be a Number, or the cast throws ClassCastException; toLong truncates, so
     * 2.7 gives id 2.
     */
    override fun invoke(timeUs: Any?, start: Any?, endFraction: Any?): Any? {
        (receiver as AudioExtractionViewModel).trimSegment(
            id = (timeUs as Number).toLong(),
            startRef = (start as Number).toFloat(),
            endRef = (endFraction as Number).toFloat()
        )
        return Unit
    }
}
