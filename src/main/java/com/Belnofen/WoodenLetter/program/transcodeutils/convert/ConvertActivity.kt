/*
 * Sets up a two-field text conversion screen whose behaviour comes from a ConvertToolPage chosen
 * by the "arg_convert_type" intent extra. onCreate builds the page, copies its values into the
 * button labels and field hints, attaches its two listeners to the buttons and keeps the page in
 * mode. For type 1 it also creates a QuickJS runtime and context, stores them in static fields of
 * OooOOO0_2 and runs the morse.min.js asset in that context. onDestroy closes them again when the
 * page's target is set.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import cn.lanrofen.view.PerfectButton
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.currency.MultiTextWatcher
import com.quaneren.QuickJS
import app.dispatch.SpanGridHelper
import app.dispatch.ViewActionListener
import app.geom.ConvertSetting
import app.listener.ClickHandler
import org.slf4j.helpers.OooOOO0_2
import app.transcode.ConvertToolPage
import app.util.MediaFileUtil

/**
 * Activity——转码页
 */
class ConvertActivity : BaseActivity() {
    /**
     * The page built in onCreate; onDestroy reads it with !!, so it must be assigned before the
     * activity is destroyed.
     */
    var mode: SpanGridHelper? = null
    lateinit var inputEdit: EditText
    lateinit var reductionButton: PerfectButton
    lateinit var toButton: PerfectButton
    lateinit var outputEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convert)
        // These lookups must come before the when below, because the type 3 branch changes
        // inputEdit and outputEdit.
        inputEdit = findViewById(R.id.edit_text)
        reductionButton = findViewById(R.id.reduction)
        toButton = findViewById(R.id.to_btn)
        outputEdit = findViewById(R.id.out_edt)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<View>(R.id.copy_ivw).setOnClickListener(
            ClickHandler(11, this)
        )
        // A missing extra gives -1, which, like any value other than 0, 1 or 3, falls to the null
        // branch.
        val convertType = intent.getIntExtra("arg_convert_type", -1)
        val model = when (convertType) {

            DEFAULT_CONVERT_TYPE -> {
                ConvertToolPage(
                    this,
                    DEFAULT_CONVERT_TYPE
                )
            }

            // The page number differs from the extra: extra 1 builds page 2, and extra 3 builds
            // page 1.
            1 -> ConvertToolPage(this, 2).apply {
                // Morse conversion runs the bundled script in a QuickJS runtime
                val runtime = QuickJS.createRuntimeWithEventQueue()
                // Kept in static fields so that onDestroy can reach and close them later.
                OooOOO0_2.converterRuntime = runtime
                OooOOO0_2.converterContext = runtime.OooO0o0()

                val asset = resources.assets.open("morse.min.js")
                // The whole asset is read as bytes and decoded as UTF-8.
                val text = String(MediaFileUtil.readBytes(asset), Charsets.UTF_8)

                // The script text is passed to converterContext before the page is shown, so conversions
                // can use it.
                OooOOO0_2.converterContext.executeVoidScript(text)

                // In this file only this branch sets target, and a non-null target is what makes
                // onDestroy release the QuickJS objects.
                target = ConvertSetting(8)
            }

            3 -> ConvertToolPage(this, 1).apply {
                // Input is limited to a numeric keyboard, and the output is not forced to upper
                // case.
                inputEdit.inputType = InputType.TYPE_CLASS_NUMBER
                outputEdit.setAllCaps(false)
            }

            else -> null
        }

        mode = model

        toButton.setText(model!!.itemCount)
        reductionButton.setText(model.pageCount)
        supportActionBar!!.OooOo0(model.minSpan)
        // setHint(int) takes string resource ids, so footerCount and columnCount are used as
        // resource ids.
        inputEdit.setHint(model.footerCount)
        outputEdit.setHint(model.columnCount)
        // The page's longClickListener is attached here as an ordinary click listener.
        reductionButton.setOnClickListener(model.longClickListener)
        toButton.setOnClickListener(model.clickListener)

        val clearDataView = findViewById<View>(R.id.clear_text)
        // The watcher receives the clear view, so typing in the input can affect that view.
        inputEdit.addTextChangedListener(MultiTextWatcher(this, clearDataView, 7))
        clearDataView.setOnClickListener(ViewActionListener(10, this))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        val r = mode!!
        // Only the Morse page owns a QuickJS runtime that has to be released
        if ((r.target as ConvertSetting?) != null) {
            OooOOO0_2.converterContext.apply {
                // converterContext, which came from the runtime, is closed first and the runtime after it.
                if (!isReleased()) close()
            }
            // The released checks skip objects that are already closed.
            if (!OooOOO0_2.converterRuntime.released) OooOOO0_2.converterRuntime.close()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CONVERT_TYPE = 0
    }
}
