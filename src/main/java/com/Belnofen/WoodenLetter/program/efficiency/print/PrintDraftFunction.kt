/*
 * Answers a yes/no check in two modes that share one string reference. Kind 0 stores the current
 * session id when the host is available, and any other kind tests whether that stored id still
 * matches the session.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import kotlin.jvm.internal.Ref
import supplier.ResultSupplier

class PrintDraftFunction(
    val fragment: PrintToolsFragment,
    val draftRef: Ref.ObjectRef<String>,
    val kind: Int,
) : ResultSupplier<Boolean> {

    override fun invoke(): Boolean {
        return when (kind) {
            0 -> {
                val host = fragment.isHostAvailable()
                if (host) {
                    draftRef.element = fragment.printViewModel.sessionId
                }
                host
            }

            else -> fragment.printViewModel.isSessionMatch(draftRef.element)
        }
    }
}
