/*
 * Screen for building a gradient from a user-chosen list of colors. The colors live in a ViewModel
 * as LiveData, and an observer mirrors them into a horizontal list. buildGradient turns the
 * colors, the chosen orientation and the slider value into a drawable. The preview, save and
 * wallpaper listeners all call that same method. onCreate must run first, since it creates the
 * list, views and picker that the other methods rely on.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker.ColorPickerLauncher
import app.listeners.ItemSelectedListener
import app.util.toColorStateList
import androidx.lifecycle.ViewModelProvider as ViewModelFactory
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ViewActionListener
import com.Belnofen.WoodenLetter.daily.ClickDispatcher
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import io.github.selnovio.coloredshadow.ShadowImageView

class GradientActivity : BaseActivity() {

    /**
     * GradientDrawable.Orientation has 8 values (indices 0 to 7), so index 8 is the first one past
     * them and selects a radial gradient.
     */
    private val radialIndex = 8
    lateinit var image: ShadowImageView
    lateinit var colorPicker: ColorPickerLauncher
    lateinit var slider: Slider
    /**
     * Starts at 0, the first Orientation value (TOP_BOTTOM); buildGradient reads it as either an
     * orientation index or the radial or sweep choice.
     */
    var selectedOrientation = DEFAULT_INT
    lateinit var viewModel: GradientViewModel
    lateinit var adapter: ResultItemAdapter

    /**
     * Returns null when no colors are set. The !! calls require onCreate to have set colors to a
     * list first.
     */
    fun buildGradient(): GradientDrawable? {
        if (viewModel.colors.value!!.size >= 2) {
            val colors = viewModel.colors.value!!
            val gradientOrientation = selectedOrientation
            val gradient = slider.value
            return GradientDrawable().apply {
                val colorArray = IntArray(colors.size)
                colors.forEach {
                    colorArray[colors.indexOf(it)] = it.value
                }
                setColors(colorArray)
                // Worked cases: 3 is within 0..7 and sets the LEFT_RIGHT orientation; 8 is past
                // lastIndex 7 and equals radialIndex, so the gradient is radial with radius 300; 9
                // gives a sweep gradient.
                if (gradientOrientation > GradientDrawable.Orientation.values().lastIndex) {
                    /*RADIAL*/
                    if (gradientOrientation == radialIndex) {
                        gradientType = GradientDrawable.RADIAL_GRADIENT
                        gradientRadius = 300f
                    } else {
                        gradientType = GradientDrawable.SWEEP_GRADIENT
                    }
                } else {
                    orientation = GradientDrawable.Orientation.values()[gradientOrientation]
                }
                // The slider value rounds the drawable's corners in both the multi-color and the
                // single-color case.
                cornerRadius = gradient
            }
        } else if (viewModel.colors.value!!.size == 1) {
            return GradientDrawable().apply {
                cornerRadius = slider.value
                setColor(viewModel.colors.value!!.first().value.toColorStateList())
            }
        }
        return null
    }

    /**
     * Shows the checkerboard when buildGradient returns null; otherwise a newly built drawable is
     * set on the image.
     */
    fun refreshPreview() {
        buildGradient()?.let {
            image.setImageDrawable(buildGradient())
        } ?: image.setImageResource(R.drawable.ic_checkerboard)
    }

    /**
     * Forwarding to the picker lets a color chosen there reach its listener,
     * ColorListListener.onColorPicked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        colorPicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gradient)
        window.setSystemBarsLight(true)
        // The ViewModel is kept across activity recreation, so a color list chosen before a
        // rotation survives.
        viewModel = ViewModelFactory(activity).get(GradientViewModel::class.java)
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        val spinner: Spinner = findViewById(R.id.spinner)
        val title: TextView = findViewById(R.id.title)
        val save: View = findViewById(R.id.save)
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        val buttonPreview: View = findViewById(R.id.button_preview)
        title.setOnClickListener(ActionClickListener(this, DEFAULT_INT))
        val widthInput: TextInputEditText = findViewById(R.id.image_width_edit_text)
        val heightInput: TextInputEditText = findViewById(R.id.image_height_edit_text)
        // Both sizes start at 500, so generating with no edits yields a 500 by 500 bitmap.
        widthInput.setText("500")
        heightInput.setText("500")
        image = findViewById(R.id.image)
        val add: TextView = findViewById(R.id.add)
        slider = findViewById(R.id.slider)
        slider.addOnChangeListener(GradientSliderListener(this, 0))
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each list row uses the color circle layout, and tapping a row goes to ColorListListener,
        // which asks before deleting.
        adapter = ResultItemAdapter(R.layout.list_item_color_circle, 4, null)
        adapter.setOnItemClickListener(ColorListListener(this))
        recyclerView.adapter = adapter
        // The observer is registered before the list is created, so the empty list assigned next
        // is pushed straight to the adapter.
        viewModel.colors.observe(activity) { adapter.setNewInstance(it.toMutableList<Any>()) }
        // The null check keeps a list that survived in the ViewModel instead of replacing it.
        if (viewModel.colors.value == null) viewModel.colors.value = ArrayList()
        spinner.onItemSelectedListener = ItemSelectedListener(2, this)
        image.setImageResource(R.drawable.ic_checkerboard)
        colorPicker = ColorPickerLauncher(this)
        // Colors picked through this launcher are appended to the ViewModel's list.
        colorPicker.listener = ColorListListener(this)
        add.setOnClickListener(ActionClickListener(this, 1))
        buttonPreview.setOnClickListener(ClickDispatcher(11, this, widthInput, heightInput))
        save.setOnClickListener(
            ViewActionListener(
                this,
                progressBar,
                widthInput,
                heightInput,
                6
            )
        )
        val setAsWallpaper: TextView = findViewById(R.id.set_wallpaper)
        // The OR adds the underline flag and keeps the paint flags already set.
        setAsWallpaper.paintFlags = setAsWallpaper.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setAsWallpaper.setOnClickListener(ActionClickListener(this, 2))
    }

    companion object {
        /**
         * The same value is both the close action code for ActionClickListener and the starting
         * orientation index.
         */
        const val DEFAULT_INT: Int = 0
    }
}
