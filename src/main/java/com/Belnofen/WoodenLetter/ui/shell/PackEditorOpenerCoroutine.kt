/*
 * Opens the custom pack editor as a child dialog of the panel's fragment. It copies the pack's id,
 * creation time, name and tool ids into the editor's arguments, together with the scope that
 * FeatureScopeRegistry resolves for packs.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.os.Bundle
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import app.home.tiles.Pack2

/**
 * 弹出自定义合集编辑器的协程体。只有在子 FragmentManager 尚未保存状态、
 * 且编辑器还没显示时，才用合集的当前数据弹出 [PackEditorFragment]。
 */
internal class PackEditorOpenerCoroutine(
    private val panel: PackCardsPanel,
    private val pack: Pack2
) {

    suspend fun openEditor() {
        val fragmentManager = panel.fragment.childFragmentManager
        // Showing commits a fragment transaction, which must not happen after state is saved. The
        // tag lookup stops a second editor from stacking on an open one.
        if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag("custom_pack_editor") == null) {
            val editor = PackEditorFragment()
            editor.arguments = Bundle().apply {
                putString("ownerScope", FeatureScopeRegistry.instance.resolveScope("packs"))
                putString("id", pack.packId)
                putLong("created", pack.createdAt)
                putString("originalName", pack.packName)
                // Non-numeric ids are dropped, so ["3", "x", "7"] becomes [3, 7].
                putIntegerArrayList("originalIds", ArrayList(pack.toolIds.mapNotNull { it.toIntOrNull() }))
            }
            editor.show(fragmentManager, "custom_pack_editor")
        }
    }
}
