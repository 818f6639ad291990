/*
 * Removes every saved pack with the given id from one owner scope while holding a lock on
 * PackRepository. It returns the pack's earlier index paired with the save Result.
 */
package com.Belnofen.WoodenLetter.ui.shell

import app.home.tiles.Pack2
import app.home.tiles.PackRepository
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry

class RemovePackCoroutine(
    private val pack: Pack2,
    private val ownerScope: String,
) {

    operator fun invoke(): Pair<Int, Result<Unit>> {
        // The index is read outside the lock, so it may not match the list the removal sees. It is
        // -1 when the pack is absent and 0 when loading throws.
        val index = runCatching { PackRepository.loadPacks(ownerScope).indexOfFirst { it.packId == pack.packId } }
            .getOrDefault(0)
        return Pair(
            index,
            synchronized(PackRepository) {
                runCatching {
                    FeatureScopeRegistry.instance.requireScope("packs", ownerScope)
                    PackRepository.savePacks(
                        ownerScope,
                        PackRepository.loadPacks(ownerScope).filterNot { it.packId == pack.packId },
                    )
                }
            },
        )
    }
}
