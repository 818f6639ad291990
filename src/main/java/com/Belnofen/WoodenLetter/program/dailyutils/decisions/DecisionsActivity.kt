/*
 * Shows a navigation graph under a toolbar and bottom navigation bar, both bound to one
 * NavController so they follow its current destination. An Up press with nothing left to pop falls
 * back to onSupportNavigateUp, which closes the activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.R
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.Belnofen.WoodenLetter.BaseActivity
import app.binding.BottomNavBinding
import app.util4.WindowUtils

class DecisionsActivity : BaseActivity() {
    private lateinit var binding: BottomNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        WindowUtils.setLightStatusBar(window, true)
        val navController = findNavController(R.id.nav_host_fragment_container)
        val navigationView = binding.bottomNavigation

        // No destination counts as top level, so the toolbar offers Up on each one; the fallback
        // runs when the controller cannot go up.
        val appBarConfiguration = AppBarConfiguration.Builder(
            emptySet<Int>()
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(NavigateUpListenerAdapter(::onSupportNavigateUp))
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        navigationView.setupWithNavController(navController)
    }


    /**
     * finish() runs before super, so Up always ends the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
