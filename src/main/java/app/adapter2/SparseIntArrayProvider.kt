/*
 * Supplies a new, empty SparseIntArray on every call, usable both as a zero-argument Kotlin lambda
 * and as a ResultSupplier.
 */
package app.adapter2

import blocks.ResultSupplier
import android.util.SparseIntArray
import kotlin.jvm.internal.Lambda

class SparseIntArrayProvider(arity: Int) : Lambda<SparseIntArray>(arity), ResultSupplier<SparseIntArray> {

    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }

    companion object {
        /**
         * Arity 0 matches invoke taking no arguments, and the instance holds no state, so one
         * shared instance serves every caller.
         */
        @JvmField
        val instance = SparseIntArrayProvider(0)
    }

}
