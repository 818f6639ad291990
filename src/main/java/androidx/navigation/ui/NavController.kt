/*
 * Extensions that forward up navigation to NavigationUI, passing either the caller's
 * AppBarConfiguration or one built from the controller's graph.
 */
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavController

inline fun NavController.navigateUp(openable: Openable?): Boolean {
    // The fallback listener returns false, so failed up navigation stays unhandled.
    return NavigationUI.navigateUp(
        this,
        AppBarConfiguration.Builder(
            graph
        ).setOpenableLayout(openable).setFallbackOnNavigateUpListener(
            AppBarConfiguration.OnNavigateUpListener { false }
        ).build()
    )
}

inline fun NavController.navigateUp(appBarConfiguration: AppBarConfiguration): Boolean {
    return NavigationUI.navigateUp(this, appBarConfiguration)
}
