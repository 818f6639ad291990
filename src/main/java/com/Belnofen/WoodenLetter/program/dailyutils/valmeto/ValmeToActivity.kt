package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityValmeToBinding

/** Tomato clock: hosts the todo list (and the pages it navigates to) under the toolbar. */
class ValmeToActivity : BaseActivity() {

    lateinit var binding: ActivityValmeToBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValmeToBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        if (!host.navController.navigateUp()) finish()
        return true
    }
}
