/*
 * Hosts the coin-toss screen, setting light system bars and placing a CoinTossFragment in the
 * layout's container.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss

import android.os.Bundle

import androidx.fragment.app.commit

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

class CoinTossActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_toss)
        WoodUtils.setSystemBarsLight(window, true)
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container_coin_toss, CoinTossFragment())
            }
        }
    }
}
