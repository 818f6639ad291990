/*
 * Filters tools and cached online apps by the search text and rebuilds the results list on each
 * call to updateResults. Local tools are kept when PackRepository.matchIndex scores them above
 * zero, then ordered by PositionComparator(1). Cached online apps are kept on a pinyin match and
 * deduplicated by AppDataDeduper.localAppKey. searchActive tracks whether results are shown, so
 * onActiveChanged fires only when the search starts or ends. Each tool row shows at most one
 * badge; online apps go into a single RecyclerView under a header.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.app.dialog.LongClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.ui.online.OnlineAppAdapter
import favorites.ShellHelper
import app.util.CommonUtils2
import app.home.tiles.PackRepository
import app.home.tiles.PositionComparator
import app.home.tiles.SearchResult
import app.home.tiles.Tool
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager

class SearchResultsController(
    val activity: MainActivity,
    val editText: EditText,
    private val clearButton: ImageView,
    private val resultsLayout: LinearLayout,
    private val onActiveChanged: (Boolean) -> Unit,
    val onResultsChanged: (Boolean) -> Unit,
    val onFavoriteChanged: (Int) -> Unit
) {
    /**
     * True while a non-blank query is shown; it is flipped only in updateResults.
     */
    var searchActive = false
    val onlineAppCache = AppDataDeduper(SearchResultHandler(1, this))
    val resultsCallback = ShellClickAction(1, this)

    fun clearSearch() {
        // Text is reset only when present; either way focus is cleared and the keyboard hidden.
        if (!editText.text.isNullOrEmpty()) {
            editText.setText("")
            editText.clearFocus()
            hideKeyboard()
        } else {
            hideKeyboard()
            editText.clearFocus()
        }
    }

    fun hideKeyboard() {
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun updateResults(query: String) {
        val trimmedQuery = query.trim()
        // Uses the raw query, so whitespace-only text shows the clear button while the results
        // take the empty path below.
        clearButton.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
        if (trimmedQuery.isEmpty()) {
            // Hiding and clearing happen only on the transition, so repeated blank queries do
            // nothing.
            if (searchActive) {
                searchActive = false
                resultsLayout.visibility = View.GONE
                resultsLayout.removeAllViews()
                onActiveChanged(false)
            }
            return
        }

        if (!searchActive) {
            searchActive = true
            onActiveChanged(true)
        }
        resultsLayout.visibility = View.VISIBLE
        // Every call rebuilds the list from scratch.
        resultsLayout.removeAllViews()

        val context = editText.context
        val matchedTools = PackRepository.allTools()
            .mapNotNull { item ->
                val score = PackRepository.matchIndex(context, item.name, trimmedQuery)
                // A score of zero or below means no match and drops the tool.
                if (score > 0) SearchResult(item, score) else null
            }
            .sortedWith(PositionComparator(1))
            .map { it.item as Tool }
        @Suppress("UNCHECKED_CAST")
        val onlineItems = (onlineAppCache.items as List<OnlineAppModel.AppData>)
            .filter { with(CommonUtils2) { it.name.orEmpty().buildPinyinMatch(trimmedQuery) }.enabled }
            .distinctBy { AppDataDeduper.localAppKey(it) }

        if (matchedTools.isEmpty() && onlineItems.isEmpty()) {
            resultsLayout.addView(TextView(editText.context).apply {
                // Shows a not-found message that quotes the trimmed query.
                text = "没有找到「$trimmedQuery」"
                setTextColor(context.getColor(R.color.dk_gray))
                textSize = 14f
                // 24 dp in pixels; at density 2.75 that is 66 px on every side.
                val padding = (resources.displayMetrics.density * 24).toInt()
                setPadding(padding, padding, padding, padding)
            })
            return
        }

        val inflater = LayoutInflater.from(editText.context)
        for (tool in matchedTools) {
            val view = inflater.inflate(R.layout.item_shell_search_result, resultsLayout, false)
            val iconRes = tool.iconRes
            val nameRes = tool.nameRes
            view.findViewById<ImageView>(R.id.iv_search_icon).setImageResource(iconRes)
            view.findViewById<TextView>(R.id.tv_search_name).text = tool.name
            val isFavorite = ShellHelper.isFavorite(FavoritesManager.getToolIdByTitleRes(nameRes))
            val favoriteBadge = view.findViewById<View>(R.id.v_search_fav)
            val vipBadge = view.findViewById<View>(R.id.v_search_vip)
            val newBadge = view.findViewById<View>(R.id.v_search_new)
            // Badge priority is favorite, then routed, then new; a tool matching several shows
            // only the first.
            when {
                isFavorite -> {
                    favoriteBadge?.visibility = View.VISIBLE
                    vipBadge?.visibility = View.GONE
                    newBadge?.visibility = View.GONE
                }
                tool.isRouted() -> {
                    favoriteBadge?.visibility = View.GONE
                    vipBadge?.visibility = View.VISIBLE
                    newBadge?.visibility = View.GONE
                }
                // New tools are matched by their name resource id.
                ToolRegistry.newToolIds().contains(nameRes) -> {
                    favoriteBadge?.visibility = View.GONE
                    vipBadge?.visibility = View.GONE
                    newBadge?.visibility = View.VISIBLE
                }
                else -> {
                    favoriteBadge?.visibility = View.GONE
                    vipBadge?.visibility = View.GONE
                    newBadge?.visibility = View.GONE
                }
            }
            val iconBg = view.findViewById<FrameLayout>(R.id.search_icon_bg)
            iconBg.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
                // A referenced color resource has a nonzero resourceId and is loaded from it;
                // otherwise data holds the color value directly.
                val primaryColor = if (typedValue.resourceId != 0) {
                    context.getColor(typedValue.resourceId)
                } else {
                    typedValue.data
                }
                // Primary color at 20% alpha
                setColor((0x33 shl 24) or (primaryColor and 0x00FFFFFF))
            }
            DispatchClickListener(this, 22, tool)
                .also(view::setOnClickListener)
            LongClickListener(this, 3, tool)
                .also(view::setOnLongClickListener)
            resultsLayout.addView(view)
        }
        if (onlineItems.isNotEmpty()) {
            // Nested scrolling is disabled so the list does not run its own nested scroll inside
            // the parent.
            resultsLayout.addView(RecyclerView(editText.context).apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                val onlineAppAdapter = OnlineAppAdapter().apply {
                    forceHideDescription = false
                    setList(onlineItems)
                }
                onlineAppAdapter.setOnItemClickListener(
                    CallbackDispatcher(
                        onlineItems,
                        17,
                        this@SearchResultsController
                    )
                )
                val headerMargin = (resources.displayMetrics.density * 16).toInt()
                val header = TextView(editText.context).apply {
                    setText(R.string.title_online_app)
                    setTextColor(context.getColor(R.color.black))
                }
                onlineAppAdapter.addHeaderView(header)
                (header.layoutParams as LinearLayout.LayoutParams).marginStart = headerMargin
                adapter = onlineAppAdapter
            }, LinearLayout.LayoutParams(-1, -2))
        }
    }
}
