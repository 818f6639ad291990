package com.Belnofen.WoodenLetter

import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.engagement.EngagementViewModel
import app.util.CompatUtils
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog
import com.Belnofen.WoodenLetter.app.engagement.EngagementController
import com.Belnofen.WoodenLetter.databinding.ActivityMainBinding
import com.Belnofen.WoodenLetter.model.VerseModel
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment
import com.Belnofen.WoodenLetter.ui.shell.SearchResultsController
import com.Belnofen.WoodenLetter.ui.shell.ShellActionHandler
import com.Belnofen.WoodenLetter.ui.shell.ShellController
import com.Belnofen.WoodenLetter.ui.shell.SearchResultHandler
import com.Belnofen.WoodenLetter.ui.shell.ShellLiveSearchAttachObserver
import com.Belnofen.WoodenLetter.ui.shell.ShellViews
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyleOnboardingController
import com.Belnofen.WoodenLetter.ui.online.OnlineAppViewModel
import com.Belnofen.WoodenLetter.util.helper.PreferenceHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import favorites.ShellHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.Belnofen.WoodenLetter.ui.shell.MainClickListener as ShellHeaderClickListener

/**
 * The main shell: a toolbar, the search header, four pages in a ViewPager2 (daily dashboard, all
 * tools, favourites, mine; see PageAdapter) and a bottom navigation kept in step with the pager.
 * Tools open through [router].
 */
