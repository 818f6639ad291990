/*
 * Holds the dialog's language lists, the chosen source and target keys, and the pair used by the
 * last successful translation. Language buttons open menus through LanguagePickerClickListener,
 * and picks flow through LanguageSelectAction into fromLangauge and toLangaugeKey. The translate
 * button starts TranslateAllCoroutine, which fills the activity's overlays and records the last
 * pair. onCreateDialog must run before setShowTranslation or updateTranslateButton, because it
 * assigns button and toggle.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.log.AppUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateLanguages
import com.Belnofen.WoodenLetter.util.WoodUtils
import popup.Callback

/**
 * OCR 结果的翻译对话框：选择源语言与目标语言、发起翻译，并切换译文的显示。
 */
class OcrTranslateDialogFragment : DialogFragment() {
    /**
     * Source-language menu labels from ocr_translate_language_list; a menu position indexes
     * ocrTranslateLanguageKeys.
     */
    val ocrTranslateLanguages: ArrayList<String>

    val ocrTranslateLanguageKeys: ArrayList<String>

    /**
     * Target labels and baiduLanguageKeys are parallel lists, so a menu position picks the
     * matching key.
     */
    val baiduLanguages: ArrayList<String>

    val baiduLanguageKeys: ArrayList<String>

    /**
     * Keys for the next translation, written by LanguageSelectAction and compared with the last
     * pair.
     */
    lateinit var fromLangauge: String

    lateinit var toLangaugeKey: String

    // Languages used by the last successful translation
    var lastFromLanguage: String

    var lastToLanguage: String
    var translateDialog: BottomSheetEditDialog? = null
    lateinit var button: TextView
    lateinit var toggle: TextView
    /**
     * Texts to translate, in order; the text at each position maps to the checkViewsGroup child at
     * the same position.
     */
    var sourceTexts: List<String>? = null
    /**
     * Gives access to the OCRActivity through its target; while it is null, every activity UI
     * update is skipped.
     */
    var ocrActivityHolder: DispatchListener? = null

    @JvmField
    var showTranslation: Boolean = true

    init {
        val options = arrayOf("", "", "", "", "", "", "", "", "", "", "")
        this.ocrTranslateLanguageKeys = arrayListOf(*options)
        this.lastFromLanguage = ""
        this.lastToLanguage = ""
        val wooApplication: WoodApplication =
            WoodApplication.instance
        // Resources come from the application context because a fragment has no context of its own
        // while it is being constructed.
        val context: Context = AppUtils.getContext()
        val ocrTranslateLanguages: Array<String> = context.getResources()
            .getStringArray(R.array.ocr_translate_language_list)
        this.ocrTranslateLanguages = ArrayList<String>(listOf(*ocrTranslateLanguages))

        val appContext: Context = AppUtils.getContext()
        val resources = appContext.getResources()
        val languages: Array<String> =
            resources.getStringArray(R.array.baidu_translate_language_list)

        // The first label is dropped here and the first key below, so positions stay aligned; menu
        // position 0 maps to the second entry of both arrays.
        val tranLanguageKeys = ArrayList<String>(listOf(*languages))
        if (tranLanguageKeys.isNotEmpty()) {
            tranLanguageKeys.removeAt(0)
        }

        baiduLanguages = tranLanguageKeys

        val tranLanguages = ArrayList<String>(listOf(*TranslateLanguages.baiduKeys))
        if (tranLanguages.isNotEmpty()) {
            tranLanguages.removeAt(0)
        }
        this.baiduLanguageKeys = tranLanguages
        this.fromLangauge = ""
        this.toLangaugeKey = ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog built on an earlier call is reused, while the view references and listeners
        // below are rebound on every call.
        var dialog = translateDialog
        if (dialog == null) {
            dialog = BottomSheetEditDialog(requireActivity())
            dialog.setContentView(R.layout.dialog_ocr_translate)
            dialog.show()
            dialog.setRoundedBackground()
            translateDialog = dialog
        }
        val fromLanguageButton = dialog.findViewById<View>(R.id.from)
        val toLanguageButton = dialog.findViewById<View>(R.id.to)
        button = dialog.findViewById<TextView>(R.id.button)
        toggle = dialog.findViewById<TextView>(R.id.toggle)
        fromLanguageButton?.setOnClickListener(
            LanguagePickerClickListener(this, 0)
        )
        toLanguageButton?.setOnClickListener(
            LanguagePickerClickListener(this, 1)
        )
        button.setOnClickListener(
            DialogButtonClickListener(this, dialog, 0)
        )
        toggle.setOnClickListener(
            DialogButtonClickListener(this, dialog, 1)
        )
        return dialog
    }

    /**
     * Stores the state, reveals the toggle if it is hidden, chooses its label by the state and
     * pushes the state to every overlay.
     */
    fun setShowTranslation(show: Boolean) {
        showTranslation = show
        if (toggle.visibility != View.VISIBLE) {
            WoodUtils.setVisibilityAnimated(toggle, true)
        }
        toggle.setText(if (show) R.string.label_close_translate else R.string.label_show_translate)
        val holder = ocrActivityHolder
        if (holder != null) {
            // Each child is cast to FreedomCheckBox, so another child type throws
            // ClassCastException, and a null child within childCount throws
            // IndexOutOfBoundsException.
            val results = (holder.target as OCRActivity).checkViewsGroup
            var i = 0
            while (i < results.childCount) {
                val childAt = results.getChildAt(i)
                if (childAt != null) {
                    val childOverlay = childAt as FreedomCheckBox
                    childOverlay.setShowText(show)
                    i++
                } else {
                    throw IndexOutOfBoundsException()
                }
            }
        }
    }

    /**
     * Example: with a last pair of en and zh, choosing en and ja shows the button, and switching
     * back to zh hides it again.
     */
    fun updateTranslateButton() {
        button.setVisibility(
            if ((fromLangauge == lastFromLanguage) && (toLangaugeKey == lastToLanguage)) View.GONE else View.VISIBLE
        )
    }

    fun showLanguageMenu(
        anchor: View,
        languages: ArrayList<String>,
        action: (Int) -> Unit
    ) {
        val context = requireContext()
        val wooMenu = Callback(context, 0, anchor)
        // Each item is bound to its position in languages and to the action, and
        // LanguageSelectAction reads the parallel key list at that position.
        for ((index, language) in languages.withIndex()) {
            val item = wooMenu.menu.addItem(0, 0, 0, language)
            item.clickListener = OcrMenuIndexClickListener(
                index,
                action
            )
        }
        wooMenu.show()
    }
}
