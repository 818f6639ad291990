/*
 * Receives the repeat-tile bitmap started by PageRenderer.load and installs it as the paper view's
 * extension texture. Each callback first compares its captured requestId with the renderer's
 * current one and does nothing for superseded loads. A wrong aspect ratio or a failed load falls
 * back to the default skin.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SkinLoadTarget(
    val requestId: Long,
    val owner: PageRenderer,
    val tileSize: NoteSkinAsset,
    val skin: NoteSkinDescriptor,
    val completed: Ref.BooleanRef,
    val callback: (NoteSkinDescriptor) -> Unit,
) : o00OOooo.Oooo000_2<Bitmap>() {
    override fun OooO00o(resource: Bitmap, transition: o00OoOoO.o000OOo_2<in Bitmap>?) {
        // A newer load or a clear has bumped the renderer's id, so this result is stale.
        if (requestId != owner.requestId) return
        // The loaded tile must keep the aspect ratio declared in the skin metadata.
        if (
            abs(
                resource.height.toDouble() -
                    resource.width.toDouble() * tileSize.height / tileSize.width,
            ) > 1.5
        ) {
            PageRenderer.loadFallback(completed, owner, callback)
            return
        }
        (owner.imageView as DailyNotePaperView).extensionTexture = resource
    }

    /**
     * Removes any texture before falling back, so the default skin is not drawn with this tile.
     */
    override fun OooO0o(errorDrawable: Drawable?) {
        if (requestId != owner.requestId) return
        (owner.imageView as DailyNotePaperView).extensionTexture = null
        PageRenderer.loadFallback(completed, owner, callback)
        Log.w("DailyNoteSkin", "Missing repeat tile: ${skin.ref}")
    }

    /**
     * When the load is cleared, the texture is removed only if this target still belongs to the
     * current request.
     */
    override fun OooOOO0(placeholder: Drawable?) {
        if (requestId == owner.requestId) {
            (owner.imageView as DailyNotePaperView).extensionTexture = null
        }
    }
}
