/*
 * Runs the tool search screen: typed text drives a two-column grid of matching tools, and an empty
 * query shows either chips from the saved search history or an empty placeholder. onCreate binds
 * the views and collects the titles of visible tools into onlineAppNames. It then builds the
 * history chips and handles an "appid" extra before filling in any "query" extra. Each non-empty
 * query hides the placeholder views and starts onlineSearch in lifecycleScope, while onResume
 * reloads online apps and repeats the current query.
 */
package com.Belnofen.WoodenLetter.activitys.search

import app.tools.ui.ToolCardAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import appinfo.AppInfoLoader
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.ClickDispatcher as ClickHandler
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.routers.ToolRegistry2
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import app.capture.MultiListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.transition.AutoTransition
import org.json.JSONArray
import org.json.JSONException
import app.home.tiles.ToolCatalog

class SearchActivity : BaseActivity() {
    lateinit var clearView: View
    lateinit var mAppsOpener: ToolRouter
    lateinit var mHisChipGroup: ChipGroup
    lateinit var mHisSearchLayout: ViewGroup

    lateinit var adapter: ToolCardAdapter
    lateinit var editText: EditText
    lateinit var mEmptyView: View
    lateinit var mNotFoundView: View
    lateinit var onlineAppRecyclerView: RecyclerView
    lateinit var favoritesManager: FavoritesManager

    /**
     * Titles of the visible tools, resolved from string resource ids in onCreate in registry
     * order; null ids are skipped rather than stored.
     */
    val onlineAppNames = ArrayList<String>()
    val onlineAppData = ArrayList<OnlineAppModel.AppData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAppsOpener = ToolRouter(activity)

        setContentView(R.layout.activity_search)
        favoritesManager = FavoritesManager

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.OooOo0O(null)

        mEmptyView = findViewById(R.id.empty_view)
        mNotFoundView = findViewById(R.id.not_found_view)

        editText = findViewById(R.id.searchEdtTxt)
        (findViewById<FloatingActionButton>(R.id.fab)).hide()

        with(WoodUtils) { activity.showKeyboardDelayed(editText) }

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        // Two columns, so tool cards are laid out side by side and flow vertically.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        adapter = ToolCardAdapter(this, ArrayList())
        adapter.setHasStableIds(true)
        adapter.setOnItemClickListener(ItemClickListener(22, this))
        // Returning true consumes the long press, so the regular item click listener does not also
        // fire for the same touch.
        adapter.setOnItemLongClickListener { a, v, p -> MultiListener(this, 11, recyclerView).onItemOptions(a, v, p); true }
        recyclerView.adapter = adapter

        val onlineAppList: Array<Int?> = ToolRegistry.getVisibleTools()

        onlineAppRecyclerView = findViewById(R.id.online_recycler_view)
        onlineAppRecyclerView.layoutManager = LinearLayoutManager(this)

        for (toolNameRes in onlineAppList) {
            if (toolNameRes != null) {
                val toolTitle: String = getString(toolNameRes)
                onlineAppNames.add(toolTitle)
            }
        }

        editText.addTextChangedListener(TextChangeDispatcher(1, this))

        // Order matters: initViews binds the history layout, chip group and clear view that
        // loadHistoryChips uses. Any exception inside this block is caught by runCatching, which
        // skips the steps after it.
        runCatching {
            initViews()
            loadHistoryChips()
            openAppFromIntent()
        }

