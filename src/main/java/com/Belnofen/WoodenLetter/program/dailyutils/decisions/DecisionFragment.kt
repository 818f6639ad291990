/*
 * Shows either a catalog of decision wheels (locally stored custom decisions plus themes loaded
 * from DecisionCatalog) or one spinning turntable, switching between the two through
 * displayCatalog and showWheel inside a single FrameLayout. A catalog pick goes through openTheme
 * or selectDecisionByIndex to setDecisions, which feeds labels to the turntable; requestSpin then
 * chooses a weighted index, starts the rotation, and the stop or cancel callbacks close the trial
 * spin and write the result into shareState. Flags such as wheelVisible, activeTheme,
 * pendingTrialId, pendingAutoSpin and navigationVersion are shared by nearly every method and
 * decide which page, access check and automatic spin apply. binding and catalogView exist only
 * after onCreateView, and backCallback only after onViewCreated, so the navigation methods must
 * not run earlier.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import app.dispatch.DialogCallback
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.databinding.FragmentDecisionBinding
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip.SoundManager
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson
import com.litesuits.common.utils.RandomUtil
import contracts.ActivityContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.Callback
import prefs.AppPreferences
import toast.ToastUtils
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import java.util.ArrayList
import java.util.Arrays

class DecisionFragment : Fragment() {
    /**
     * Wheel id taken from the launching intent; applyLaunchTarget consumes it once, after the
     * theme catalog has loaded.
     */
    private var launchWheelId: String? = null
    /**
     * Saved state of the decision being edited while the edit screen is open. Non-null blocks a
     * second edit, and it survives recreation under "pending_decision_edit" so a late result can
     * still find its target.
     */
    private var pendingEditState: String? = null
    /**
     * Theme shown on the wheel; null while a local custom decision or the catalog is shown.
     */
    var activeTheme: DecisionTheme? = null
        private set
    /**
     * Loaded on the IO dispatcher in onViewCreated and empty until then; openTheme does nothing
     * while it is empty.
     */
    private var themes: List<DecisionTheme> = emptyList()
    /**
     * Passed to theme.decision(budget) when a theme wheel is built. Kept in the "decision_budget"
     * setting and in saved state; editBudget only accepts 0..10,000.
     */
    private var budget = 20
    /**
     * True from the start of the catalog load until its coroutine returns; while set, row taps,
     * local actions and spins are ignored.
     */
    private var catalogLoading = false
    /**
     * Id of a theme opened under UNBOUND access whose trial entry is not yet committed. While set,
     * requestSpin refuses to spin and the trial counter shows the full count.
     */
    var pendingTrialId: String? = null
    /**
     * True while the wheel page is shown, false while the catalog is shown.
     */
    var wheelVisible = false
    /**
     * Catalog scroll position, saved whenever the catalog is hidden or re-rendered and restored by
     * renderCatalog.
     */
    private var catalogOffset = 0
    private var catalogSection = DecisionCatalogSection.MINE.id
    /**
     * Incremented by every showWheel and displayCatalog call. The catalog-load coroutine captures
     * it first, so navigation during the load beats the restored state: captured 3, a row tap
     * makes it 4, and the coroutine then skips restoring and the launch target.
     */
    private var navigationVersion = 0
    /**
     * Kept so the delete dialog can be dismissed on stop or view destruction and is never stacked.
     */
    private var deleteConfirmation: DialogCallback? = null
    private var localActionsMenu: Callback? = null
    /**
     * Request to spin once the wheel is ready, taken from a launch extra. maybeAutoSpin clears it
     * only when it actually spins; denied access or a missing target clear it too.
     */
    var pendingAutoSpin = false
    val shareState = DecisionShareState()
    /**
     * Taken from a ViewModelProvider scoped to this fragment, so its trial session outlives a
     * configuration change.
     */
    val trialPage: DecisionTrialPage by lazy { ViewModelLookup(this).get(DecisionTrialPage::class.java) }

    lateinit var binding: FragmentDecisionBinding
    private lateinit var catalogView: DecisionCatalogView
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Both launchers are registered as fields, at construction, as the Activity Result API
     * requires before the fragment starts; they hand results to the companion handlers.
     */
    private val editLauncher = registerForActivityResult(ActivityContract(4)) { result -> onEditResult(this, result) }

    private val createLauncher = registerForActivityResult(ActivityContract(4)) { result -> onCreateResult(this, result) }

    private var selectedSoundManager: SoundManager? = null
    /**
     * Created in onViewCreated and released in onDestroyView.
     */
    private var wheelSpinSound: WheelSpinSound? = null
    /**
     * Token from trial.begin for the spin in progress; finishTrialSpin consumes it once.
     */
    private var trialSpin: DecisionAccessPolicy.Spin? = null

    private var currentDecision: Decisions? = null
    private var list: MutableList<Decisions> = ArrayList()
    /**
     * Position in list of the shown local decision, persisted as "last_decision".
     */
    private var selectIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored so an edit result that arrives after recreation can still be matched to its
        // decision.
        pendingEditState = savedInstanceState?.getString("pending_decision_edit")
        setHasOptionsMenu(true)
    }

    /**
     * The menu is rebuilt on every invalidateOptionsMenu call, so the share and danmaku items
     * reflect state at that moment; the state-changing methods invalidate it for that reason.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.add(R.string.label_sync)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            icon = requireContext().getDrawable(R.drawable.ic_baseline_cloud_sync_24)
                ?.apply { setTint(requireContext().getColor(R.color.black)) }
            setOnMenuItemClickListener { showBackupDialog(); false }
        }

        menu.add(R.string.settings)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            icon = requireContext().getDrawable(R.drawable.ic_settings_gray_24dp)
                ?.apply { setTint(requireContext().getColor(R.color.black)) }
            setOnMenuItemClickListener {
                val intent = Intent().apply {
                    setClass(requireContext(), com.Belnofen.WoodenLetter.activitys.settings.SettingsActivity::class.java)
                    putExtra("title", getString(R.string.tool_make_decision))
                    putExtra("fragment_title", "decision_settings")
                    putExtra("decision_settings_premium_context", activeTheme?.premium == true)
                }
                // Drops back to the catalog first if a trial session is committed or pending, so
                // leaving for settings does not keep it open.
                leaveTrialForNavigation()
                startActivity(intent)
                false
            }
        }

        menu.add(R.string.create)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            icon = requireContext().getDrawable(R.drawable.decision_add)?.apply {
                setTint(requireContext().getColor(R.color.black))
            }
            setOnMenuItemClickListener {
                // At the custom-decision limit a toast is shown and the membership screen opened,
                // unless the current activity already is that screen or is finishing or destroyed;
                // REORDER_TO_FRONT with SINGLE_TOP reuses an existing instance.
                if (DecisionsHelper.canCreate()) {
                    leaveTrialForNavigation()
                    createLauncher.launch(
                        DecisionsEditActivity.getIntent(requireActivity(), Decisions.newCustom())
                    )
                } else {
                    ToastUtils.showToast(requireContext(), R.string.decision_custom_limit)
                    val activity = requireActivity()
                    if (activity !is com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity &&
                        !activity.isFinishing &&
                        !activity.isDestroyed
                    ) {
                        activity.startActivity(
                            com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity.getIntent(activity)
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                        )
                    }
                }
                false
            }
        }

        menu.add(R.string.label_share)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            isVisible = wheelVisible
            // Sharing needs the wheel page, a share state that allows a new start, and a wheel
            // that has stopped.
            isEnabled = wheelVisible && shareState.canStart && !binding.turntable.rotating
            icon = requireContext().getDrawable(R.drawable.ic_share_black_24dp)
                ?.apply { setTint(requireContext().getColor(R.color.black)) }
            setOnMenuItemClickListener { shareCompletedResult(); false }
        }

        menu.add(R.string.decision_show_as_danmaku).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            // Shown only when shareState has a completed result usable on the wheel page while the
            // wheel is still.
            isVisible = shareState.completedForAction(wheelVisible, binding.turntable.rotating) != null
            setOnMenuItemClickListener {
                showCompletedResultAsDanmaku()
                true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned root is a FrameLayout stacking the wheel layout and the catalog view; the
        // page switches only toggle their visibility.
        binding = FragmentDecisionBinding.inflate(inflater, container, false)
        catalogView = DecisionCatalogView(requireContext())
        return FrameLayout(requireContext()).apply {
            addView(binding.root)
            addView(catalogView)
        }
    }

    override fun onDestroyView() {
        // Listeners are cleared below so the turntable cannot call into the fragment after its
        // view is gone.
        dismissLocalActions()
        shareState.clear()
        binding.turntable.resetState()
        // During a configuration change the ViewModel keeps the trial session, so it is left only
        // on a real teardown.
        if (activity?.isChangingConfigurations != true) trialPage.leave()
        wheelSpinSound?.release()
        wheelSpinSound = null
        binding.turntable.setOnContentReadyChanged(null)
        binding.turntable.setOnRotationCancelled(null)
        binding.turntable.setOnRotationProgress(null)
        binding.turntable.setOnPointedItemChangedListener(null)
        // While the wheel is shown, showWheel has already stored the catalog offset; only a
        // visible catalog is read here.
        if (!wheelVisible) catalogOffset = catalogView.getContentScrollY()
        catalogSection = catalogView.getSelectedSection().id
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        applyWheelPalette()
        // Access is checked again because membership may have changed while away: PREMIUM returns
        // to the catalog, UNBOUND does too unless this theme's trial is still waiting. onStop
        // clears pendingTrialId, so after another activity an UNBOUND theme always returns to the
        // catalog.
        activeTheme?.let { theme ->
            when (DecisionEntitlements.trial.open(
                theme.id,
                theme.premium,
                AccountCache.isMember(),
                trialPage.session
            )) {
                DecisionAccessPolicy.Open.PREMIUM -> showCatalog()
                DecisionAccessPolicy.Open.UNBOUND -> if (pendingTrialId != theme.id) showCatalog()
                DecisionAccessPolicy.Open.ALLOWED -> Unit
            }
        }
        applyWheelStyle()
        updateTrialStatus()
        selectedSoundManager?.isEnable = AppPreferences.get().getBoolean("sound_effects", true)
        wheelSpinSound?.setEnabled(AppPreferences.get().getBoolean("sound_effects", true))

        // Fast stop gives a 1000 ms stop delay and 5 turns; otherwise 3000 ms and 10 turns.
        val isFastStop = AppPreferences.get().getBoolean("fast_stop", false)
        val delay = if (isFastStop) 1000L else 3000L
        val turns = if (isFastStop) 5 else 10

        binding.turntable.setStopDelayMillis(delay)
        binding.turntable.getTurntableView().setDelayMillis(delay)
        binding.turntable.setTurnsNum(turns)

        val isRotateMode = AppPreferences.get().getBoolean("pointer_ration", false)
        binding.turntable.setRotatingMode(if (isRotateMode) -2 else -1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pending_decision_edit", pendingEditState)
        outState.putInt("budget", budget)
        // While the wheel is shown the hidden catalog's live scroll is stale, so the stored offset
        // is used instead.
        outState.putInt(
            "catalog_offset",
            if (wheelVisible) catalogOffset else catalogView.getContentScrollY()
        )
        outState.putString("catalog_section", catalogView.getSelectedSection().id)
        outState.putBoolean("wheel_visible", wheelVisible)
        outState.putString("theme_id", activeTheme?.id)
        // A local decision is restored by its wheel id; a theme wheel is restored through
        // "theme_id".
        currentDecision?.takeIf { wheelVisible && activeTheme == null }
            ?.let { outState.putString("shown_wheel_id", it.wheelId) }
    }

    override fun onStop() {
        // An uncommitted trial is not carried past stopping; onResume then sends UNBOUND themes
        // back to the catalog.
        pendingTrialId = null
        dismissLocalActions()
        shareState.cancelPending()
        binding.turntable.resetState()
        wheelSpinSound?.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedSoundManager = SoundManager(requireContext())
        wheelSpinSound = WheelSpinSound(requireContext())
        loadLocalDecisionData()
        // A second read of the stored list in case the first one left it empty.
        if (list.isEmpty()) list = DecisionsHelper.getDecisionList()

        binding.turntable.setOnBtnClickListener(FragmentCallbackAdapter(this, 0))
        binding.turntable.setOnRotatingStopListener(FragmentCallbackAdapter(this, 1))
        binding.turntable.setOnRotationProgress { progress -> wheelSpinSound?.progress(progress) }

        binding.turntable.setOnPointedItemChangedListener(FragmentCallbackAdapter(this, 2))
        onViewCreatedListeners(savedInstanceState)
    }

    /**
     * The trial spin is reported as successful before the result is shown, so the trial counter is
     * already updated. An index outside the options renders as no result.
     */
    private fun onWheelStop(index: Int) {
            finishTrialSpin(success = true)
            wheelSpinSound?.stop()
            applyWheelStyle()
            renderResult(currentDecision!!.options?.getOrNull(index), index)
            isEnableView(true)
            WoodUtils.setVisibilityAnimated(binding.resetBtn, true)
            selectedSoundManager?.play(R.raw.alert_tone)
            binding.turntable.setStartBtnClickable(true)
    }

    /**
     * Updates the result text live as the pointer passes items during a spin.
     */
    private fun onPointedItem(index: Int) {
            currentDecision!!.options?.getOrNull(index)
                ?.let { showResultText(DecisionCatalog.resultText(it)) }
    }

    private fun onViewCreatedListeners(savedInstanceState: Bundle?) {

        binding.turntable.setOnRotationCancelled {
            // A cancelled spin is reported as unsuccessful and leaves no result and no reset
            // button.
            finishTrialSpin(success = false)
            wheelSpinSound?.stop()
            applyWheelStyle()
            isEnableView(true)
            renderResult(null, -1)
            binding.resetBtn.visibility = View.INVISIBLE
        }
        // Trial commit and auto spin both return early until the wheel content is ready, so this
        // callback retries them.
        binding.turntable.setOnContentReadyChanged {
            commitDisplayedTrial()
            maybeAutoSpin()
        }

        consumeLaunchExtras()

        // Keep the wheel square: its height follows its laid-out width.
        binding.turntable.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
            val width = right - left
            if (width > 0 && v.layoutParams.height != width) {
                val layoutParams = v.layoutParams
                layoutParams.height = width
                v.layoutParams = layoutParams
            }
        }

        if (isAdded && activity != null) {
            binding.turntable.getTurntableView().setArcColor(WoodUtils.getThemeColor(requireActivity()))
            binding.decisionName.setTextColor(WoodUtils.getTextColor(requireActivity()))
            binding.catalogCard.setCardBackgroundColor(
                WoodUtils.applyAlpha(
                    0.1f,
                    WoodUtils.getTextColor(requireActivity())
                )
            )
        }

        binding.catalogCard.setOnClickListener {
            showCatalog()
        }

        // A stale saved index is reset to 0 and stored, e.g. saved 4 after the list shrank to 3
        // entries.
        var savedDecisionIndex = getTargetIndex()
        if (savedDecisionIndex < 0 || savedDecisionIndex >= list.size) {
            savedDecisionIndex = 0
            SettingsStore.getInstance().putInt(savedDecisionIndex, "last_decision")
        }
        if (list.isNotEmpty()) {
            selectIndex = savedDecisionIndex
            setDecisions(list[savedDecisionIndex])
        }

        themes = emptyList()
        catalogLoading = true
        budget = savedInstanceState?.getInt("budget")
            ?: SettingsStore.getInstance().preferences.getInt("decision_budget", 20)
        catalogOffset = savedInstanceState?.getInt("catalog_offset") ?: catalogOffset
        catalogSection = savedInstanceState?.getString("catalog_section") ?: catalogSection
        catalogView.restoreSection(catalogSection)
        // Enabled only on the wheel page, where back returns to the catalog instead of leaving the
        // screen.
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = showCatalog().let { }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // The catalog is the starting page and is first rendered in its loading state.
        renderCatalog()
        displayCatalog()

        // True when the wheel was showing a local decision, which has no theme id.
        val restoredWheel =
            savedInstanceState != null &&
                savedInstanceState.getBoolean("wheel_visible") &&
                savedInstanceState.getString("theme_id") == null
        val restoredWheelId = savedInstanceState?.getString("shown_wheel_id")
        val version = navigationVersion
        val restoredThemeId = savedInstanceState?.getString("theme_id")
        // The configuration context is built on the main thread, so the IO work does not touch the
        // fragment.
        val resourceContext = requireContext().applicationContext.createConfigurationContext(
            android.content.res.Configuration(resources.configuration)
        )
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                // runCatching turns any load exception into a failed result instead of crashing
                // the coroutine.
                runCatching { DecisionCatalog.load(resourceContext) }
            }
            catalogLoading = false
            val failed = loaded.isFailure
            loaded
                .onSuccess { themes = it }
                .onFailure {
                    val context = requireContext()
                    androidx.recyclerview.widget.o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
                }
            renderCatalog()
            // Restoring happens only if no navigation took place during the load and the catalog
            // is still shown.
            if (version == navigationVersion && !wheelVisible) {
                if (restoredWheel && !failed) {
                    // A blank or unknown saved wheel id keeps the index already chosen from the
                    // settings.
                    val restoredIndex = restoredWheelId
                        ?.takeIf { it.isNotBlank() }
                        ?.let { id -> list.indexOfFirst { it.wheelId == id } }
                        ?.takeIf { it >= 0 }
                    if (restoredIndex != null) {
                        selectIndex = restoredIndex
                        setDecisions(list[selectIndex])
                        SettingsStore.getInstance().putInt(selectIndex, "last_decision")
                    }
                    // A restored decision that matches a loaded theme reopens as that theme, with
                    // its access check; otherwise the wheel is simply shown.
                    currentDecision?.let { decision ->
                        themes.firstOrNull { it.id == decision.wheelId }?.let { openTheme(it) }
                            ?: showWheel()
                    }
                }
                // A saved theme is reopened only when access is ALLOWED outright; PREMIUM or
                // UNBOUND leaves the catalog shown.
                restoredThemeId
                    ?.let { id -> themes.firstOrNull { it.id == id } }
                    ?.takeIf {
                        DecisionEntitlements.trial.open(
                            it.id,
                            it.premium,
                            AccountCache.isMember(),
                            trialPage.session
                        ) == DecisionAccessPolicy.Open.ALLOWED
                    }
                    ?.let(::openTheme)
            }
            // The launch target waits for the load so that its id can be matched against the
            // themes.
            if (version == navigationVersion) applyLaunchTarget()
        }

        binding.resetBtn.setOnClickListener {
            binding.turntable.resetState()
            renderResult(null, -1)
            binding.turntable.getTurntableView().resetRotation()
            WoodUtils.setVisibilityAnimated(it, false)
        }
        binding.editBtn.setOnClickListener {
            // Only local decisions have edit and delete actions.
            if (activeTheme == null && currentDecision != null) {
                showLocalActions(it, currentDecision!!)
            }
        }
    }

    /**
     * Colors the wheel's sectors from the app theme color and the decision's own color.
     */
    private fun applyWheelPalette() {
        val decision = currentDecision ?: return
        val context = requireContext()
        val primary = WoodUtils.getThemeColor(requireActivity())
        // The decision's color name is looked up as a color resource; getIdentifier returns 0 when
        // none exists, which maps to null.
        val color = DecisionThemeColor.resolve(decision.themeColor, primary) { name ->
            val id = resources.getIdentifier(name, "color", context.packageName)
            if (id == 0) null else context.getColor(id)
        }
        val turntableView = binding.turntable.getTurntableView()
        context.getColor(R.color.white)
        // Sectors use the primary color opaque, the primary at alpha 0x19 and the decision color
        // at alpha 0x33; e.g. primary 0xFF3366CC gives 0x193366CC for the second.
        val sectorColors = intArrayOf(
            primary,
            primary and 0x00FFFFFF or 0x19000000,
            color and 0x00FFFFFF or 0x33000000
        )
        // The content is reset only when the colors actually changed, so an unchanged palette on
        // resume causes no reset.
        if (!Arrays.equals(turntableView.innerColors, sectorColors)) {
            turntableView.runContentReset()
        }
        turntableView.customArcColor = true
        turntableView.innerColors = sectorColors
        turntableView.midColors = sectorColors.clone()
        // or 0xFF000000 forces the decision color fully opaque for the outer ring.
        turntableView.outerColors = intArrayOf(turntableView.defaultTextColor, primary, color or 0xFF000000.toInt())
        turntableView.refreshRaster()
    }

    private fun applyWheelStyle() {
        // The style is left alone mid-spin so it does not switch while the wheel turns.
        if (this::binding.isInitialized && !binding.turntable.rotating) {
            binding.turntable.getTurntableView().setRainbowStyle(
                DecisionEntitlements.rainbow(
                    activeTheme?.premium == true,
                    AccountCache.isMember()
                )
            )
        }
    }

    fun updateTrialStatus() {
        val theme = activeTheme
        // The counter is shown only for a premium theme to a non-member.
        val visible = theme?.premium == true && !AccountCache.isMember()
        binding.trialStatus.isVisible = visible
        if (visible) {
            // While the trial is pending nothing has been used, so the text reads 2 of 2.
            val remaining = if (pendingTrialId != null) 2 else {
                DecisionEntitlements.trial.remaining(theme!!.id)
            }
            binding.trialStatus.text = getString(
                R.string.decision_trial_remaining,
                remaining,
                2
            )
        }
    }

    /**
     * Returns whether the wheel was visible before the switch.
     */
    fun showCatalog(): Boolean {
        binding.turntable.resetState()
        trialPage.leave()
        return displayCatalog()
    }

    private fun consumeLaunchExtras() {
        val intent = activity?.intent ?: return
        val wheelId = intent.getStringExtra("com.Belnofen.WoodenLetter.extra.DECISION_WHEEL_ID")
            ?.takeIf { it.isNotBlank() }
        val autoSpin = intent.getBooleanExtra("com.Belnofen.WoodenLetter.extra.DECISION_AUTO_SPIN", false)
        // With neither extra present the fields stay untouched; otherwise both extras are removed
        // so recreation does not apply them again.
        if (wheelId == null && !autoSpin) return
        launchWheelId = wheelId
        pendingAutoSpin = autoSpin
        intent.removeExtra("com.Belnofen.WoodenLetter.extra.DECISION_WHEEL_ID")
        intent.removeExtra("com.Belnofen.WoodenLetter.extra.DECISION_AUTO_SPIN")
    }

    private fun applyLaunchTarget() {
        // Without a target, only a pending auto spin is attempted.
        val requestedId = launchWheelId ?: return run {
            maybeAutoSpin()
        }
        launchWheelId = null
        // A theme id is tried first, then a local wheel id, else a toast. openTheme returns Unit,
        // so once a theme matches the fallbacks do not run even if access is then denied.
        themes.firstOrNull { it.id == requestedId }?.let(::openTheme)
            ?: list.indexOfFirst { it.wheelId == requestedId }
                .takeIf { it >= 0 }
                ?.also {
                    selectDecisionByIndex(it)
                    showWheel()
                }
            ?: run {
                pendingAutoSpin = false
                ToastUtils.showToast(
                    requireContext(),
                    R.string.decision_widget_missing
                )
            }
        // A theme waiting on its trial commit is spun later, when commitDisplayedTrial calls
        // maybeAutoSpin.
        maybeAutoSpin()
    }

    /**
     * Shows the catalog and resets the wheel page state; the version bump cancels any pending
     * restore or trial commit.
     */
    private fun displayCatalog(): Boolean {
        pendingTrialId = null
        navigationVersion += 1
        binding.turntable.resetState()
        isEnableView(true)
        val previousVisible = wheelVisible
        wheelVisible = false
        activeTheme = null
        binding.root.visibility = View.GONE
        catalogView.isVisible = true
        backCallback.isEnabled = false
        binding.catalogCard.setOnClickListener { showCatalog() }
        renderCatalog()
        requireActivity().invalidateOptionsMenu()
        return previousVisible
    }

    /**
     * Ignores themes not in the loaded list. PREMIUM opens the membership screen without changing
     * page, ALLOWED shows the theme, and UNBOUND shows it while marking the trial pending for
     * commitDisplayedTrial.
     */
    fun openTheme(theme: DecisionTheme) {
        if (themes.isEmpty() || themes.none { it.id == theme.id }) return
        when (DecisionEntitlements.trial.open(
            theme.id,
            theme.premium,
            AccountCache.isMember(),
            trialPage.session
        )) {
            DecisionAccessPolicy.Open.PREMIUM -> {
                pendingAutoSpin = false
                val activity = requireActivity()
                if (activity !is com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity &&
                    !activity.isFinishing &&
                    !activity.isDestroyed
                ) {
                    activity.startActivity(
                        com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity.getIntent(activity)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                    )
                }
                return
            }

            DecisionAccessPolicy.Open.ALLOWED -> {
                pendingTrialId = null
                displayTheme(theme)
            }

            DecisionAccessPolicy.Open.UNBOUND -> {
                pendingTrialId = theme.id
                displayTheme(theme)
            }
        }
    }

    /**
     * A wheel needs at least two options to spin; otherwise nothing is shown and the pending trial
     * is dropped.
     */
    private fun displayTheme(theme: DecisionTheme) {
        if (theme.options.size < 2) {
            pendingTrialId = null
            return
        }
        // A trial session belonging to another wheel is left before switching.
        if (trialPage.session?.wheelId != theme.id) trialPage.leave()
        activeTheme = theme
        setDecisions(theme.decision(budget))
        showWheel()
        commitDisplayedTrial()
    }

    /**
     * Commits a pending UNBOUND trial once the wheel is visible and its content ready, at the next
     * pre-draw so the wheel is drawn first.
     */
    private fun commitDisplayedTrial() {
        val id = pendingTrialId ?: return
        if (!wheelVisible || !binding.turntable.turntableView.contentReady) return
        val turntable = binding.turntable
        turntable.doOnPreDraw {
            // Without account status the trial page must take the entry, or the catalog shows again.
            if (pendingTrialId == id) {
                pendingTrialId = null
                if (AccountCache.hasAccountStatus() || trialPage.enterDisplayed(id)) {
                    updateTrialStatus()
                    maybeAutoSpin()
                } else {
                    pendingAutoSpin = false
                    showCatalog()
                }
            }
        }
        binding.turntable.invalidate()
    }

    private fun showWheel() {
        navigationVersion += 1
        // The catalog scroll is saved before the catalog is hidden.
        if (catalogView.isLaidOut && catalogView.isVisible) {
            catalogOffset = catalogView.getContentScrollY()
        }
        wheelVisible = true
        catalogView.isVisible = false
        binding.root.visibility = View.VISIBLE
        // Posted so the wheel page scrolls to the top after layout.
        binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
        backCallback.isEnabled = true
        requireActivity().invalidateOptionsMenu()
    }

    private fun editBudget() {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(budget.toString())
            hint = getString(R.string.decision_catalog_budget_hint)
        }
        val dialog = AppDialogBuilder(requireActivity())
            .setTitle(R.string.decision_catalog_budget_title)
            .setMessage(R.string.decision_catalog_budget_hint)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The OK listener replaces the default one after show, so invalid input keeps the dialog
        // open: "abc" or 20000 shows the error, 50 is stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val next = input.text.toString().toIntOrNull()
            if (next == null || next !in 0..10_000) {
                input.error = getString(R.string.decision_catalog_bad_budget)
            } else {
                budget = next
                SettingsStore.getInstance().putInt(budget, "decision_budget")
                // Reopening the active theme rebuilds its wheel with the new budget.
                activeTheme?.let(::openTheme)
                dialog.dismiss()
            }
        }
    }

    fun selectDecisionByIndex(index: Int) {
        if (index !in list.indices) return
        // A local entry whose wheel id matches a loaded theme goes through the theme's access
        // check instead.
        themes.firstOrNull { it.id == list[index].wheelId }
            ?.let {
                openTheme(it)
                return
            }
        pendingTrialId = null
        trialPage.leave()
        activeTheme = null
        selectIndex = index
        setDecisions(list[selectIndex])
        SettingsStore.getInstance().putInt(selectIndex, "last_decision")
    }

    /**
     * Spins once when every precondition holds; otherwise the flag stays set and later calls
     * (content ready, trial commit, launch target) retry.
     */
    fun maybeAutoSpin() {
        if (!pendingAutoSpin || !isAdded || !this::binding.isInitialized) return
        if (!wheelVisible || catalogLoading || pendingTrialId != null ||
            binding.turntable.rotating ||
            !binding.turntable.turntableView.contentReady ||
            currentDecision == null ||
            (currentDecision?.options?.size ?: 0) < 2
        ) return
        pendingAutoSpin = false
        requestSpin()
    }

    fun loadLocalDecisionData() {
        dismissLocalActions()
        list = DecisionsHelper.getDecisionList()
    }

    private fun getTargetIndex(): Int =
        SettingsStore.getInstance().preferences.getInt("last_decision", 0)

    /**
     * The pick uses the options' data, the member flag and a random-number source supplied here.
     */
    private fun getRandomOptionIndex(): Int = DecisionSelection.pick(
        currentDecision!!.options.orEmpty(),
        AccountCache.isMember()
    ) { RandomUtil.getRandom(0, it) }

    fun renderCatalog() {
        // The scroll is saved only when loaded content is visible, so a loading or hidden catalog
        // does not overwrite the offset.
        if (catalogView.isLaidOut && catalogView.isVisible && catalogView.getContentLoaded()) {
            catalogOffset = catalogView.getContentScrollY()
        }
        // The local actions menu is dismissed because its anchor may be rebuilt by render.
        localActionsMenu?.dismiss()
        catalogView.render(
            list,
            themes,
            budget,
            { handleCatalogRow(it) },
            ::openTheme,
            catalogLoading,
            ::editBudget
        )
        catalogView.restoreOffset(catalogOffset)
    }

    private fun handleCatalogRow(index: Int) {
        // Taps are ignored while loading; getOrNull guards an out-of-range index.
        if (catalogLoading) return
        if (themes.any { it.id == list.getOrNull(index)?.wheelId }) {
            openTheme(themes.first { it.id == list[index].wheelId })
            return
        }
        selectDecisionByIndex(index)
        showWheel()
    }

    fun showLocalActions(anchor: View, decision: Decisions) {
        // Actions are refused while loading, for theme wheels, when the view is not resumed,
        // during a spin, or while a delete dialog is open.
        if (catalogLoading || themes.any { it.id == decision.wheelId } ||
            !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
            binding.turntable.rotating ||
            deleteConfirmation?.isShowing == true
        ) return
        // The decision is captured as a target so it can be found again if the list changes while
        // the menu is open.
        val target = DecisionActionTarget.capture(decision)
        if (target.resolveIndex(list) < 0) return
        localActionsMenu?.dismiss()
        localActionsMenu = Callback(requireContext(), 0, anchor).also { menu ->
            menu.menu.add(0, R.id.edit, 0, R.string.decision_action_edit).setOnMenuItemClickListener {
                editLocalDecision(target)
                true
            }
            menu.menu.add(0, R.id.delete, 1, R.string.delete).apply {
                // Deleting is disabled when only one decision remains.
                isEnabled = list.size > 1
                setOnMenuItemClickListener {
                    confirmDeleteDecision(target)
                    true
                }
            }
            menu.setOnDismissListener {
                // Cleared only if no newer menu has replaced this one.
                if (localActionsMenu === menu) localActionsMenu = null
            }
            menu.show()
        }
    }

    private fun showDecisionListDialog() {
        val dialog = SingleChoiceDialog(requireActivity())
        dialog.setTitle(R.string.title_turntable)
        val items = buildList {
            list.forEach { decision -> add(decision.name) }
        }
        dialog.showChoices(null, items)
        // An index outside the list is ignored, but the dialog still closes.
        dialog.setItemClickListener { _, _, which ->
            if (which in list.indices) selectDecisionByIndex(which)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun finishTrialSpin(success: Boolean) {
        val spin = trialSpin
        // Cleared before finishing so one spin is reported at most once; a null spin is passed on
        // as is.
        trialSpin = null
        if (!DecisionEntitlements.trial.finish(spin, success)) {
            ToastUtils.showToast(requireContext(), R.string.decision_save_failed)
        }
        updateTrialStatus()
    }

    /**
     * Starts one spin if allowed: checks state, claims a trial spin, picks the target index and
     * starts the turntable.
     */
    private fun requestSpin() {
        if (catalogLoading || !this::binding.isInitialized || binding.turntable.rotating ||
            !binding.turntable.turntableView.contentReady
        ) return
        applyWheelStyle()
        // Checked again after applyWheelStyle has changed the wheel's style.
        if (!binding.turntable.turntableView.contentReady) return
        if ((currentDecision?.options?.size ?: 0) < 2) {
            ToastUtils.showToast(requireContext(), R.string.decision_catalog_empty)
            return
        }
        // A theme whose trial is still pending cannot spin until commitDisplayedTrial has run.
        if (pendingTrialId != null) return
        val theme = activeTheme
        // A null from trial.begin means no spin is allowed, so the membership screen is opened
        // instead.
        trialSpin = DecisionEntitlements.trial
            .begin(theme?.id, theme?.premium == true, AccountCache.isMember(), trialPage.session)
            ?: run {
                pendingAutoSpin = false
                val activity = requireActivity()
                if (activity !is com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity &&
                    !activity.isFinishing &&
                    !activity.isDestroyed
                ) {
                    activity.startActivity(
                        com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity.getIntent(activity)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                    )
                }
                return
            }
        updateTrialStatus()
        renderResult(null, -1)
        binding.resetBtn.visibility = View.INVISIBLE
        binding.scrollView.smoothScrollBy(
            (0 - binding.scrollView.scrollX),
            (0 - binding.scrollView.scrollY)
        )
        val index = getRandomOptionIndex()
        isEnableView(false)
        try {
            binding.turntable.startRotation(index)
            // If the rotation did not start, the claimed trial spin is reported as failed and the
            // controls are re-enabled.
            if (binding.turntable.rotating) {
                wheelSpinSound?.start(binding.turntable.stopDelayMillis)
            } else if (trialSpin != null) {
                finishTrialSpin(false)
                isEnableView(true)
            }
        } catch (e: Exception) {
            // Any exception undoes the spin state and shows its message.
            finishTrialSpin(false)
            binding.turntable.resetState()
            isEnableView(true)
            ToastUtils.showToast(requireContext(), e.message)
        }
    }

    /**
     * Controls are made unclickable during a spin and clickable again when it ends.
     */
    private fun isEnableView(isEnable: Boolean) {
        binding.editBtn.isClickable = isEnable
        binding.catalogCard.isClickable = isEnable
        binding.resetBtn.isClickable = isEnable
    }

    private fun dismissLocalActions() {
        localActionsMenu?.dismiss()
        localActionsMenu = null
        deleteConfirmation?.dismiss()
        deleteConfirmation = null
    }

    /**
     * Refuses when the target is gone, an edit is already pending, or the in-memory list no longer
     * matches the stored one; a null saved state also aborts.
     */
    private fun editLocalDecision(target: DecisionActionTarget) {
        if (target.resolveIndex(list) < 0 ||
            pendingEditState != null ||
            !DecisionActionTarget.storedDataMatches(list, DecisionsHelper.getDecisionList())
        ) return
        pendingEditState = target.saveState(list) ?: return
        editLauncher.launch(
            DecisionsEditActivity.getIntent(requireActivity(), list[target.resolveIndex(list)])
        )
    }

    private fun confirmDeleteDecision(target: DecisionActionTarget) {
        if (deleteConfirmation?.isShowing == true ||
            list.size <= 1 ||
            target.resolveIndex(list) < 0
        ) return
        // The request captures the target so the positive button deletes the right decision even
        // if the list changed.
        val confirmation = DecisionDeleteRequest(target)
        val dialog = AppDialogBuilder(requireActivity())
            .setTitle(R.string.title_delete_turntable)
            .setMessage(getString(R.string.decision_confirm_delete_message, target.name))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ ->
                val previous = list.getOrNull(selectIndex)
                // A null from confirm means nothing was deleted, so nothing is saved or
                // reselected.
                if (confirmation.confirm(list, DecisionsHelper.getDecisionList()) == null) {
                    return@setPositiveButton
                }
                DecisionsHelper.setDecisionList(list)
                val current = currentDecision
                // If the deleted decision was shown, the first decision is shown; otherwise the
                // previous selection is found again by identity, falling back to 0.
                if (activeTheme == null && current != null && target.matchesIdentity(current)) {
                    setDecisions(list.first())
                    selectIndex = 0
                } else {
                    val index = list.indexOfFirst { it === previous }
                    selectIndex = if (index >= 0) index else 0
                }
                SettingsStore.getInstance().putInt(selectIndex, "last_decision")
                renderCatalog()
                ToastUtils.showToast(requireActivity(), R.string.prompt_deleted)
            }
            .create()
        deleteConfirmation = dialog
        dialog.setOnDismissListener {
            // Dismissing in any way cancels the request.
            confirmation.cancel()
            if (deleteConfirmation === dialog) deleteConfirmation = null
        }
        dialog.show()
    }

    private fun handleCallback(data: Intent, isCreate: Boolean) {
        // The target is restored before the pending state is cleared, so an edit can still find
        // its decision.
        val target = pendingEditState?.let { DecisionActionTarget.restoreState(it, list) }
        if (!isCreate) pendingEditState = null
        val edited = DecisionsEditActivity.getDecisionByIntent(data) ?: return
        val saved = if (isCreate) {
            DecisionsHelper.addDecision(edited)
        } else {
            // An edit without a restorable target counts as not saved.
            target != null && DecisionsHelper.editDecision(list, target, edited)
        }
        // On success the list is reloaded and the edited decision is shown on the wheel as a local
        // decision.
        if (saved) {
            loadLocalDecisionData()
            activeTheme = null
            setDecisions(edited)
            showWheel()
            renderCatalog()
        } else {
            ToastUtils.showToast(
                requireContext(),
                if (isCreate && !DecisionsHelper.canCreate()) {
                    R.string.decision_custom_limit
                } else {
                    R.string.decision_save_failed
                }
            )
            // A create that failed at the custom limit also opens the membership screen.
            if (isCreate && !DecisionsHelper.canCreate()) {
                val activity = requireActivity()
                if (activity !is com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity &&
                    !activity.isFinishing &&
                    !activity.isDestroyed
                ) {
                    activity.startActivity(
                        com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity.getIntent(activity)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                    )
                }
            }
        }
    }

    /**
     * Loads a decision into the turntable and resets the result, controls and edit button for it.
     */
    private fun setDecisions(decision: Decisions) {
        dismissLocalActions()
        binding.turntable.resetState()
        isEnableView(true)
        binding.resetBtn.visibility = View.INVISIBLE
        binding.catalogCard.setOnClickListener { showCatalog() }

        currentDecision = decision
        applyWheelPalette()
        // Length-prefixed key of the wheel and its options, used to detect content changes.
        val diff = buildString {
            // Example: wheel id "w1" with one option id "a" whose weight prints as 3 gives
            // "2:w11:a/3;".
            appendPart(decision.wheelId)
            decision.options.orEmpty().forEach { option ->
                appendPart(option.id)
                append('/')
                append(option.weight)
                append(';')
            }
        }
        applyWheelStyle()
        binding.turntable.setItems(
            diff,
            DecisionCatalog.wheelLabels(decision)
        )
        binding.decisionName.text = decision.name
        updateTrialStatus()
        renderResult(null, -1)
        // The edit button appears only for local decisions.
        binding.editBtn.visibility = if (activeTheme == null) View.VISIBLE else View.GONE
        binding.editBtn.contentDescription = getString(R.string.title_edit_turntable)
    }

    /**
     * A null value becomes empty and is written as "0:".
     */
    private fun StringBuilder.appendPart(value: String?) {
        val safe = value.orEmpty()
        append(safe.length)
        append(':')
        append(safe)
    }

    /**
     * A null option clears the pointer highlight and the share state; otherwise the result is
     * stored for sharing and danmaku, and the menu is refreshed either way.
     */
    private fun renderResult(option: Decisions.OptionsDTO?, index: Int) {
        val text = DecisionCatalog.resultText(option)
        if (option == null) {
            val turntable = binding.turntable
            turntable.selectedIndex = -1
            val pointer = turntable.highlightView
            if (pointer.activeIndex != -1) {
                pointer.activeIndex = -1
                pointer.wheel = null
                pointer.path.rewind()
                pointer.visibility = View.INVISIBLE
                pointer.invalidate()
            }
            shareState.clear()
        } else {
            shareState.complete(currentDecision!!.name, index, text)
        }
        showResultText(text)
        activity?.invalidateOptionsMenu()
    }

    private fun showResultText(text: String) {
        // Text is set only when it differs, avoiding needless relayout during a spin.
        if (!TextUtils.equals(binding.resultText.text, text)) {
            binding.resultText.text = text
        }
        // INVISIBLE keeps the text's space so the layout does not jump.
        binding.resultText.visibility = if (text.isBlank()) View.INVISIBLE else View.VISIBLE
    }

    private fun shareCompletedResult() {
        if (!wheelVisible ||
            binding.turntable.rotating ||
            !binding.turntable.turntableView.contentReady
        ) return
        // A null ticket means no share can start now; the capture then waits for the next pre-draw
        // of the content.
        val ticket = shareState.begin() ?: return
        activity?.invalidateOptionsMenu()
        val layout = binding.content
        layout.doOnPreDraw { ShareCompletedPreDrawRunnable(it, this, ticket).run() }
        binding.content.invalidate()
    }

    private fun showCompletedResultAsDanmaku() {
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // A null config, when there is no usable completed result, does nothing.
        val danmaku = DecisionDanmaku.INSTANCE.config(
            shareState.completedForAction(wheelVisible, binding.turntable.rotating)
        ) ?: return
        leaveTrialForNavigation()
        // The config is passed as JSON under the "config" key.
        com.bumptech.glide.OooO_2.startProgramWith(
            requireContext(),
            18,
            Bundle().apply { putString("config", Gson().toJson(danmaku)) }
        )
    }

    private fun leaveTrialForNavigation() {
        val hadCommitted = trialPage.session != null
        val hadPending = pendingTrialId != null
        // Any committed or pending trial is closed by returning to the catalog before navigating
        // away.
        if (hadCommitted || hadPending) showCatalog()
    }

    private fun showBackupDialog() {
        val dialog = BottomActionDialog(requireActivity()).apply {
            setTitle(R.string.title_decision_data_backup)
            inflateCustomView(R.layout.dialog_decision_sync)
        }
        dialog.show()
        dialog.findViewById<View>(R.id.upload_card)?.setOnClickListener { startBackupUpload(dialog) }
        dialog.findViewById<View>(R.id.download_card)?.setOnClickListener { startBackupDownload(dialog) }
    }

    private fun startBackupUpload(dialog: BottomActionDialog) {
        // Members run the upload on the main dispatcher; others get the membership screen.
        if (AccountCache.isMember()) {
            lifecycleScope.launch(Dispatchers.Main) {
                backupDecisions(dialog)
            }
        } else {
            val activity = requireActivity()
            if (activity !is com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                activity.startActivity(
                    com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity.getIntent(activity)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                )
            }
        }
    }

    private fun startBackupDownload(dialog: BottomActionDialog) {
        // Same membership check as the upload path.
        if (AccountCache.isMember()) {
            lifecycleScope.launch(Dispatchers.Main) {
                showBackupResult(dialog)
            }
        } else {
            val activity = requireActivity()
            if (activity !is com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                activity.startActivity(
                    com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity.getIntent(activity)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                )
            }
        }
    }

    companion object {
        /** Keeps a view square: its height follows its laid-out width. */
        @JvmStatic
        fun syncViewHeight(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val width = right - left
            // Example: width 300 with height 200 sets height 300; width 0 is skipped, and the
            // equality check stops a layout loop.
            if (width > 0 && v.layoutParams.height != width) v.layoutParams = v.layoutParams.apply { height = width }
        }
        /** The wheel's callbacks, reached through FragmentCallbackAdapter. */
        @JvmStatic
        fun onStartButtonClick(fragment: DecisionFragment) = fragment.requestSpin()

        /** The budget dialog's OK: a whole number from 0 to 10,000 is stored and the wheel reopened; other input shows an error. */
        @JvmStatic
        fun confirmBudgetEdit(input: EditText, fragment: DecisionFragment, dialog: DialogCallback, v: View) {
            val next = input.text.toString().toIntOrNull()
            if (next == null || next !in 0..10_000) { input.error = fragment.getString(R.string.decision_catalog_bad_budget); return }
            fragment.budget = next
            SettingsStore.getInstance().putInt(next, "decision_budget")
            fragment.activeTheme?.let(fragment::openTheme)
            dialog.dismiss()
        }

        @JvmStatic
        fun onWheelStopped(fragment: DecisionFragment, position: Int) = fragment.onWheelStop(position)

        @JvmStatic
        fun onPointedItemChanged(fragment: DecisionFragment, index: Int) = fragment.onPointedItem(index)

        @JvmStatic
        fun onWheelProgress(fragment: DecisionFragment, angle: Float) {
            // Passes the spin progress on to the sound.
            fragment.wheelSpinSound?.progress(angle)
        }

        @JvmStatic
        fun onEditResult(fragment: DecisionFragment, result: ActivityResult) {
            // A result that is not OK, or carries no data, clears the pending edit so the next
            // edit can start.
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                result.data?.let { fragment.handleCallback(it, isCreate = false) } ?: run { fragment.pendingEditState = null }
            } else {
                fragment.pendingEditState = null
            }
        }

        @JvmStatic
        fun onCreateResult(fragment: DecisionFragment, result: ActivityResult) {
            // A cancelled create does nothing.
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                result.data?.let { fragment.handleCallback(it, isCreate = true) }
            }
        }
    }
}
