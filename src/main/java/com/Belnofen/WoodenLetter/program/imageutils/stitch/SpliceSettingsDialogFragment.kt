/*
 * Builds a bottom sheet of stitching settings: background colour, scale priority, spacing, size
 * and output format. Its start button begins disabled. onCreate runs before onCreateDialog: it
 * fills the shared preference holder, fetches the StitchViewModel and assembles the
 * ToolDependencies that prepareSplice hands to its coroutine. Control changes go through listener
 * objects that receive this fragment. A picked background colour returns through onActivityResult
 * and is written to both the preference and the preview. On every creation, the stacking-direction
 * preference is overwritten with the horizontal argument.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import affix.Styler
import androidx.appcompat.widget.AppCompatSpinner
import app.colorpicker.ColorPickerLauncher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.daily.SuspendBlock
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputDialogForm
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorFunction
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier
import com.afollestad.rxkprefs.StoredPref
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import dialogs.BaseDialogFragment
import app.dispatch.ViewActionListener
import holder.TypedHolder
import app.capture.CaptureController
import kotlinx.coroutines.Dispatchers
import app.camera.task.AttributeReader as ModelProvider
import app.listeners.ItemSelectedListener
import app.model.Photo
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import prefs.MoveResult
import prefs.PrefCodec
import app.support.AppCallbacks
import toolcontext.ToolDependencies

class SpliceSettingsDialogFragment() : BaseDialogFragment() {
    // The flag travels in the arguments, so a sheet the system re-creates keeps its direction.
    constructor(horizontal: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("horizontal", horizontal) }
    }

    /**
     * Reads through requireArguments, which throws when no arguments were set, so the sheet must
     * be built with the Boolean constructor or given a bundle holding "horizontal".
     */
    val horizontal: Boolean get() = requireArguments().getBoolean("horizontal")
    /**
     * viewModel, appManager and affixEngine are assigned in onCreate, and the two views in
     * onCreateDialog; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StitchViewModel
    lateinit var appManager: DispatchCallback
    lateinit var affixEngine: ToolDependencies
    lateinit var spliceButton: MaterialButton
    lateinit var backgroundPreview: ShapeableImageView

    // 拼接配置变量
    var sizeValue = 0
    var scale = 1.0
    var selectedFormat = 0
    var outputFormat = Bitmap.CompressFormat.PNG

    // The measured size and chosen format as the start button reads them; starting closes the sheet.
    val outputWidth get() = sizeValue
    val outputHeight get() = selectedFormat
    val format get() = outputFormat
    val sheetDialog get() = requireDialog()
    fun applySettings() = dismiss()
    /**
     * Filled in onCreate from TypedHolder.instance, so every instance of this sheet in the process
     * works on the same StoredPref objects.
     */
    lateinit var scalePriority: StoredPref<Boolean>
    lateinit var stackHorizontally: StoredPref<Boolean>
    lateinit var bgFillColor: StoredPref<Int>
    lateinit var spacingVertical: StoredPref<Int>
    lateinit var spacingHorizontal: StoredPref<Int>


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomActionDialog(requireActivity())
        dialog.setTitleRes(R.string.splice_settings)
        dialog.setIconResource(R.drawable.ic_settings_gray_24dp)
        dialog.inflateCustomView(R.layout.dialog_splice_settings)
        dialog.setPositiveButton(R.string.splice_start, null)
        dialog.getPositiveButton().setOnClickListener(ViewActionListener(6, this))
        // The start button is half transparent and disabled from the outset; nothing in this
        // method turns it back on.
        spliceButton = dialog.getPositiveButton().apply {
            isEnabled = false
            alpha = 0.5f
        }
        // The click listener goes on the label's parent view, so a tap anywhere in that row
        // reaches the colour handler.
        val backgroundClickTarget = dialog.findViewById<TextView>(R.id.name)!!.apply {
            setText(R.string.title_background_color)
        }
        backgroundPreview = dialog.findViewById<ShapeableImageView>(R.id.background)!!
        // The preview must hold a ColorDrawable, because onActivityResult casts to that type to
        // recolour it in place.
        backgroundPreview.setImageDrawable(ColorDrawable(bgFillColor.get()))
        (backgroundClickTarget.parent as View).setOnClickListener(ExpressClickListener(16, this))

        val scalePriorityControl = dialog.findViewById<CheckBox>(R.id.scale_priority)!!
        scalePriorityControl.setOnCheckedChangeListener(
            ScalePriorityListener(this, scalePriorityControl)
        )
        // An unchanged check state fires no listener, so prepare directly in that case.
        if (scalePriorityControl.isChecked == scalePriority.get()) {
            prepareSplice()
        } else {
            scalePriorityControl.setChecked(scalePriority.get())
        }
        val spacingControl = dialog.findViewById<DiscreteSeekBar>(R.id.spacing)!!
        spacingControl.setOnProgressChangeListener(SeekBarListener(this))
        // The starting position is the spacing for this sheet's direction.
        spacingControl.setProgress(spacing)

        val sizeControl = dialog.findViewById<DiscreteSeekBar>(R.id.size)!!
        sizeControl.setOnProgressChangeListener(DispatchCallback(10, this))

        val formatSelector = dialog.findViewById<AppCompatSpinner>(R.id.format)!!
        formatSelector.setOnItemSelectedListener(ItemSelectedListener(4, this))
        dialog.setNegativeButton(android.R.string.cancel, null)
        return dialog
    }

    /**
     * Picks the preference for the sheet's direction; for example, a sheet created with horizontal
     * = true reads spacingHorizontal and never spacingVertical.
     */
    val spacing: Int
        get() = if (horizontal) spacingHorizontal.get() else spacingVertical.get()

    /**
     * Wraps the view model's current entries as Photo objects and launches SuspendBlock on the
     * main dispatcher through the activity's coordinator layout, with a new SeekBarListener as its
     * callback. affixEngine must already be set by onCreate.
     */
    fun prepareSplice() {
        val coordinatorLayout =
            (requireActivity() as ImageSpliceActivity).coordinatorLayout
        val affixEngine = this.affixEngine
        // The state must be a non-null List of Strings; a null state or a non-String element
        // throws during the casts.
        val imageInfo = (viewModel.state.value as List<*>).map {
            Photo(it as String)
        }
        val callback = SeekBarListener(this)
        // A null coordinatorLayout throws here, before anything is launched.
        coordinatorLayout!!.launchOnAttach(
            Dispatchers.Main,
            SuspendBlock(4, affixEngine, imageInfo, callback)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 with non-null data is handled. The parsed colour is stored first,
        // then applied to the preview's existing drawable.
        if (requestCode == 123 && data != null) {
            val color = ColorPickerLauncher.parseColorResult(data)
            bgFillColor.set(color)
            (backgroundPreview.drawable as ColorDrawable).color = color
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splice preferences are created once and shared afterwards.
        if (TypedHolder.instance == null) {
            // The holder's slots are filled in a fixed order: first scale priority, second
            // stacking direction, third horizontal spacing, fourth vertical spacing and fifth
            // background colour. The casts after this block read the same slots back, so the two
            // orders must match.
            val prefs = TypedHolder(3, false)
            val store = MoveResult.instance()
            val registered = store.registeredPrefs as ArrayList<Any?>
            val sharedPreferences = store.sharedPreferences as SharedPreferences
            val scalePriorityPref = StoredPref(
                sharedPreferences,
                "scalePriorityPref",
                false,
                PrefCodec.BOOLEAN_CODEC
            )
            // Each StoredPref built by hand here is also appended to the store's registeredPrefs
            // list.
            registered.add(scalePriorityPref)
            prefs.first = scalePriorityPref
            // Stacking defaults to true, while scale priority above defaults to false.
            val stackHorizontallyPref = StoredPref(
                sharedPreferences,
                "stackHorizontally",
                true,
                PrefCodec.BOOLEAN_CODEC
            )
            registered.add(stackHorizontallyPref)
            prefs.second = stackHorizontallyPref
            // When nothing is stored, both spacings default to 0 and the background colour
            // defaults to -1.
            prefs.third = store.intPref(0, "spacingHorizontal")
            prefs.fourth = store.intPref(0, "spacingVertical")
            prefs.fifth = store.intPref(-1, "bgFillColorPref")
            TypedHolder.instance = prefs
        }
        // Later instances skip the block above and reuse the holder created by the first one.
        val holder = TypedHolder.instance!!
        scalePriority = holder.first as StoredPref<Boolean>
        stackHorizontally = holder.second as StoredPref<Boolean>
        spacingHorizontal = holder.third as StoredPref<Int>
        spacingVertical = holder.fourth as StoredPref<Int>
        bgFillColor = holder.fifth as StoredPref<Int>
        val activity = requireActivity()
        viewModel = ModelProvider(activity).get(StitchViewModel::class.java)
        val application = requireActivity().application
        appManager = DispatchCallback(application)
        val dispatchListener = DispatchListener(requireActivity().application)
        AppCallbacks(appManager)
        val prefsHolder = CaptureController(
            dispatchListener,
            stackHorizontally,
            scalePriority,
            spacingVertical,
            spacingHorizontal
        )
        // The form gets the same preference objects as the CaptureController, plus the background
        // colour; both the form and the controller go into the ToolDependencies.
        val form = InputDialogForm()
        form.dispatchListener = dispatchListener
        form.stackHorizontallyPref = stackHorizontally
        form.scalePriorityPref = scalePriority
        form.spacingVerticalPref = spacingVertical
        form.spacingHorizontalPref = spacingHorizontal
        form.bgFillColorPref = bgFillColor
        form.protractorFunction = ProtractorFunction(10)
        form.shellTaskSupplier = ShellTaskSupplier(16)
        form.styler = Styler()
        // From this point prepareSplice can run, since it reads affixEngine.
        affixEngine = ToolDependencies(appManager, AppCallbacks(appManager), prefsHolder, form)

        // This runs on every creation, so the stored direction always follows the last sheet
        // opened.
        stackHorizontally.set(horizontal)
    }
}
