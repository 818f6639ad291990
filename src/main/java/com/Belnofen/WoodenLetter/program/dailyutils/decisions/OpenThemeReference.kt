/*
 * Adapts a fragment into a (DecisionTheme) -> Unit callback that forwards each theme to openTheme.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

private class OpenThemeReference(private val fragment:DecisionFragment) : (DecisionTheme) -> Unit {
    override fun invoke(theme:DecisionTheme) {
        fragment.openTheme(theme)
    }
}
