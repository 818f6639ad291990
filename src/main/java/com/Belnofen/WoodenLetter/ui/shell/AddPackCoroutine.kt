/*
 * Adds one pack to an owner scope's saved pack list while holding a lock on PackRepository, and
 * returns success or any exception thrown along the way as a Result.
 */
package com.Belnofen.WoodenLetter.ui.shell

import app.home.tiles.Pack2
import app.home.tiles.PackRepository
import app.home.tiles.PackStateException
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry

class AddPackCoroutine(
    private val pack: Pack2,
    private val index: Int,
    private val ownerScope: String,
) {

    operator fun invoke(): Result<Unit> {
        return synchronized(PackRepository) {
            runCatching {
                FeatureScopeRegistry.instance.requireScope("packs", ownerScope)
                val packs = PackRepository.loadPacks(ownerScope).toMutableList()
                if (packs.none { it.packId == pack.packId }) {
                    // The cap counts only packs already saved, and an id that is already present
                    // skips it, so re-saving an existing pack at the limit still succeeds.
                    if (packs.size >= 2) {
                        throw PackStateException("最多只能添加 2 个自定义工具包")
                    }
                    // An out-of-range index is clamped: index 5 with one saved pack inserts at
                    // position 1, and -3 inserts at 0.
                    packs.add(index.coerceIn(0, packs.size), pack)
                }
                PackRepository.savePacks(ownerScope, packs)
            }
        }
    }
}
