/*
 * Shows the feedback or report form, wires its views to click and selection listeners, and draws
 * it from the view model's state. The form's mode comes from the "is_report" argument read in
 * onCreate. Picked images go from the picker result to viewModel.uploadImage, and state changes
 * come back through render. The binding exists only between onCreateView and onDestroyView, so
 * render returns early when it is null. currentImage remembers which file is on screen, so the
 * image is reloaded only when the state's file changes.
 */
package com.Belnofen.WoodenLetter.activitys.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.ui.binding.FeedbackBaseBinding
import com.bumptech.glide.Glide
import app.host.BaseFragment
import app.listeners.ItemSelectedListener

import com.Belnofen.WoodenLetter.R

import contract.LoadMoreHelper

import java.io.File

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

class FeedbackFragment : BaseFragment() {
    var isReport = false

    val viewModel by viewModels<OpenLicenseViewModel>()
    var binding: FeedbackBaseBinding? = null
    val requireBinding get() = requireNotNull(binding)

    private var currentImage: File? = null
    val imagePickerLauncher =
        registerForActivityResult(LoadMoreHelper(maxImageCount = 4), {
            // The picker allows up to 4 images, but only the first is uploaded. A null result or a
            // result without a picked path uploads nothing.
            it.data?.getStringArrayListExtra("extra_result_selection_path")?.firstOrNull()?.let(::File)?.also(viewModel::uploadImage)
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.isReport = arguments?.getBoolean("is_report", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        progressbar.visibility = View.GONE
        // Clearing currentImage makes the next view's first render load the image again, since the
        // new ImageView starts empty.
        currentImage = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        setTitle(if (isReport) R.string.title_report else R.string.title_feedback)

        if (isReport) {
            requireBinding.apply {
                spinner.visibility = View.GONE
                typePromptText.setText(R.string.prompt_report_type)
                contentLayout.hint = getString(R.string.title_content_of_report)
            }
        }

        requireBinding.apply {
            // The listeners differ only in the index passed here, 0 to 3, which tells the shared
            // listener class which view was clicked.
            submitButton.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 0))
            imageContainer.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 1))
            retryImageButton.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 2))
            removeImageButton.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 3))
            spinner.onItemSelectedListener = ItemSelectedListener(1, this@FeedbackFragment)
        }

        // Drawing the current value first fills the view at once, before the collectors start;
        // repeatOnLifecycle cancels them when the view stops and restarts them on the next start.
        render(viewModel.uiState.value)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchCollectors(this)
            }
        }
    }

    fun render(state: FeedbackUiState) {
        val nullableBinding = binding ?: return
        with(state) {
            // Progress shows during either an upload or a submit, but the inputs lock only while
            // submitting, so text can still be edited during an upload.
            val isProcessing = uploading || submitting
            progressbar.visibility = if (isProcessing) View.VISIBLE else View.GONE

            val isFree = !submitting

            nullableBinding.apply {
                submitButton.isEnabled = isReadyToSubmit

                issueDescriptionInput.isEnabled = isFree
                contentInput.isEnabled = isFree
                spinner.isEnabled = isFree

                imageContainer.isEnabled = isFree
                // Retry appears only when a failed upload still has its file to send again.
                retryImageButton.visibility = if (imageUploadFailed && imageFile != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                retryImageButton.isEnabled = !(uploading || submitting)
                removeImageButton.visibility = if (imageFile == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                removeImageButton.isEnabled = isFree

                // The first matching case wins, so an upload in progress hides an older failure or
                // URL.
                imageStatusText.setText(
                    when {
                        uploading -> R.string.feedback_image_uploading
                        imageUploadFailed -> R.string.feedback_image_upload_failed
                        imageUrl != null -> R.string.feedback_image_uploaded
                        else -> R.string.feedback_image_optional
                    }
                )
            }
            if (currentImage != imageFile) {
                currentImage = imageFile
                // Clearing Glide's request for the view first keeps an older load from landing in
                // it after the file changes.
                Glide.with(this@FeedbackFragment)
                    .clear(nullableBinding.imageView)
                // With no image the view shrinks to a 40dp icon converted to pixels, so a density
                // of 2.75 gives 110 px; with an image it fills its FrameLayout parent.
                val size = if (imageFile == null) (40 * resources.displayMetrics.density).roundToInt() else ViewGroup.LayoutParams.MATCH_PARENT
                nullableBinding.imageView.layoutParams = (nullableBinding.imageView.layoutParams as FrameLayout.LayoutParams).apply {
                    width = size
                    height = size
                }
                if (imageFile == null) {
                    nullableBinding.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    nullableBinding.imageView.setImageResource(R.drawable.ic_add_black_32dp)
                } else {
                    nullableBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(this@FeedbackFragment)
                        .load(imageFile)
                        .into(nullableBinding.imageView)
                }
            }
        }
    }
}
