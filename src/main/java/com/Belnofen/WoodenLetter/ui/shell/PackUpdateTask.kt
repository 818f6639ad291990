/*
 * Replaces one stored custom pack with an edited copy and returns either success or the thrown
 * exception as a Result. The scope check, validation, read, replace and save all run while holding
 * the PackRepository lock, so two updates that lock on it cannot interleave and lose a write.
 */
package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import java.util.UUID
import app.home.tiles.Pack2
import app.home.tiles.PackRepository

internal fun updatePackTask(
    editor: PackEditorFragment,
    pack: Pack2
): Result<Unit> {
    val ownerScope = editor.ownerScope
    return runCatching<Unit> {
        synchronized(PackRepository) {
            FeatureScopeRegistry.requireScope("packs", ownerScope)
            require(PackRepository.isValidName(pack.packName) && pack.toolIds.isNotEmpty())
            // The parsed value is discarded, so this line only makes a pack id that is not a UUID
            // string throw.
            UUID.fromString(pack.packId)
            // The name is trimmed only after isValidName has seen the untrimmed text, and toList
            // gives the stored pack its own list of tool ids.
            val updated = pack.copy(
                packName = pack.packName.trim(),
                toolIds = pack.toolIds.toList()
            )
            val allPacks = PackRepository.getList(ownerScope).toMutableList()
            // If several stored packs share the id, only the first one is replaced.
            val index = allPacks.indexOfFirst { it.packId == pack.packId }
            require(index >= 0) { "Only existing custom packs can be edited" }
            // The edited pack keeps the creation time of the stored one.
            val previousCreatedAt = allPacks[index].createdAt
            allPacks[index] = updated.copy(createdAt = previousCreatedAt)
            PackRepository.saveList(ownerScope, allPacks)
        }
    }
}
