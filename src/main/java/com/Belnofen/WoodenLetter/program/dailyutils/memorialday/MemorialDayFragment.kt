/*
 * Shows the user's memorial-day list and opens an editor screen in a separate activity to add or
 * change entries, reloading the list through the view model when the editor returns. The view
 * model's list and load-state LiveData both feed renderLoadState, which works out the progress,
 * empty and error views from the two together. An editorOpen flag is set when the editor launches
 * and cleared in the activity-result callback; it blocks a second launch and disables the create
 * buttons. When AccountCache.hasAccountStatus() is false, each list update may trigger a staged
 * membership prompt, whose stage is kept in SettingsStore.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.CommonUtils
import app.camera.task.AttributeReader
import app.host.BaseFragment
import app.math.PremiumConfigHelper
import app.ui.binding.ListPageBaseBinding
import app.util.CompatUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.button.MaterialButton

/**
 * Preferences key for the prompt stage, which checkMemberSubDialog moves from 0 up to 3; at 3 no
 * branch matches, so no further prompt appears.
 */
private const val MEMORIAL_DIALOG = "memorial_dialog"

class MemorialDayFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): MemorialDayFragment = MemorialDayFragment()
    }

    private lateinit var viewModel: MemorialDayViewModel
    private lateinit var adapter: Adapter
    private var viewBinding: ListPageBaseBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and checkNotNull throws outside that
     * window; renderLoadState reads viewBinding directly so it can return quietly instead.
     */
    private val binding: ListPageBaseBinding
        get() = checkNotNull(viewBinding)
    /**
     * Guards openEditor against stacking editor activities from fast repeated taps on the menu
     * item, FAB, empty-state button or a list row.
     */
    private var editorOpen = false

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = AttributeReader(this).get(MemorialDayViewModel::class.java)
        // The callback ignores the result code, so backing out of the editor also clears the flag
        // and triggers a non-forced reload.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            editorOpen = false
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ListPageBaseBinding.inflate(inflater, container, false)
        binding.root.background = DotDrawable(requireContext(), R.style.AppDots_Page)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels any running load first, so no result arrives to update views that are about to
        // be dropped.
        viewModel.cancelLoading()
        // Detaches the adapter, which is a fragment field, from the RecyclerView being destroyed;
        // onViewCreated builds a new adapter for the next view.
        binding.recyclerView.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Stopping drops any running load and hides all three indicators; the view model decides
        // what a later load call does.
        viewModel.cancelLoading()
        binding.progressBar.isVisible = false
        binding.loadingBar.isVisible = false
        binding.swipeRefresh.isRefreshing = false
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.memorial_day, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            openEditor()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        adapter = Adapter()
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        adapter.setOnItemClickListener { _, _, position ->
            openEditor(position)
        }
        binding.recyclerView.adapter = adapter
        // Every list emission replaces the adapter contents and re-renders the state, because
        // emptiness and error display depend on the list as well as on loadState.
        viewModel.memorialDayData.observe(viewLifecycleOwner) {
            adapter.setList(it)
            renderLoadState()
            if (!AccountCache.hasAccountStatus()) {
                checkMemberSubDialog(it.size)
            }
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            renderLoadState()
            // The toast fires for every load-state emission that carries an error, even when a
            // list is already shown.
            if (it.error != null) {
                app.util.CommonUtils.showToastMessage(requireContext(), getString(R.string.memorial_day_load_error))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.fab.setOnClickListener { openEditor() }
        binding.materialButton.setOnClickListener { openEditor() }
        binding.materialButton.backgroundTintList = CompatUtils.toColorStateList(
            WoodUtils.applyAlpha(0.1f, WoodUtils.getAccentColor(requireContext())))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy (finger moving up, content scrolling down) hides the FAB and a
                // negative dy shows it again; the visibility checks keep hide and show from firing
                // on every scroll event.
                if (dy > 0 && binding.fab.visibility == View.VISIBLE) {
                    binding.fab.hide()
                } else if (dy < 0 && binding.fab.visibility != View.VISIBLE) {
                    binding.fab.show()
                }
            }
        })
        // Only this first load is forced; pull-to-refresh asks for visible loading, and the editor
        // callback uses both defaults.
        loadData(force = true)
        binding.swipeRefresh.setOnRefreshListener {
            loadData(showLoading = true)
        }
        binding.swipeRefresh.setColorSchemeColors(WoodUtils.getPrimaryColor(activity),
            WoodUtils.getAccentColor(activity))

    }

    private fun loadData(force: Boolean = false, showLoading: Boolean = false) {
        // Account status is read fresh on every call, so a change in membership takes effect on
        // the next load.
        viewModel.load(AccountCache.hasAccountStatus(), force, showLoading)
    }

    private fun openEditor(index: Int? = null) {
        if (editorOpen) return
        editorOpen = true
        // Re-renders at once so the FAB and create button are disabled while the editor opens.
        renderLoadState()
        val bundle = Bundle().apply {
            if (index != null) {
                // Passes the tapped item as JSON together with its adapter position; without an
                // index the bundle is empty, which is the add case.
                putString("MEMORIAL_DAY_ITEM", PremiumConfigHelper.toJson3(adapter.data[index]))
                putInt("MEMORIAL_DAY_ITEM_INDEX", index)
            }
        }
        launcher.launch(MaterialContainerActivity.getIntent(requireActivity(), 33, bundle))
    }

    private fun renderLoadState() {
        val binding = viewBinding ?: return
        val createButton = binding.materialButton
        val state = viewModel.loadState.value ?: MemorialDayViewModel.LoadState()
        // A load can still be marked as running after onStop, so the spinner is shown only while
        // the view is at least STARTED.
        val visibleLoading = state.isLoading && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        val list = viewModel.memorialDayData.value
        // Example: not loading, no error, empty list gives the empty view with its create button;
        // not loading, an error and three items gives neither, so the error panel only replaces a
        // list that has nothing to show.
        val showEmpty = !state.isLoading && state.error == null && list != null && list.isEmpty()
        val showError = !state.isLoading && state.error != null && (list == null || list.isEmpty())
        binding.progressBar.isVisible = visibleLoading
        // The larger loading bar shows only during the first load; later loads show just
        // progressBar.
        binding.loadingBar.isVisible = visibleLoading && state.firstLoad
        if (!visibleLoading) {
            binding.swipeRefresh.isRefreshing = false
        }
        binding.linearLayout.isVisible = showEmpty || showError
        binding.imageView.isVisible = showEmpty
        // The panel's one text view holds either the error or the empty prompt, depending on which
        // case applies.
        binding.textView.setText(if (showError) R.string.memorial_day_load_error else R.string.prompt_memorial_day_is_empty)
        createButton.isVisible = showEmpty
        createButton.isEnabled = !editorOpen
        binding.fab.isEnabled = !editorOpen
    }

    // Offers the membership dialog once per stage as the list grows past 4, 8 and 16 items.
    private fun checkMemberSubDialog(size: Int) {
        val store = SettingsStore.getInstance()
        // Example: when the stage is 0, a list that jumps from 3 to 20 items prompts only once and
        // moves to stage 1. The next prompt comes on a later update, because size 20 is still
        // above 8.
        val stage = store.prefs.getInt(MEMORIAL_DIALOG, 0)
        when (stage) {
            0 -> {
                if (size > 4) {
                    showMemberSubDialog()
                    store.putInt(1, MEMORIAL_DIALOG)
                }
            }
            1 -> {
                if (size > 8) {
                    showMemberSubDialog()
                    store.putInt(2, MEMORIAL_DIALOG)
                }
            }
            2 -> {
                if (size > 16) {
                    showMemberSubDialog()
                    store.putInt(3, MEMORIAL_DIALOG)
                }
            }
        }
    }

    private fun showMemberSubDialog() {
        BottomSheetEditDialog(requireActivity()).apply {
            setContentView(R.layout.dialog_memorial_day_cloud_symc)
            show()
            setRoundedBackground()
            val button = findViewById<MaterialButton>(R.id.button)
            button?.let { CommonUtils.setGradientBackground(it, requireContext().getColor(R.color.yellow)) }
            button?.setOnClickListener {
                this.dismiss()
                // In a fragment, requireContext() is normally the host activity, so these checks
                // skip the launch when the host is already MemberSubActivity or is finishing or
                // destroyed.
                requireContext().run {
                    if (this !is MemberSubActivity) {
                        if (this is Activity && (isFinishing || isDestroyed)) return@run
                        // REORDER_TO_FRONT with SINGLE_TOP brings an existing MemberSubActivity
                        // forward instead of stacking a second copy.
                        startActivity(
                            MemberSubActivity.getIntent(this)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        )
                    }
                }
            }
            // Cancel only closes the sheet; the stage has already advanced, so this prompt does
            // not come back.
            findViewById<View>(R.id.cancel)?.setOnClickListener {
                dismiss()
            }
        }
    }
}
