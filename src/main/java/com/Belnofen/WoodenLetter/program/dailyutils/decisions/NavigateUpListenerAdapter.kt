/*
 * Lets a Kotlin function reference act as the app bar's navigate-up fallback, returning whatever
 * that function returns.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListenerAdapter(private val action: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return action()
    }
}
