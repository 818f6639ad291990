/*
 * Handles taps on two different menu items, chosen by mode. In mode 0, v is the scoreboard's save
 * MenuItem and params is its ScoreBoardTwoFragment, and the tap asks whether to add the result to
 * favourites. In any other mode, v is a NotifySelfFragment and params is a Drawable, and the tap
 * shows a help dialog with that icon. Both arguments are typed Any, so a wrong pairing of mode and
 * arguments fails with a ClassCastException only when the item is tapped.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.program.otherutils.notifyself.NotifySelfFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class ScoreBoardActionListener(private val v: Any, private val mode: Int, private val params: Any) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                val v = v as MenuItem
                val parent = params as ScoreBoardTwoFragment
                // 保存图标置灰(透明度 100)时不弹出收藏提示
                if (v.icon?.alpha != 100) {
                        // A null icon also passes this check, so the prompt still shows;
                        // confirming hands over to DialogClickHandler with the fragment.
                        MaterialAlertDialogBuilder(parent.requireContext(), 0).apply {
                            setTitle(R.string.title_prompt)
                            setIcon(R.drawable.star_plus_outline)
                            setMessage(R.string.message_add_to_favorites)
                            setPositiveButton(android.R.string.ok, DialogClickHandler(6, parent))
                            setNegativeButton(android.R.string.cancel, null)
                            show()
                        }
                }
            }
            else -> {
                val v = v as NotifySelfFragment
                val icon = params as Drawable
                AppDialogBuilder(v.requireActivity()).run {
                    setTitle(R.string.help)
                    setIcon(icon)
                    setMessage(R.string.message_notify_self_help_document)
                    setPositiveButton(R.string.ok, null)
                    show()
                }
            }
        }
        // Returning true marks the click as consumed in both modes.
        return true
    }

}
