/*
 * A suspend lambda with a CoroutineScope receiver that ignores the scope and returns
 * ProtractorRenderer.render() as Any.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import kotlinx.coroutines.CoroutineScope

internal class PictureCoroutine : suspend CoroutineScope.() -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return ProtractorRenderer.render()
    }
}
