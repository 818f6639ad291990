/*
 * Hosts one program fragment: companion helpers put a program number, plus any extra bundle, into
 * an intent, and onCreate sets the layout before the inherited loader reads that number back.
 */
package com.Belnofen.WoodenLetter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.Belnofen.WoodenLetter.R

class ContainerActivity: ProgramHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first because the loader adds its fragment into R.id.container.
        setContentView(R.layout.activity_container)
        loadProgramFragment()
    }

    companion object {
        private val EXTRA_PROGRAM: String
            get() = "program"

        fun createIntent(context: Context, program: Int) =
            createIntentWithExtras(context, program, null)

        @JvmStatic
        fun start(context: Context, program: Int) {
            context.startActivity(createIntent(context, program))
        }

        fun createIntentWithExtras(context: Context, program: Int, extra: Bundle?) =
            Intent().apply {
                setClass(context, ContainerActivity::class.java)
                putExtra(EXTRA_PROGRAM, program)
                // A null extra leaves only the program number; otherwise its keys are copied
                // afterwards, so a "program" key in it would replace the number.
                putExtras(extra ?: return@apply)
            }

        fun startWithBundle(context: Context, program: Int, extra: Bundle) {
            context.startActivity(createIntentWithExtras(context, program, extra))
        }
    }
}
