/*
 * Shows the picked image with a detection count and circles drawn over it. onCreate reads the
 * model key, name, unit and image path from the intent, loads the image with Glide, shows the
 * progress bar and launches objectCountLoadCoroutine. showDetections filters the given boxes,
 * updates the subtitle and hands them to BBoxView.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher
import com.Belnofen.WoodenLetter.model.DetectionModelResult
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import visibility.setVisible
import java.io.File

class ObjectCountDetectionResultActivity : BaseActivity() {
    private var imageFile: File? = null

    var detections: List<DetectionModelResult.ResultData.BoxInfo>? = null
    private lateinit var imageView: ImageView
    private var name: String = ""
    private var unit: String = ""
    private var category: String = ""
    private lateinit var subtitleView: TextView
    private lateinit var bBoxView: BBoxView
    /**
     * Width of the space the box coordinates are measured in; showDetections divides the image
     * view's width by it to get the drawing scale, e.g. 1080 / 720 = 1.5.
     */
    var referenceWidth = 0F
    var referenceHeight = 0F
    private lateinit var lowLevelSwitch: SwitchMaterial
    lateinit var progressBar: ProgressBar
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitivity_object_count_detection_result)
        WoodUtils.setSystemBarsLight(window, true)

        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        val group: ConstraintLayout = findViewById(R.id.group)
        lowLevelSwitch = findViewById(R.id.low_level_switch)
        progressBar = findViewById(R.id.progress_bar)
        val nameView = findViewById<TextView>(R.id.name)
        intent?.let {
            // A missing extra becomes the text null through toString rather than an empty value.
            category = it.getStringExtra("").toString()
            name = it.getStringExtra("name").toString()
            unit = it.getStringExtra("unit").toString()
            // A missing path extra makes the File constructor throw.
            imageFile = File(it.getStringExtra("path"))
        }
        nameView.text = name
        Glide.with(activity).load(imageFile).into(imageView)

        imageFile?.let {
            val category = category

            progressBar.setVisible()
            lifecycleScope.launch {
                objectCountLoadCoroutine(category, this@ObjectCountDetectionResultActivity, it)
            }
        }

        bBoxView = findViewById(R.id.bbox)
        lowLevelSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(4, this))

    }

    fun showDetections(data: List<DetectionModelResult.ResultData.BoxInfo>, showLowLevel: Boolean) {
        val scale: Float = imageView.width / referenceWidth
        // Unless showLowLevel is set, only scores strictly above 0.62 are kept: of 10 boxes with 3
        // at or below it, 7 are shown.
        val detections = data.filter { showLowLevel || it.score > 0.62 }
        // The switch is made visible only when filtering dropped a box, and nothing here hides it
        // again.
        if (detections.size < data.size) {
            lowLevelSwitch.visibility = android.view.View.VISIBLE
        }
        subtitleView.text =
            this@ObjectCountDetectionResultActivity.getString(R.string.message_detected, "${detections.size}", unit, name)
        bBoxView.paint.color = 0xFF1B813E.toInt()
        bBoxView.dotPaint.color = 0xFF1B813E.toInt()
        // Scale is set before setBBoxData, whose invalidate makes the next draw use it.
        bBoxView.scale = scale
        bBoxView.setBBoxData(detections)
    }
}