        // Fill in the query passed with the intent, if it is not blank
        intent.getStringExtra("query")?.let {
            // A blank extra is ignored; otherwise the cursor is placed after the last character so
            // typing continues the query.
            if (!it.isBlank()) {
                editText.setText(it)
                editText.setSelection(it.length)
            }
        }
    }

    override fun initUI() {
    }

    /**
     * Back is handled in stages: with selected items in choice mode it only clears the choice,
     * then a later press closes choice mode, and only after that does the default back handling
     * run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapter.hasSelectedItems()) {
                if (adapter.isChoice) {
                    adapter.clearChoice()
                    return true
                }
            }
            if (adapter.isChoice) {
                adapter.closeChoice()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun initViews() {
        mHisSearchLayout = findViewById(R.id.his_search_layout)
        mHisChipGroup = findViewById(R.id.his_chip_group)
        clearView = findViewById(R.id.clear_tvw)

        clearView.setOnClickListener(ClickDispatcher(5, this))
    }


    override fun onResume() {
        super.onResume()

        // Online apps are loaded on the main dispatcher each time the screen resumes, not only on
        // first creation.
        lifecycleScope.launch(Dispatchers.Main) { loadOnlineApps() }

        // Re-running the current query refreshes results after returning from another screen; an
        // empty field leaves the history or empty view as it is.
        if (::editText.isInitialized && editText.text.isNotBlank()) {
            search(editText.text.toString())
        }
    }

    // Opens the favorite tool whose id came with the "appid" extra
    fun openAppFromIntent() {
        // -1 is used when the extra is absent, so the favorites check decides whether anything is
        // opened at all.
        val id = intent.getIntExtra("appid", -1)
        if (FavoritesManager.containsTool(id)) {
            val mainActivity =
                ActivityStackManager.findActivity(MainActivity::class.java)
            // Without a MainActivity in the stack the tool is opened directly instead of through a
            // confirmation dialog.
            if (mainActivity == null) {
                // The group comes from the last favorite entry with this id; -1 when none matches.
                val groupId: Int =
                    FavoritesManager.getAppList().lastOrNull { it.favoriteId == id }?.groupId ?: -1
                // A group listed in ACTIVITY_MAP gets its own activity class started, and this
                // screen is finished so it is not left underneath.
                if (ToolRegistry2.ACTIVITY_MAP.containsKey(groupId)) {
                    val cls = ToolRegistry2.ACTIVITY_MAP[
                        FavoritesManager.getAppList().lastOrNull { it.favoriteId == id }?.groupId ?: -1
                    ]
                    activity.startActivity(cls as Class<*>)
                    activity.finish()
                    return
                }
                // Groups without a mapped activity fall back to the router.
                mAppsOpener.openFavoriteTool(id)
                return
            }
            // The non-null assertion requires the stack manager instance to exist once a
            // MainActivity has been found.
            val current = ActivityStackManager.instance!!.topActivity

            // When the top activity is a BaseActivity, this screen finishes first and the dialog
            // is shown on that activity with listener mode 0; otherwise it is shown on this screen
            // with mode 1.
            if (current is BaseActivity) {
                finish()
                val builder = MaterialAlertDialogBuilder(current, 0)
                builder.setTitle(R.string.open_app)
                builder.setMessage(
                    FavoritesManager.getAppList().lastOrNull { it.favoriteId == id }?.groupId
                        ?: -1
                )
                builder.setPositiveButton(
                    android.R.string.ok, SearchDialogClickListener(id, 0, current)
                )
                val dialog = builder.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(with(WoodUtils) { activity.getAccentColor() })
            } else {
                val builder = MaterialAlertDialogBuilder(activity, 0)
                builder.setTitle(R.string.open_app)
                builder.setMessage(
                    FavoritesManager.getAppList().lastOrNull { it.favoriteId == id }?.groupId
                        ?: -1
                )
                builder.setPositiveButton(
                    android.R.string.ok, SearchDialogClickListener(id, 1, this)
                )
                val dialog = builder.create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(with(WoodUtils) { activity.getAccentColor() })
            }
        }
    }

    fun loadHistoryChips() {
        val history = ArrayList<Int?>()
        val file = SearchHistoryStore.historyFile
        if (file.exists()) {
            try {
                // The history file holds a JSON array of tool ids. If parsing fails partway, the
                // ids read before the error are kept.
                val array = JSONArray(FileHelper.readText(file))
                for (i in 0 until array.length()) {
                    history.add(array.getInt(i))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val filtered = ArrayList<Int?>()
        for (id in history) {
            if (id == null) continue
            // Ids whose summary cannot be loaded, or whose name is not a listed tool, are dropped.
            // For example, a history of [3, 7] where 7 has no summary yields a single chip.
            AppInfoLoader.loadSummary(id)?.let { info ->
                if (ToolCatalog.isListedTool(info.nameRes)) {
                    filtered.add(id)
                }
            }
        }
        // With nothing left to show, the history panel is hidden and the empty placeholder is
        // shown instead.
        if (filtered.isEmpty()) {
            mHisSearchLayout.visibility = View.GONE
            mEmptyView.visibility = View.VISIBLE
            return
        }

        for (id in filtered) {
            mEmptyView.visibility = View.GONE
            if (id == null) continue
            // Each chip is built inside runCatching, so a missing title, which makes the non-null
            // assertion throw, skips only that chip.
            runCatching {
                val group: ViewGroup = mHisChipGroup
                val name: String = favoritesManager.getToolTitle(activity, id)!!
                val chip = Chip(activity, null)
                chip.text = name
                chip.setTextColor(resources.getColor(R.color.light_black))
                chip.setChipBackgroundColorResource(R.color.chip_color)
                chip.setOnClickListener(ClickHandler(this, 2, name))
                group.addView(chip)
            }
        }
    }

    fun search(query: String) {
        // Any previous online results are detached first so stale rows do not stay visible under
        // the new state.
        if (onlineAppRecyclerView.adapter != null) {
            onlineAppRecyclerView.adapter = null
        }

        // Only a truly empty string counts here; whitespace-only text goes down the search branch.
        if (query.isEmpty()) {
            adapter.setList(null)
            // The history panel is re-shown only when it is hidden and has at least one chip; in
            // every other case the empty view is shown instead.
            if (mHisSearchLayout.visibility == View.GONE && mHisChipGroup.childCount > 0) {
                animateLayoutChange(mHisSearchLayout)
                mHisSearchLayout.visibility = View.VISIBLE
            } else {
                animateLayoutChange(mEmptyView)
                mEmptyView.visibility = View.VISIBLE
            }
            if (mNotFoundView.isShown) mNotFoundView.visibility = View.GONE
        } else {
            if (mHisSearchLayout.visibility == View.VISIBLE) {
                mHisSearchLayout.visibility = View.GONE
            }
            if (mEmptyView.isShown) mEmptyView.visibility = View.GONE
            if (mNotFoundView.isShown) mNotFoundView.visibility = View.GONE

            // The search runs as a coroutine tied to this activity's lifecycle, so it is cancelled
            // when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) { onlineSearch(query) }
        }
    }

    companion object {
        const val DEFAULT_APP_ID = 0

        @JvmStatic
        fun animateLayoutChange(view: View) {
            // beginDelayedTransition must be called before the visibility change so the parent
            // animates the layout difference; it throws if the view has no ViewGroup parent.
            val transition = AutoTransition()
            val parent = view.parent
            TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        }
    }
}
