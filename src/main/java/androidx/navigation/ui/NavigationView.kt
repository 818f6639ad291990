/*
 * Extension that lets a NavigationView call NavigationUI.setupWithNavController on itself with the
 * given controller.
 */
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

inline fun NavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
