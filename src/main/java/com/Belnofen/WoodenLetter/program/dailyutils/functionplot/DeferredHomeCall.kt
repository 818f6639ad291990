package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import kotlin.jvm.internal.Ref

/**
 * Holds the function and activity so the draft call runs only when invoke is called; code picks
 * edit or new.
 */
class DeferredHomeCall(val function: Ref.ObjectRef<Any?>, val activity: FvHomeActivity, val code: Int) :
    CallbackHolder.ResultSupplier {

    // Only one mixed value of the code selects the edit path; every other value falls through.
    override fun invoke(): Any? = when (((code xor 0x345d) * 19875 - 9803) xor 0xffffe7ef.toInt()) {
        -266416637 -> FvHomeActivity.draftEdit(
            function,
            activity
        )
        else -> FvHomeActivity.draftNew(
            function,
            activity
        )
    }
}
