/*
 * Action 0 posts ShellFragmentTask mode 3 to the fragment's view. Otherwise prefsSync is applied
 * to categoryContainer.
 */
package com.Belnofen.WoodenLetter.ui.shell

class ShellInvokeAction(private val fragment: CategoriesFragment, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // Without a view, the post is skipped.
                fragment.view?.post(ShellFragmentTask(fragment, 3))
            }

            else -> {
                fragment.prefsSync?.applyTo(fragment.categoryContainer)
            }
        }
    }
}