class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding

    /** Pager positions of the all-tools page and of the favourites page; PageAdapter reads both. */
    @JvmField
    var categoriesPosition = 1

    @JvmField
    var defaultShellPosition = 2

    /** The Mine page, which holds the account and settings entries of the former drawer. */
    @JvmField
    var minePosition = 3

    val favoritesPageIndex: Int
        get() = defaultShellPosition

    var pager: ViewPager2? = null
    val viewPager: ViewPager2?
        get() = pager
    var bottomNavigation: BottomNavigationView? = null
    var toolbar: Toolbar? = null
    var shellController: ShellController? = null
    var router: ToolRouter? = null
    val toolRouter: ToolRouter?
        get() = router

    /** Set by [initialize], which builds the pages once per activity instance. */
    var initialized = false

    /** While true and [mainViewModel] reports loading, the shell counts as still loading. */
    var showLoading = true
    var mainViewModel: ListViewModel? = null

    /** The rating and share reminders, checked while the shell is shown. */
    var engagementController: EngagementController? = null

    /** The verse of the toolbar's subtitle, once loaded. */
    var verseModel: VerseModel? = null

    private var themePreferences: SharedPreferences? = null
    private val themeListener = PreferenceChangeListener(0, this)

    /** The skin shown: whether its picture stands, and the custom_skin_revision of its last pick. */
    private var shownSkin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity finishes an instance that was only brought to the front.
        if (isFinishing) return
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // While the custom skin is on, its saved picture stands behind the shell, which is then see-through.
        if (ThemeManager.hasThemeImage()) binding.root.background = Drawable.createFromPath(ThemeManager.themeImageFile.path)
        shownSkin = skinState()
        toolbar = binding.toolbar
        setSupportActionBar(binding.toolbar)
        pager = binding.viewPager
        bottomNavigation = binding.bottomNavigation
        router = ToolRouter(this)
        // The server info (update check) and the end of its fetch, which lets the reminders run.
        val model = ViewModelProvider(this, ViewModelFactory())[ListViewModel::class.java]
        mainViewModel = model
        model.items.observe(this, LiveDataObserver { MainActivityCallback(this, 1).invoke(it) })
        model.loading.observe(this, LiveDataObserver { MainActivityCallback(this, 0).invoke(it) })
        engagementController = EngagementController(
            this, ViewModelProvider(this)[EngagementViewModel::class.java], MainActivityAction(this, 2)
        ).also {
            lifecycle.addObserver(it)
            window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(it.windowFocusListener)
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it.layoutListener)
            it.listenersRegistered = true
        }
        lifecycle.addObserver(ToolListStyleOnboardingController(this))
        lifecycleScope.launch(Dispatchers.IO) { retireChecklistReminders(this@MainActivity) }
        // A theme change recreates the shell so the new style applies.
        themePreferences = PreferenceManager.getDefaultSharedPreferences(this).also {
            it.registerOnSharedPreferenceChangeListener(themeListener)
        }
        if (SettingsStore.getInstance().prefs.getBoolean("key_agreement_ok", false)) {
            MainActivityAction(this, 1).invoke()
        } else {
            showAgreement()
        }
    }

    /**
     * The user agreement of a first start, which can't be cancelled: 同意 stores the flag and its
     * dismissal runs the deferred set-up, 不同意 shows the reminder.
     */
    private fun showAgreement() {
        val dialog = MessageDialog(this)
        dialog.setTitle(R.string.user_agreement_terms)
        dialog.setMessage(CompatUtils.toSpanned(getString(R.string.user_agreement_message, TERMS_URL, PRIVACY_URL)))
        dialog.messageView.movementMethod = LinkMovementMethod.getInstance()
        dialog.setCancelable(false)
        dialog.setNegativeButton(R.string.disagree, null)
        // 不同意 only hides the agreement (a dismissed dialog would come back hidden), so that the
        // reminder's 确定 can show it again.
        dialog.negativeButton.setOnClickListener {
            DialogClickListener(dialog, 0, this).onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        dialog.setPositiveButton(R.string.agree, MainDialogClickListener(this, 0))
        dialog.setOnDismissListener(DismissListener(0, this))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // A skin picked or turned off under 我的 → 主题 rebuilds the shell on return, as a theme change does.
        if (shownSkin != skinState()) recreate()
    }

    private fun skinState() =
        "${ThemeManager.hasThemeImage()} ${SettingsStore.getDefaultPrefs().getString("custom_skin_revision", "")}"

    override fun onDestroy() {
        themePreferences?.unregisterOnSharedPreferenceChangeListener(themeListener)
        super.onDestroy()
    }

    /** Builds the search header, the pages and the bottom navigation; runs once. */
    fun initialize() {
        initialized = true
        val header = binding.shellSearchHeader
        val views = ShellViews(binding.root, header.root, binding.viewPager)
        val search = SearchResultsController(
            this, header.etShellSearch, header.btnShellSearchClear, binding.containerShellSearchResults,
            { active -> ShellActionHandler(views, 0).invoke(active) }, {}, {}
        )
        header.etShellSearch.doAfterTextChanged { search.updateResults(it?.toString().orEmpty()) }
        header.btnShellSearchClear.setOnClickListener(ShellHeaderClickListener(views, 1))
        header.btnShellUpgrade.setOnClickListener(ShellHeaderClickListener(views, 0))
        shellController = ShellController(views, search)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            views.applyInsets(insets)
            insets
        }
        // Online apps are found by the search too.
        val onlineApps = ViewModelProvider(this)[OnlineAppViewModel::class.java]
        onlineApps.appListData.observe(this, LiveDataObserver { SearchResultHandler(0, search).invoke(it) })
        lifecycle.addObserver(ShellLiveSearchAttachObserver(onlineApps, search))
        ShellHelper.listeners.add(search.resultsCallback)

        val pages = binding.viewPager
        pages.adapter = PageAdapter(this)
        pages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onPageChanged(position)
        })
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val position = TAB_IDS.indexOf(item.itemId)
            if (position >= 0) pages.setCurrentItem(position, false)
            position >= 0
        }
        val launchFavorites = PreferenceHelper.getInstance().preferences
            .getBoolean("shell_favorites_launch_page", false)
        val first = if (launchFavorites) favoritesPageIndex else 0
        pages.setCurrentItem(first, false)
        onPageChanged(first)
        mainViewModel?.let { model ->
            TaskThread(0, model).apply { target = Handler(Looper.getMainLooper()) }.start()
        }
        MainActivityCallback(this, 2).invoke(lifecycleScope)
    }

    /** Keeps the header mode and the bottom navigation in step with the page shown. */
    fun onPageChanged(position: Int) {
        shellController?.onPageSelected(position)
        val menu = bottomNavigation?.menu ?: return
        if (position in 0 until menu.size()) menu.getItem(position).isChecked = true
    }

    fun selectFavoritesTab() {
        pager?.currentItem = favoritesPageIndex
    }

    fun selectAllToolsTab() {
        pager?.currentItem = categoriesPosition
    }

    /** Shows the Mine page, where the drawer's account and settings entries live. */
    fun openDrawer() {
        pager?.currentItem = minePosition
    }

    /** The header's upgrade button opens the membership screen. */
    fun handleShellClick() {
        MainActivityAction(this, 0).invoke()
    }

    /** A tap on the verse loads another one. */
    fun onActionClick() {
        MainActivityCallback(this, 2).invoke(lifecycleScope)
    }

    /** Runs the deferred set-up once the user agreement is accepted. */
    fun onAgreementAccepted() {
        MainActivityAction(this, 1).invoke()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first ends a search that is under way.
        val search = shellController?.searchController
        if (search != null && search.searchActive) {
            search.clearSearch()
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    companion object {
        /** The user agreement and the privacy policy, as the register screen links them. */
        const val TERMS_URL = "https://docs.service.example/#/terms"
        const val PRIVACY_URL = "https://docs.service.example/#/privacy"

        /** Bottom navigation items by page position. */
        @JvmField
        val TAB_IDS = listOf(
            R.id.action_favorites, R.id.action_categories, R.id.action_shell_favorites, R.id.action_comp
        )

        /** Re-lays out the tool lists of every tools page after the list style changed. */
        @JvmStatic
        fun refreshListStyle(activity: MainActivity) {
            activity.supportFragmentManager.fragments
                .filterIsInstance<CategoriesFragment>()
                .forEach { if (it.view != null) it.refreshStyle() }
        }
    }
}
