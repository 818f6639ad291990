/*
 * Loads a note skin's paper image into an ImageView through Glide and reports the skin actually
 * used. A load first clears any previous request, then resolves and validates the skin and reports
 * it at once through applySkin. It may start a separate repeat-tile request into a SkinLoadTarget,
 * and finally loads the paper bitmap into the view. requestId is shared with the target and the
 * listener, which ignore results from superseded loads. Failure paths report the default skin,
 * possibly after the chosen skin was already reported.
 */
package com.Belnofen.WoodenLetter.daily

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.UUID
import kotlin.jvm.internal.Ref

class PageRenderer(
    val imageView: ImageView,
    val applyWatermark: Boolean,
) {
    // Incremented on every load or clear so that stale callbacks can be ignored.
    var requestId = 0L
    /**
     * Glide.with on a view ties these requests to the lifecycle of the view's host.
     */
    val requestManager = Glide.with(imageView)

    // Part of the cache key, so cached pages are not reused across app installs or updates.
    val installationVersion: String by lazy {
        val context = imageView.context
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime.toString()
        }.getOrDefault(fallbackInstallationVersion)
    }
    var pendingTarget: SkinLoadTarget? = null

    /**
     * Bumps requestId first so callbacks from in-flight requests are dropped, then detaches the
     * tile target and view request and removes the image, texture and watermark.
     */
    fun clear() {
        requestId++
        val paperView = imageView as? DailyNotePaperView
        paperView?.extensionTexture = null
        val previousTarget = pendingTarget
        if (previousTarget != null) {
            requestManager.clear(previousTarget)
        }
        pendingTarget = null
        requestManager.clear(imageView)
        imageView.setImageDrawable(null)
        paperView?.watermarkSkin = null
    }

    fun load(
        selection: NoteSkinSelection,
        width: Int,
        height: Int,
        onLoaded: (NoteSkinDescriptor) -> Unit,
    ) {
        // The incremented id is captured so that the target and listener created below can be
        // compared against any later load or clear.
        val currentRequest = ++requestId
        val paperView = imageView as? DailyNotePaperView
        paperView?.extensionTexture = null
        val previousTarget = pendingTarget
        if (previousTarget != null) {
            requestManager.clear(previousTarget)
        }
        pendingTarget = null
        requestManager.clear(imageView)
        imageView.setImageDrawable(null)
        imageView.imageTintList = null
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        // Unknown selections resolve to the default skin, and inconsistent ones are replaced by
        // it, so a descriptor is always present here.
        val skin = DailyNoteSkins.validateSkin(DailyNoteSkins.findSkin(selection))
        val asset = skin.asset
        val extension = skin.ref
        // Without an asset, the default skin is reported and no request is started.
        if (asset == null) {
            applySkin(this, onLoaded, DailyNoteSkins.defaultSkin)
            return
        }
        // Asset dimensions outside 1..65535 are logged, and the default skin is reported without
        // loading anything.
        if (asset.width !in 1..65535 || asset.height !in 1..65535) {
            Log.w("DailyNoteSkin", "Invalid asset metadata: $extension")
            applySkin(this, onLoaded, DailyNoteSkins.defaultSkin)
            return
        }
        // Shared by the tile target and the paper listener; loadFallback sets it to true.
        val completed = Ref.BooleanRef()
        // The chosen skin is reported before any bitmap arrives, so a later failure reports the
        // default skin a second time.
        applySkin(this, onLoaded, skin)

        val tileSpec = skin.extension
        // The tile request runs only for verified repeat tiles and only when the view is a
        // DailyNotePaperView, which holds the texture.
        if (
            tileSpec != null &&
            tileSpec.texture == RepeatMode.REPEAT_VERIFIED_TILE &&
            paperView != null
        ) {
            val tile = skin.extensionTile
            // Uses the same dimension rule as validateSkin. A mismatch falls back at once, without
            // a tile request.
            if (tile == null || tile.width != asset.width || tile.height != tileSpec.tilePeriod * if (tileSpec.transitionBands) 3 else 1) {
                loadFallback(completed, this, onLoaded)
                Log.w("DailyNoteSkin", "Invalid repeat tile: $extension")
            } else {
                val target = SkinLoadTarget(
                    requestId = currentRequest,
                    owner = this,
                    tileSize = tile,
                    skin = skin,
                    completed = completed,
                    callback = onLoaded,
                )
                // Stored so that the next load or clear can cancel it.
                pendingTarget = target
                val tileRequest = loadResourceImage(requestManager.asBitmap(), paperView.context, tile.drawable)
                    .OooOOo0(
                        DailyNoteSkinCacheKey(
                            resourceSignature = app.signature.OooO0OO_2.OooO0OO(imageView.context),
                            skin = extension,
                            part = "tile",
                            installationVersion = installationVersion,
                        ),
                    )
                    .OooOO0O(tile.width, tile.height)
                    .OooO0oO()
                    .OooO0o0()
                tileRequest.OooOoo0(target, null, tileRequest, app.io.OooOO0O_2.OooO00o)
            }
        }

        // The requested size is clamped, so a width of 0 becomes 1 and a height of 3000 becomes
        // 2048.
        val request = loadResourceImage(requestManager.asBitmap(), imageView.context, asset.drawable)
            .OooOOo0(
                DailyNoteSkinCacheKey(
                    resourceSignature = app.signature.OooO0OO_2.OooO0OO(imageView.context),
                    skin = extension,
                    part = "paper",
                    installationVersion = installationVersion,
                ),
            )
            .OooOO0O(width.coerceIn(1, 1440), height.coerceIn(1, 2048))
            .OooO0oO()
            .OooO0o0()

        // Only skins with dots get the DailyNoteDotsMaskTransformation added to the paper request.
        if (skin.dots != null) {
            request.OooOo00(
                o00OO0o.o0Oo0oo_2(
                    o00OOO.oo000o_2(),
                    DailyNoteDotsMaskTransformation(imageView.resources),
                ),
                true,
            )
        }
        // The listener receives the same id, completed flag and callback as the tile target.
        request
            .OooOoo(SkinLoadListener(currentRequest, this, asset, skin, completed, onLoaded))
            .into(imageView)
    }

    companion object {
        /**
         * Generated once per process and used only when the package lookup fails.
         */
        val fallbackInstallationVersion: String = UUID.randomUUID().toString()

        /**
         * Marks the load as completed, empties the view and reports the default skin.
         */
        fun loadFallback(
            completed: Ref.BooleanRef,
            owner: PageRenderer,
            callback: (NoteSkinDescriptor) -> Unit,
        ) {
            completed.element = true
            owner.imageView.setImageDrawable(null)
            applySkin(owner, callback, DailyNoteSkins.defaultSkin)
        }

        fun applySkin(
            owner: PageRenderer,
            callback: (NoteSkinDescriptor) -> Unit,
            skin: NoteSkinDescriptor,
        ) {
            val current = owner.imageView as? DailyNotePaperView
            // The watermark is set only when applyWatermark is true and cleared otherwise. The
            // callback runs even when the view is not a DailyNotePaperView.
            current?.watermarkSkin = if (owner.applyWatermark) skin else null
            callback(skin)
        }
    }
}
