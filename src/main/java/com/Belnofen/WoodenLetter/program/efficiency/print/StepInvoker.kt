package com.Belnofen.WoodenLetter.program.efficiency.print

import kotlin.jvm.internal.Ref

/**
 * The seed is fixed at construction, so every invoke takes the same branch.
 */
class StepInvoker(
    val dispatcher: PrintDispatcher,
    val callback: Ref.ObjectRef<Any?>,
    val seed: Int
) : Blocks.ResultSupplier<Any?> {

    override fun invoke(): Any? {
        // Int arithmetic wraps silently on overflow, so the key depends on 32-bit results.
        val key = (((seed xor 0x1f99) * 26031) - 15580) xor 0x4ea8
        // Only this key leads to the special dispatch; every other seed takes the default one.
        return if (key == 210564883) {
            PrintDispatcher.dispatchSpecial(dispatcher, callback)
        } else {
            PrintDispatcher.dispatchDefault(dispatcher, callback)
        }
    }
}
