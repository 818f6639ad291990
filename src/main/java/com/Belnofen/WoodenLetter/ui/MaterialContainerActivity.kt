/*
 * Hosts a program page chosen by the integer "program" extra, inside a general layout whose app
 * bar starts hidden. Pages are shown through the inherited showProgramFragment. For programs 4 and
 * 5, the superclass saves state, so the fragment comes back after recreation and a new one is only
 * shown when the container is empty. For every other program, onSaveInstanceState skips the
 * superclass call and onCreate always shows the page again.
 */
package com.Belnofen.WoodenLetter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.host.ProgramHostActivity
import com.Belnofen.WoodenLetter.R
import com.google.android.material.appbar.AppBarLayout

class MaterialContainerActivity : ProgramHostActivity() {
    lateinit var appBarLayout: AppBarLayout
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general)
        appBarLayout = findViewById(R.id.general_appbar)
        toolbar = findViewById(R.id.general_toolbar)

        // 默认隐藏 AppBarLayout
        appBarLayout.visibility = View.GONE

        // A missing extra gives -1, which falls to the else branch and shows a page at once.
        val defInt = -1
        when (intent.getIntExtra("program", defInt)) {
            // 4、5 会保存状态，已有 Fragment 时直接复用
            4, 5 -> if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
                showProgramFragment()
            }
            else -> showProgramFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reads the same extra as onCreate; both branches must stay aligned so programs that reuse
        // their fragment also have it saved.
        when(intent.getIntExtra("program", -1)) {
            4, 5 -> super.onSaveInstanceState(outState)
            else -> return
        }
    }

    companion object {
        const val PROGRAM_NONE = 0

        /**
         * The membership order list. The fragment table (ProgramHostActivity.showProgramFragment)
         * has no page under this number, so the host opens empty.
         */
        const val PAGE_ORDER = 43

        /** The host for [program]; the bundle's extras follow "program" and may replace it. */
        @JvmStatic
        fun getIntent(context: Context, program: Int, bundle: Bundle?): Intent {
            val intent = Intent(context, MaterialContainerActivity::class.java).putExtra("program", program)
            if (bundle != null) intent.putExtras(bundle)
            return intent
        }

        @JvmStatic
        fun start(context: Context, program: Int) {
            context.startActivity(getIntent(context, program, null))
        }

        @JvmStatic
        fun startWithBundle(context: Context, program: Int, bundle: Bundle?) {
            context.startActivity(getIntent(context, program, bundle))
        }
    }
}
