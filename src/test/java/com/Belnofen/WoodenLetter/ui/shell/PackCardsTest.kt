/*
 * Drives the packs on the shell's "mine" tab. A pack saved to PackRepository before the shell
 * starts shows up as a card; the first item of the card's menu opens PackEditorFragment, where the
 * name is changed and one more tool chip checked before saving. The second menu item, once
 * confirmed, deletes the pack. Both the cards on screen and the repository under the "packs" scope
 * are checked after each step.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.home.tiles.Pack2
import app.home.tiles.PackRepository
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ToolScreens
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.UUID

/** Tool packs: a pack edited from its card in the shell's "mine" tab is saved and shown; deleted, it is gone. */
@RunWith(RobolectricTestRunner::class)
class PackCardsTest {
    /**
     * A pre-order search that tests the view itself before its children and returns the first
     * match, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

    @Test
    fun editedPackIsSavedAndShownOnItsCard() {
        val scope = FeatureScopeRegistry.resolveScope("packs")
        // Two distinct favourite ids start the pack, so one more chip makes three, the count the
        // done label and the saved pack expect; this needs at least two favourites.
        val ids = FavoritesManager.getAppList().map { it.favoriteId.toString() }.distinct().take(2)
        // A pack that the account already holds, as a sync brings it.
        PackRepository.savePacks(scope, listOf(Pack2(UUID.randomUUID().toString(), "Trip", ids, 1L, 1L)))
        val main = ToolScreenRunner().main
        main.bottomNavigation!!.selectedItemId = R.id.action_comp
        val root = main.window.decorView
        // The cards load after a 16 ms pause.
        ToolScreens.idle(500)
        assertTrue(ToolScreens.waitFor { ToolScreens.findText(root, "Trip") != null })

        // The card's more button is told apart by its content description, which carries the pack
        // name.
        find(root) { it.contentDescription == main.getString(R.string.dd_pack_more, "Trip") }!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        ToolScreenRunner.idle()
        // The editor is a child fragment of some top-level fragment, so every fragment's child
        // manager is searched for its tag.
        val editor = (main as FragmentActivity).supportFragmentManager.fragments
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag("custom_pack_editor") } as PackEditorFragment
        val form = editor.dialog!!.window!!.decorView
        (find(form) { it is EditText && it.contentDescription == main.getString(R.string.dd_pack_name) } as EditText).setText("Travel")
        (find(form) { it is Chip && !it.isChecked } as Chip).performClick()
        ToolScreens.findText(form, main.getString(R.string.dd_pack_done, 3))!!.performClick()

        ToolScreens.idle(500)
        assertTrue(ToolScreens.waitFor { ToolScreens.findText(root, "Travel") != null })
        // single() shows that the edit replaced the pack instead of adding a second one.
        val saved = PackRepository.loadPacks(scope).single()
        assertEquals("Travel", saved.packName)
        assertEquals(3, saved.toolIds.size)

        // The content description now carries the new name, so finding it also confirms the rename
        // reached the card.
        find(root) { it.contentDescription == main.getString(R.string.dd_pack_more, "Travel") }!!.performClick()
        val actions = ShadowPopupMenu.getLatestPopupMenu().menu
        // The items carry no ids, so the second one is run through the menu itself.
        ReflectionHelpers.callInstanceMethod<Boolean>(actions, "performItemAction",
            ClassParameter.from(MenuItem::class.java, actions.getItem(1)), ClassParameter.from(Int::class.javaPrimitiveType, 0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The pack is removed on a worker thread; the cards reload after it.
        assertTrue(ToolScreens.waitFor { ToolScreens.idle(50); ToolScreens.findText(root, "Travel") == null })
        // The repository is checked as well, since a card could vanish without the pack being
        // deleted.
        assertTrue(PackRepository.loadPacks(scope).isEmpty())
    }
}
