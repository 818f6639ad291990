/*
 * Plots nothing itself: one click listener serves three dialogs and picks its work from an integer
 * action code. Action 0 hands everything to FvHomeActivity.submitFormula. Action 1 checks a width
 * and height, then starts image generation on the fragment's lifecycle scope. Any other code,
 * which the distance constructor sets to 2, joins four coordinate inputs into a location request.
 * The five stored objects are typed loosely and are cast again inside each branch, so a
 * constructor call must pass objects whose types fit the branch its action selects, or the click
 * throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import colors.ColorHelper
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.DialogMiragetankGenerateBinding
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.GenerateMirageTankCoroutine2
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequestBase
import com.google.android.material.textfield.TextInputEditText
import dialogs.BaseDialog
import app.dispatch.DialogCallback
import location.LocationResultParser
import location.DistanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import views.getInputLayout
import toasts.showToastResource

class ActionClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 have their own branch, and every other value
     * runs the distance query.
     */
    val action: Int
    val target: KeyEvent.Callback
    val inputText: EditText
    /**
     * What these fields hold depends on action: for action 1, auxField is the fragment and
     * thirdArg the dialog binding; for the distance query, they hold the start's second input and
     * the end's second input.
     */
    val auxField: Any
    val thirdArg: Any
    val dialogHolder: Any

    constructor(
        target: KeyEvent.Callback,
        inputText: EditText,
        auxField: Any,
        thirdArg: Any,
        dialogHolder: BaseDialog,
        action: Int
    ) {
        this.action = action
        this.target = target
        this.inputText = inputText
        this.auxField = auxField
        this.thirdArg = thirdArg
        this.dialogHolder = dialogHolder
    }

    /**
     * 距离查询的确认按钮监听器
     *
     * @param v        起点第一项输入框
     * @param et0      起点第二项输入框
     * @param et1      终点第一项输入框
     * @param et2      终点第二项输入框
     * @param fragment 所在页面
     */
    constructor(
        v: EditText,
        et0: EditText,
        et1: EditText,
        et2: EditText,
        fragment: DistanceFragment
    ) {
        // Start inputs go to inputText and auxField and end inputs go to target and thirdArg, the
        // same order the else branch reads them back.
        this.action = 2
        this.inputText = v
        this.auxField = et0
        this.target = et1
        this.thirdArg = et2
        this.dialogHolder = fragment
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> FvHomeActivity.submitFormula(target as FvHomeActivity, inputText, auxField as EditText, thirdArg as Formula, dialogHolder as DialogCallback, view)
            1 -> {
                // Width comes from target and height from inputText, so the error for each value
                // is set on that same field's layout.
                val widthText = (target as TextInputEditText).text.toString()
                val heightText = (inputText as TextInputEditText).text.toString()
                val fragment =
                    auxField as MirageTankFragment
                val b0 = thirdArg as DialogMiragetankGenerateBinding
                val holder =
                    dialogHolder as BottomActionDialog
                // toIntOrNull gives null for empty text, non-digits or numbers beyond Int range,
                // and each of these reports the empty-content message.
                val width = widthText.toIntOrNull()
                val height = heightText.toIntOrNull()
                // Only the first failed check reports. Both emptiness checks run before either
                // size check, so width "5000" with an empty height shows only the height's empty
                // error.
                if (width == null) {
                    (target as TextInputEditText).getInputLayout()
                        .error =
                        fragment.getString(R.string.message_enter_content_is_empty)
                } else if (height == null) {
                    (inputText as TextInputEditText).getInputLayout()
                        .error =
                        fragment.getString(R.string.message_enter_content_is_empty)
                } else if (width > 4096) {
                    (target as TextInputEditText).getInputLayout()
                        .error =
                        fragment.getString(R.string.prompt_miragetank_image_size_is_too_large)
                } else if (height > 4096) {
                    (inputText as TextInputEditText).getInputLayout()
                        .error =
                        fragment.getString(R.string.prompt_miragetank_image_size_is_too_large)
                } else {
                    // The form is hidden and the progress state is shown before the coroutine
                    // starts, so the dialog already shows the generating title when work begins.
                    b0.editTextLayout.visibility = View.GONE
                    b0.progressBar.visibility = View.VISIBLE
                    holder.setTitle(R.string.generating)
                    // lifecycleScope cancels this job when the fragment's lifecycle is destroyed.
                    // The generator receives height before width.
                    fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = GenerateMirageTankCoroutine2(fragment, height, width, b0, holder)
                    )
                }
            }
            else -> {
                val src0 = inputText.text.toString()
                val src1 = (auxField as EditText).text.toString()
                val dst0 = (target as EditText).text.toString()
                val dst1 = (thirdArg as EditText).text.toString()
                val fragment =
                    dialogHolder as DistanceFragment
                // isEmpty checks length only, so an input holding just spaces passes and is sent.
                if (src0.isEmpty() || src1.isEmpty() || dst0.isEmpty() || dst1.isEmpty()) {
                    showToastResource(fragment.requireContext(), R.string.message_enter_content_is_empty)
                } else {
                    // The fragment shows its loading state and is set as the request's client
                    // before execution starts.
                    fragment.setLoading(true)
                    val request: ShowApiRequestBase = LocationResultParser(1)
                    request.apiName = "1252-2"
                    // Each parameter joins a point's two inputs with a comma, for example "116.4"
                    // and "39.9" become "116.4,39.9".
                    request.putParam("to", "$dst0,$dst1")
                    request.putParam("from", "$src0,$src1")
                    request.client = fragment
                    // launch with no dispatcher runs on Dispatchers.Default, so execute runs off
                    // the main thread.
                    GlobalScope.launch { request.execute() }
                }
            }
        }
    }
}
