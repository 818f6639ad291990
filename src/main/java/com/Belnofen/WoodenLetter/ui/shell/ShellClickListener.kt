/*
 * Sends shell clicks to the host MainActivity: action 0 clears the search, and any other action
 * opens the drawer.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import com.Belnofen.WoodenLetter.MainActivity

internal class ShellClickListener(private val fragment: CategoriesFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment.activity as? MainActivity)?.run {
                    // A null shellController throws here.
                    shellController!!.searchController?.clearSearch()
                }
            }

            else -> (fragment.activity as? MainActivity)?.openDrawer()
        }
    }


}
