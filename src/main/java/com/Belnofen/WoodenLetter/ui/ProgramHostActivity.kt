/*
 * Reads the program number (-1 if missing) and all intent extras, and adds the fragment built from
 * them to R.id.container unless none is produced.
 */
package com.Belnofen.WoodenLetter.ui

import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import programs.ProgramFragments

open class ProgramHostActivity : BaseActivity() {

    fun loadProgramFragment() {
        val program = intent.getIntExtra("program", -1)
        // This bundle also holds the "program" key itself.
        val bundle = intent.extras
        ProgramFragments.Program(program, bundle)
            ?.let { plans: Fragment ->
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, plans)
                    .commit()
            }
    }

    companion object
}
