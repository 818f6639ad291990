package com.Belnofen.WoodenLetter.daily

import app.model.Photo
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchMarker
import com.Belnofen.WoodenLetter.program.imageutils.stitch.runStitchJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toolcontext.ToolDependencies

/** Starts the image splice of [photos] as a child of the scope it is handed; [kind] 4 is the splice. */
class SuspendBlock(
    private val kind: Int,
    private val engine: ToolDependencies,
    private val photos: List<Photo>,
    private val callback: StitchMarker
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(scope.coroutineContext) { runStitchJob(engine, photos, callback) }
    }
}
