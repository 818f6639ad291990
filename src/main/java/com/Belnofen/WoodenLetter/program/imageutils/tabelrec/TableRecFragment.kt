/*
 * Drives the table-recognition screen. onViewCreated binds the lateinit views and wires the
 * buttons, and a crop result arriving in onActivityResult sets targetFile and resets the layout.
 * The start button then calls recognizeTable, which compresses and Base64-encodes the image, sends
 * it through PostalCodeService.queryByName and, on success, stores tableHtml and tableWorkbook and
 * renders the HTML. TableRecClickListener reads these fields directly, so it works only after the
 * views are bound and, for preview, after a successful recognition.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.litesuits.common.assist.Base64
import common.showToastMessage
import contract.LoadMoreHelper
import id.zelory.compressor.Compressor
import app.payment.AppUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import views.enableButton
import java.io.File

class TableRecFragment : Fragment() {
	/**
	 * Set together with tableHtml, and only when the response has a non-null decoded value.
	 */
	lateinit var tableWorkbook: String
	lateinit var tableHtml: String
	lateinit var targetFile: File
	lateinit var targetImageView: ImageView
	lateinit var titleLayout: View
	lateinit var startRec: MaterialButton
	lateinit var actionLayout: View
	lateinit var bg: View
	lateinit var progressBar: ContentLoadingProgressBar
	lateinit var resultLayout: View
	lateinit var tableText: WebView
	lateinit var resultSummaryTextView: TextView
	lateinit var save: MaterialButton

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 203: image crop request, 204: crop error result
		if (requestCode == 203) {
			// The crop result is read before resultCode is checked, so the error branch can use it
			// too.
			val result = AppUtils.getCropResult(data)!!
			if (resultCode == Activity.RESULT_OK) {
				val item = File(WoodUtils.getPathFromUri(requireActivity(), result.uri))
				// Resets the screen for the new image: recognition is re-enabled, any earlier
				// result is hidden, the web view history is cleared, the title is hidden and the
				// actions are shown over a dimmed background.
				startRec.enableButton()
				WoodUtils.setVisibilityAnimated(resultLayout, false)
				tableText.clearHistory()
				titleLayout.visibility = View.INVISIBLE
				bg.setBackgroundColor(requireContext().getColor(R.color.translucent_30_black))
				WoodUtils.setVisibilityAnimated(actionLayout, true)
				targetFile = item
				Glide.with(this).load(item).into(targetImageView)
			} else if (resultCode == 204) {
				// Only resultCode 204 reports an error; any other non-OK code, such as a cancel,
				// is ignored.
				showToastMessage(requireContext(), result.error.toString())
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		WoodUtils.setSystemBarsLight(requireActivity().window, true)
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		val helpItem = menu.add(R.string.help)
		helpItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
		val drawable = requireContext().getDrawable(R.drawable.ic_help_white_24dp)
		// Inside apply, ALWAYS replaces the IF_ROOM set above, and clicks go to MenuActionHandler
		// with code 7; these steps run only when getDrawable returns a drawable.
		helpItem.setIcon(drawable?.apply {
			setTint(requireContext().getColor(R.color.black))
			helpItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
			helpItem.setOnMenuItemClickListener(MenuActionHandler(7, this@TableRecFragment))
		})
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_image_table_rec, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val cardView = view.findViewById<CardView>(R.id.card_view)
		targetImageView = view.findViewById(R.id.target)
		titleLayout = view.findViewById(R.id.title_layout)
		actionLayout = view.findViewById(R.id.action_layout)
		val reSelectButton = view.findViewById<View>(R.id.reselect)
		startRec = view.findViewById(R.id.start)
		bg = view.findViewById(R.id.bg)
		save = view.findViewById(R.id.save)
		resultLayout = view.findViewById(R.id.action_result_layout)
		tableText = view.findViewById(R.id.html_text)
		val previewButton = view.findViewById<View>(R.id.button_preview)
		resultSummaryTextView = view.findViewById(R.id.result_summary)
		// Hidden at bind time so the bar appears only while recognizeTable runs.
		progressBar = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).apply { hide() }
		(requireActivity() as AppCompatActivity).setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))
		// The launcher is handed to the card view's listener; registering here keeps it ahead of
		// the fragment reaching STARTED, as registerForActivityResult requires.
		val launcher = registerForActivityResult(LoadMoreHelper(4), DispatchingListener(26, this))
		cardView.setOnClickListener(DispatchClickListener(this, 13, launcher))
		reSelectButton.setOnClickListener(ExpressClickListener(17, cardView))
		startRec.setOnClickListener(TableRecClickListener(this, 0))
		save.setOnClickListener(TableRecClickListener(this, 1))
		previewButton.setOnClickListener(TableRecClickListener(this, 2))
		LoginDialogs.showMemberPageIfNeeded(requireActivity())
	}

	/**
	 * Expects to be called from a coroutine on the main thread, as TableRecClickListener launches
	 * it on Dispatchers.Main; only the compression and encoding move to
	 * ResponseUtils.IO_DISPATCHER.
	 */
	suspend fun recognizeTable(input: File) {
		progressBar.show()
		// Compress the image and encode it as Base64 off the main thread
		val response = try {
			withContext(ResponseUtils.IO_DISPATCHER) {
				Base64.encodeToString(Compressor.compress(requireContext(), input).readBytes(), 0)
			}
		} catch (e: Exception) {
			// Cancellation is rethrown so the coroutine ends when lifecycleScope is cancelled; any
			// other error re-enables the button, hides the progress bar, shows the message and
			// returns.
			if (e is CancellationException) throw e
			startRec.enableButton()
			progressBar.hide()
			showToastMessage(requireContext(), e.message)
			return
		}
		PostalCodeService.queryByName(response).onSuccess { model ->
			if (model != null) {
				// A non-null decoded value means a table came back; the start button stays
				// disabled on this path until a new crop re-enables it.
				if (model.decoded != null) {
					tableHtml = model.html
					tableWorkbook = model.decoded
					// The HTML is loaded as a string with a null base URL; preview writes the same
					// string to a cache file.
					tableText.loadDataWithBaseURL(null, tableHtml, "text/html", "UTF-8", null)
					WoodUtils.setVisibilityAnimated(resultLayout, true)
					resultSummaryTextView.text = getString(R.string.message_table_scan_number, "1")
					progressBar.hide()
				} else {
					// No table was found, so the button is re-enabled and the user can retry.
					startRec.enableButton()
					progressBar.hide()
					val context = requireContext()
					showToastMessage(context, context.getString(R.string.prompt_no_form_scan))
				}
			}
		}.onFailure { e ->
			startRec.enableButton()
			// Same recovery as the exception branch above, using the failure's message.
			progressBar.hide()
			showToastMessage(requireContext(), e.message)
		}
	}
}
