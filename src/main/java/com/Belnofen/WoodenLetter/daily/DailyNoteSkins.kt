/*
 * Holds the registry of note skin descriptors and resolves selections to them. A lookup by ref
 * falls back to the default skin for unknown selections. validateSkin falls back again when a
 * descriptor's metrics, asset size, layout, viewport or repeat-tile dimensions disagree.
 */
package com.Belnofen.WoodenLetter.daily

object DailyNoteSkins {
    val defaultSkin: NoteSkinDescriptor = NoteSkins.linedSkin
    val skins: List<NoteSkinDescriptor> = NoteSkins.allSkins

    // Newest version of every skin id.
    val largestSkins: List<NoteSkinDescriptor> =
        skins.groupBy { it.ref.id }.values.map { versions -> versions.maxBy { it.ref.version } }
    /**
     * Keyed by the full ref, so each version of a skin id is a separate entry; the init check
     * ensures no two descriptors share a key.
     */
    val skinsById = skins.associateBy { it.ref }

    init {
        // Fails object initialization when two descriptors share a ref, because associateBy would
        // otherwise keep only the last one.
        require(skins.map { it.ref }.toSet().size == skins.size)
    }

    // Falls back to the default skin when the skin's metadata is inconsistent.
    fun validateSkin(skin: NoteSkinDescriptor): NoteSkinDescriptor {
        val extension = skin.extension
        val metrics = skin.inputFallback
        val asset = skin.asset
        // A skin without an asset passes as long as its input metrics are valid. For a verified
        // repeat tile, the tile must have the asset's width and a height of tilePeriod, tripled
        // when transition bands are on, so a period of 40 with bands needs a tile 120 high.
        return if (
            metrics != null && !metrics.areMetricsValid() ||
            asset != null &&
            (
                asset.width !in 1..65535 ||
                    asset.height !in 1..65535 ||
                    extension == null ||
                    !extension.matchesLayout(asset.width, asset.height, skin.ref.version) ||
                    skin.viewport?.fitsViewport(asset.width, asset.height) == false ||
                    extension.texture == RepeatMode.REPEAT_VERIFIED_TILE &&
                    (
                        skin.extensionTile?.width != asset.width ||
                            skin.extensionTile?.height != extension.tilePeriod * if (extension.transitionBands) 3 else 1
                    )
            )
        ) defaultSkin else skin
    }

    /** Throws IllegalArgumentException unless [selection] names a known skin version. */
    fun validate(selection: NoteSkinSelection) {
        require(skinsById.containsKey(selection.toNoteSkinRef())) { "Unknown note skin" }
    }

    /**
     * Unlike validate, this never throws; unknown selections yield defaultSkin.
     */
    fun findSkin(selection: NoteSkinSelection): NoteSkinDescriptor =
        skinsById[selection.toNoteSkinRef()] ?: defaultSkin
}
