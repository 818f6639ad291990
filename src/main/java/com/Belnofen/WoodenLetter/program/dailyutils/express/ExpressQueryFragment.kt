/*
 * Runs a parcel-tracking query screen that takes the ticket from the host activity's search input,
 * the courier company from a choice dialog and a phone tail from its own field. These inputs are
 * mirrored into ExpressViewModel LiveData, so they outlive view recreation. search validates them
 * through ExpressQueryInput, cancels any running job and launches runQuery in the ViewModel scope,
 * and observers push the result into a MultiModeAdapter. The fragment also puts a floating
 * favorite button and a toolbar star into views the activity owns. onViewCreated adds both, and
 * onDestroyView must remove them along with the text watchers.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Belnofen.WoodenLetter.BaseActivity.Companion as AppSettings
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.express.CourierFavoritesActivity as ExpressOrderListActivity
import com.Belnofen.WoodenLetter.app.dialog.ContentDialog
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.MultiModeAdapter
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.error.CommonUtils
import decoration.ListDividerDecoration as DrawableDividerDecoration
import extensions.dp
import layoutparams.FloatingLayoutParams

import kotlinx.coroutines.launch

import java.util.Vector

class ExpressQueryFragment : BaseQueryFragment() {

    private companion object {
        /**
         * Key passed to AppSettings.getShareData. A non-empty stored string is shown in the
         * last-courier banner and submitted as the tracking number when the banner is tapped.
         */
        const val LAST_COURIER_KEY = "last_query_courier"
    }

    /**
     * Scoped with ViewModelProvider(this), so inputs, results and loadJob survive
     * onDestroyView/onViewCreated cycles while the fragment instance lives.
     */
    internal lateinit var viewModel: ExpressViewModel
    private var recyclerView: RecyclerView? = null
    var adapter: MultiModeAdapter? = null
    var lastCourierLayout: LinearLayout? = null

    private lateinit var companySelector: TextView
    lateinit var phoneEditText: EditText
    private var companyDialog: AlertDialog? = null

    lateinit var creationDialog: ContentDialog
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * In-memory favorites, filled once from loadFavorites and appended by the add dialog. The list
     * is passed to the favorites list activity and read by updateFavoriteButton.
     */
    var favorites: Vector<ExpressOrderInfo> = Vector()
    private lateinit var btnFav: FloatingActionButton

    private var inputOrderNumberEditText: EditText? = null
    private var remarkEditText: EditText? = null
    private lateinit var mCreateBtn: View

    /**
     * The watchers are kept because searchInput belongs to the activity and outlives this view, so
     * onDestroyView must detach them explicitly.
     */
    private var ticketWatcher: TextWatcher? = null
    private var phoneWatcher: TextWatcher? = null
    private var favoriteWatcher: TextWatcher? = null
    /**
     * Loads favorites once per fragment instance. Without this guard, every view recreation would
     * addAll the same entries again.
     */
    private var favoritesLoaded = false
    /**
     * These views are injected into the activity toolbar row and kept so onDestroyView can remove
     * them. Otherwise each recreation would stack another spacer and star.
     */
    private var toolbarRow: LinearLayout? = null
    private var toolbarSpacer: View? = null
    private var toolbarStar: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started. The returned result is ignored and only the star icon is refreshed.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            updateFavoriteButton()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_express_query, container, false)
    }

    override fun onDestroyView() {
        // Dialogs are dismissed so their windows do not outlive the view that created them.
        companyDialog?.dismiss()
        companyDialog = null
        creationDialog.dismiss()
        // The FAB sits in the host's coordinatorLayout, not in this fragment's view, so it must be
        // removed by hand or a recreated view would add a second one.
        coordinatorLayout.removeView(btnFav)
        ticketWatcher?.let { queryActivity.searchInput?.removeTextChangedListener(it) }
        favoriteWatcher?.let { queryActivity.searchInput?.removeTextChangedListener(it) }
        phoneWatcher?.let { phoneEditText.removeTextChangedListener(it) }
        ticketWatcher = null
        favoriteWatcher = null
        phoneWatcher = null
        toolbarRow?.removeView(toolbarSpacer)
        toolbarRow?.removeView(toolbarStar)
        toolbarRow = null
        toolbarSpacer = null
        toolbarStar = null
        // Detaching the adapter before dropping references lets the RecyclerView and adapter be
        // released together with the view.
        recyclerView?.adapter = null
        recyclerView = null
        adapter = null
        lastCourierLayout = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ExpressViewModel::class.java]

        setHintResource(R.string.express_ticket_hint)
        setTitle(R.string.tool_express_lite_query)

        // Looked up on the activity because these widgets live in the activity layout, not in
        // fragment_express_query.
        companySelector = requireActivity().findViewById(R.id.express_company)
        phoneEditText = requireActivity().findViewById<EditText>(R.id.express_phone_tail).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }

        // Text is restored before the watchers are attached, so restoring it does not write the
        // same value back into the ViewModel.
        queryActivity.searchInput?.setText(viewModel.ticketInput.value ?: "")
        phoneEditText.setText(viewModel.phoneInput.value ?: "")
        ticketWatcher = queryActivity.searchInput?.doAfterTextChanged {
            viewModel.ticketInput.value = it?.toString()
        }
        phoneWatcher = phoneEditText.doAfterTextChanged {
            viewModel.phoneInput.value = it?.toString()
        }
        // Any IME action on the phone field submits the query, and returning true consumes the
        // event.
        phoneEditText.setOnEditorActionListener { _, _, _ ->
            submitQuery()
            true
        }

        // With no companies loaded, for example after a failed load, a tap retries the load
        // instead of opening an empty dialog.
        companySelector.setOnClickListener {
            if (viewModel.companies.value.isNullOrEmpty()) {
                viewModel.loadCompanies()
                return@setOnClickListener
            }
            showCompanyDialog()
        }

        // updateCompanyText reads companies, loading, error and companyInput together, so a change
        // to any one of them recomputes the label.
        viewModel.companies.observe(viewLifecycleOwner) { updateCompanyText() }
        viewModel.loading.observe(viewLifecycleOwner) { updateCompanyText() }
        viewModel.error.observe(viewLifecycleOwner) { updateCompanyText() }
        viewModel.companyInput.observe(viewLifecycleOwner) {
            updateCompanyText()
            updatePhoneHint()
        }
        viewModel.ticketInput.observe(viewLifecycleOwner) { updatePhoneHint() }
        viewModel.phoneInput.observe(viewLifecycleOwner) { updatePhoneHint() }

        recyclerView = view.findViewById(R.id.recycler_view)
        val activity = requireActivity()
        // The adapter starts with an empty list in its context field, and queryResult later
        // replaces that list wholesale.
        adapter = MultiModeAdapter().also {
            it.context = ArrayList<Any>()
            it.holder = activity
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@ExpressQueryFragment.adapter
            addItemDecoration(
                DrawableDividerDecoration(
                    requireActivity(),
                    R.drawable.list_divider,
                    0
                )
            )
        }
        // Add and remove animations last 500 ms each, so clearing and refilling the list is
        // visible.
        recyclerView!!.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 500L
            removeDuration = 500L
        }
        lastCourierLayout = view.findViewById(R.id.query_last_courier_lly)
        val info = AppSettings.getShareData(LAST_COURIER_KEY, null)
        // The banner shows only for a non-empty stored value. INVISIBLE, unlike GONE, keeps its
        // space in the layout.
        if (!info.isNullOrEmpty()) {
            lastCourierLayout!!.visibility = View.VISIBLE
            (lastCourierLayout!!.getChildAt(0) as TextView).text = info
            // Relies on child order: child 0 is the TextView holding the value, and child 1 is the
            // tap target.
            lastCourierLayout!!.getChildAt(1).setOnClickListener {
                setTrackingNumber(info)
            }
            lastCourierLayout?.findViewById<View>(R.id.close)?.setOnClickListener {
                lastCourierLayout?.visibility = View.INVISIBLE
            }
        } else lastCourierLayout!!.visibility = View.INVISIBLE
        // Deferred until the view is attached. It loads companies if none are cached, or otherwise
        // just refreshes the hint for the restored company.
        view.post {
            if (viewModel.companies.value.isNullOrEmpty()) {
                viewModel.loadCompanies()
            } else {
                updatePhoneHint()
            }
            // After recreation with a non-empty earlier result, the banner is hidden. A value that
            // is not a Collection is left alone.
            if ((viewModel.queryResult.value as? Collection<*>)?.isNotEmpty() == true) {
                lastCourierLayout?.visibility = View.GONE
            }
        }
        // The coroutine runs in the fragment lifecycleScope, so the load is cancelled if the
        // fragment is destroyed first.
        if (!favoritesLoaded) {
            favoritesLoaded = true
            lifecycleScope.launch {
                favorites.addAll(viewModel.loadFavorites())
            }
        }

        // Built in code and placed bottom-end with 16dp margins. It stays GONE until
        // updateFavoriteButton sees non-blank query text.
        btnFav = FloatingActionButton(requireContext()).apply {
            setBackgroundColor(resources.getColor(R.color.default_theme_primary))
            setImageResource(R.drawable.ic_star_white_24dp)
        }
        val params = FloatingLayoutParams().apply {
            gravity = Gravity.BOTTOM or Gravity.END
            rightMargin = 16.dp
            bottomMargin = 16.dp
        }
        coordinatorLayout.addView(btnFav, params)
        btnFav.visibility = View.GONE
        // This second watcher on the same search input keeps the star state in step with each
        // edit.
        favoriteWatcher = queryActivity.searchInput?.doAfterTextChanged {
            updateFavoriteButton()
        }
        // Opens the add dialog prefilled with the trimmed query and moves focus to the remark
        // field. Blank text does nothing.
        btnFav.setOnClickListener {
            val input = queryText.toString().trim()
            if (input.isEmpty()) return@setOnClickListener
            creationDialog.show()
            inputOrderNumberEditText?.setText(input)
            remarkEditText?.requestFocus()
        }
        updateFavoriteButton()

        // Inflated with a null parent, so the root's layout params are dropped. Padding of 36dp
        // horizontally and 32dp vertically is set in code instead.
        val v = LayoutInflater.from(getActivity())
            .inflate(R.layout.dialog_add_favorite_express, null)
        val verticalPadding = WoodUtils.dpToPx(requireActivity(), 32F)
        val horizontalPadding = WoodUtils.dpToPx(requireActivity(), 36F)
        v.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        creationDialog = ContentDialog(requireActivity()).apply {
            setContentView(v)
            setRoundedBackground()
        }
        mCreateBtn = v.findViewById(R.id.button)
        inputOrderNumberEditText = v.findViewById(R.id.inputOrderNumberEdtText)
        remarkEditText = v.findViewById(R.id.inputRemarkEdtText)
        // A blank order number leaves the dialog open. There is no duplicate check, so adding
        // "SF1" twice stores two entries.
        mCreateBtn.setOnClickListener {
            val input = inputOrderNumberEditText!!.text.toString().trim()
            if (input.isEmpty()) {
                return@setOnClickListener
            }
            favorites.add(
                ExpressOrderInfo(
                    input,
                    remarkEditText!!.text.toString().trim()
                )
            )
            creationDialog.dismiss()
            updateFavoriteButton()
        }

        // The toolbar row is found as the parent of the back view and cast to LinearLayout, and
        // the spacer and star are appended after its existing children.
        val linearLayout = requireActivity().findViewById<View>(R.id.back).parent as LinearLayout
        val starImageView = ImageView(requireActivity()).apply {
            setImageResource(R.drawable.ic_star_white_24dp)
            setOnClickListener {
                activityResultLauncher?.launch(
                    ExpressOrderListActivity.createIntent(
                        requireActivity(),
                        favorites
                    )
                )
            }
        }
        // spacer that pushes the star icon to the end of the toolbar row
        toolbarSpacer = View(requireActivity())
        // With weight 1 the spacer takes all leftover width, which pushes the star to the row's
        // end.
        linearLayout.addView(toolbarSpacer, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        })
        linearLayout.addView(starImageView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END
        })
        toolbarRow = linearLayout
        toolbarStar = starImageView

        // Null results, which search sets at the start of each query, are ignored. The list stays
        // as the querying observer emptied it until real data arrives.
        viewModel.queryResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                lastCourierLayout?.visibility = View.GONE
                adapter?.apply { context = result; notifyDataSetChanged() }
            }
        }
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            message?.let { CommonUtils.showToast(requireContext(), it.toString()) }
        }
        // Empties the list when a query starts, so stale results never sit beside a new request.
        viewModel.querying.observe(viewLifecycleOwner) { querying ->
            if (querying == true) {
                adapter?.apply { context = ArrayList<Any>(); notifyDataSetChanged() }
            }
        }
    }

    /**
     * Preselects the current company. indexOfFirst gives -1 when nothing matches, which leaves no
     * item checked. A pick writes the code, and the companyInput observer then updates the label
     * and the phone hint.
     */
    fun showCompanyDialog() {
        val companies = viewModel.companies.value.orEmpty()
        companyDialog?.dismiss()
        companyDialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.express_select_company)
            setSingleChoiceItems(
                companies.map { it.name }.toTypedArray(),
                companies.indexOfFirst { it.code == viewModel.companyInput.value }
            ) { _, which ->
                viewModel.companyInput.value = companies[which].code
                companyDialog?.dismiss()
            }
            setNegativeButton(android.R.string.cancel, null)
        }.show()
    }

    /**
     * Priority: the selected company's name first, then loading, then the retry prompt on error,
     * then the plain prompt. Example: companyInput "zto" while the list is still loading shows the
     * loading text, because no company matches yet.
     */
    fun updateCompanyText() {
        val companies = viewModel.companies.value.orEmpty()
        val companyName = companies.firstOrNull { it.code == viewModel.companyInput.value }?.name
            ?: when {
                viewModel.loading.value == true -> getString(R.string.express_company_loading)
                viewModel.error.value != null -> getString(R.string.express_company_retry)
                else -> getString(R.string.express_select_company)
            }
        companySelector.text = companyName
        companySelector.contentDescription = getString(
            R.string.express_company_accessibility,
            companySelector.text
        )
    }

    /**
     * Only the hint changes here, and the real check is made by ExpressQueryInput.validate.
     * Example: ticket "SF123" with no company gives the required hint, but "sf123" does not,
     * because startsWith is case-sensitive.
     */
    fun updatePhoneHint() {
        val code = viewModel.companyInput.value.orEmpty()
        val ticket = viewModel.ticketInput.value.orEmpty()
        val required = code == "sf" || code == "zto" || ticket.startsWith("SF")
        phoneEditText.setHint(
            if (required) R.string.express_phone_required
            else R.string.express_phone_optional
        )
    }

    override fun search(keyword: String) {
        // Example: companyInput "yto" while the loaded list has no "yto" becomes null, so the
        // request carries "".
        var companyCode: String? = viewModel.companyInput.value ?: ""
        val ticket = keyword.trim()
        val companies = viewModel.companies.value ?: emptyList()
        // a code that none of the loaded companies has counts as no selection
        if (companies.none { it.code == companyCode }) {
            companyCode = null
        }
        val phone = (viewModel.phoneInput.value ?: "").trim()
        val request = ExpressQueryInput(ticket, companyCode ?: "", phone)
        // validate returns null for a valid request, or else an ExpressQueryResult naming the
        // first missing or bad field.
        val reason = request.validate()
        if (reason == null) {
            viewModel.ticketInput.value = ticket
            // newer requests invalidate the results of older ones
            val requestId = ++viewModel.requestVersion
            viewModel.loadJob?.cancel()
            // Clearing the messages and the result before setting querying makes the observers
            // empty the list without showing an old toast.
            viewModel.messages.value = null
            viewModel.queryResult.value = null
            viewModel.querying.value = true
            viewModel.loadJob = viewModel.viewModelScope.launch {
                viewModel.runQuery(request, requestId)
            }
            lastCourierLayout?.let {
                WoodUtils.setVisibilityAnimated(it, false)
            }
            return
        }
        // A banner is hidden on every validation failure, before the specific error is shown.
        hideBanner()
        when (reason) {
            ExpressQueryResult.TICKET_REQUIRED -> queryActivity.searchInput?.error =
                getString(R.string.please_input_express_number)
            ExpressQueryResult.COMPANY_REQUIRED -> {
                // The toast explains why no company counts as selected: it is still loading, the
                // load failed, or the user has not chosen one.
                CommonUtils.showToastResource(
                    requireContext(),
                    if (viewModel.loading.value == true) {
                        R.string.express_company_loading
                    } else if (viewModel.error.value != null) {
                        R.string.express_company_load_failed
                    } else {
                        R.string.express_select_company
                    }
                )
            }
            // Both phone failures share one message. The field gets focus but the keyboard is
            // hidden, so the error popup stays visible.
            ExpressQueryResult.PHONE_REQUIRED, ExpressQueryResult.PHONE_INVALID -> {
                phoneEditText.error = getString(R.string.express_phone_invalid)
                phoneEditText.requestFocus()
                WoodUtils.hideKeyboard(requireActivity())
            }
        }
    }

    /**
     * Used by the last-courier banner. Null becomes empty text before submitQuery runs.
     */
    fun setTrackingNumber(trackingNumber: String?) {
        queryActivity.searchInput?.setText(trackingNumber ?: "")
        submitQuery()
    }

    /**
     * Called at setup, on each search-input edit, after a favorite is added and after returning
     * from the favorites list, so the FAB reflects current text and favorites.
     */
    fun updateFavoriteButton() {
        // This assumes queryText never returns null here. The star is filled when any
        // favorite matches the order number ignoring case, for example "sf1" against "SF1", and
        // the button is hidden when the text is blank.
        val inputText = queryText!!.toString().trim()
        if (inputText.isNotEmpty()) {
            btnFav.setImageResource(
                if (favorites.any { it.order.equals(inputText, true) }) {
                    R.drawable.ic_star_white_24dp
                } else {
                    R.drawable.ic_star_border_white_24dp
                }
            )
            btnFav.visibility = View.VISIBLE
        } else btnFav.visibility = View.GONE
    }
}
