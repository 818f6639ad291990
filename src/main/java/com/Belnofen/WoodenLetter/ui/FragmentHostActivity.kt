/*
 * Reads the "program" int extra (default -1) and the intent's extras, asks ProgramFragments for a
 * fragment, and adds it only when one is returned.
 */
package com.Belnofen.WoodenLetter.ui

import com.Belnofen.WoodenLetter.BaseActivity
import programs.ProgramFragments

open class FragmentHostActivity : BaseActivity() {
    fun loadProgramFragment() {
        val program = intent.getIntExtra("program", -1)
        val extras = intent.extras
        val fragment = ProgramFragments.create(program, extras)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().b(2131296912, fragment).j()
        }
    }
}
