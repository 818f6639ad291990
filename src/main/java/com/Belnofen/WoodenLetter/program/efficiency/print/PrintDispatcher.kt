package com.Belnofen.WoodenLetter.program.efficiency.print

class PrintDispatcher {
    internal class ProgressReference(
        receiver: Any?,
    ) : kotlin.jvm.internal.OooOo_2(2, PrintDispatcher::class.java, receiver, "progress", "progress(II)V"),
        (Any?, Any?) -> Any {
        fun reportProgress(pageIndex: Int, totalPages: Int) =
            (receiver as PrintDispatcher).progress(pageIndex, totalPages)

        /**
         * Arguments arrive boxed; going through Number accepts any numeric box before forwarding
         * to progress(pageIndex, totalPages).
         */
        override fun invoke(a: Any?, b: Any?): Any {
            reportProgress((a as Number).toInt(), (b as Number).toInt())
            return Unit
        }
    }
}
