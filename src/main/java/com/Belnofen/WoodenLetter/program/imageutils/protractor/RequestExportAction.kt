/*
 * A no-argument function object that forwards each call to the activity's requestExport.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class RequestExportAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.requestExport()
    }
}
