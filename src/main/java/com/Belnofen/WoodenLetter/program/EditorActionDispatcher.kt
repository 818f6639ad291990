/*
 * Handles editor actions for many screens through one listener class. kind selects a branch, and
 * target is cast to the type that branch expects, so a mismatched pair throws ClassCastException.
 * Most branches react to one IME action id, and some also react to an Enter key-down event; a
 * handled action usually returns true to consume it. Anything left unhandled falls through to
 * false. Kind 8 runs a whole app-name search for the app manager screen and refills its result
 * list.
 */
package com.Belnofen.WoodenLetter.program

import android.animation.ObjectAnimator
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.camera.ImageProxyWrapper
import app.learning.LearningActivity
import cn.lanrofen.view.SearchBar
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightEntryView
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.tran.SearchHandler
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppListAdapter
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliCoverActivity
import com.Belnofen.WoodenLetter.ui.shell.SearchResultsController
import search.TextMatcher

internal class EditorActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val f = target as BaseQueryFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This takes the same path as the search button: blank text gives a toast, and
                    // any other text starts search.
                    f.submitQuery();
                    return true
                }
            }
            1 -> {
                val w = target as WeightEntryView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    w.hideKeyboard();
                    return true
                }
            }
            2 -> {
                val c = target as BookkeepingBillsController
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    c.hideKeyboard();
                    return true
                }
            }
            3 -> {
                val h = target as ImageProxyWrapper
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    h.hideKeypad();
                    return true
                }
            }
            4 -> {
                val e = target as ExpressQueryFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    e.submitQuery();
                    return true
                }
            }
            5 -> {
                val t = target as TranslateActivity
                // Fires on IME GO or on a hardware Enter key-down; the matching key-up does not
                // pass the test, so one press clicks once.
                if (actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                ) {
                    t.mFltBtn.performClick(); // 模拟一次点击
                    // Returns false even after the click, so the action is not reported as
                    // consumed.
                    return false
                }
            }
            6 -> {
                val a = target as BiliBiliCoverActivity
                // Only an Enter key-down triggers here; a soft-keyboard action arrives with a null
                // event and is ignored.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    a.onSearchClick(textView!!); return true
                }
            }
            7 -> {
                val r = target as SearchResultsController
                // Consumes every editor action, without looking at actionId or event.
                r.hideKeyboard(); return true
            }
            8 -> {
                val s = target as SearchBar
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val listener = s.searchListener
                    if (listener != null) {
                        val query = textView!!.text.toString()
                        // Expects the search listener to be a SearchHandler whose owner is an
                        // AppManagerActivity.
                        val activity = (listener as SearchHandler).owner as AppManagerActivity
                        // The prompt fades only while it is still visible: alpha 1.0 animates to 0
                        // over 800 ms, and alpha 0 skips the animation.
                        if (activity.searchPromptText.alpha != 0.0f) {
                            val animator = ObjectAnimator.ofFloat(activity.searchPromptText, "alpha", 1.0f, 0.0f)
                            animator.duration = 800L
                            animator.start()
                        }
                        val apps = ArrayList<AppInfo>()
                        // User apps are added before system apps, so the matches keep that order.
                        apps.addAll(activity.userAdapter.items as List<AppInfo>)
                        apps.addAll(activity.systemAdapter.items as List<AppInfo>)
                        val matches = ArrayList<AppInfo>()
                        for (app in apps) {
                            // Apps without a label can never match and are skipped.
                            val name = app.label ?: continue
                            // Inclusion is decided by TextMatcher's matched flag for the label
                            // against the query.
                            val result = TextMatcher.match(name, query)
                            if (!result.matched) {
                                val first = result.first as String
                                val second = result.second as String
                                // 候选列表为空，未直接匹配的应用会被跳过
                                val candidates = ArrayList<String>()
                                if (candidates.none { it.contains(first) || it.contains(second) }) {
                                    continue
                                }
                            }
                            matches.add(app)
                        }
                        // Each search builds a new adapter and reuses the user list's menu
                        // listener, so item menus in the results behave the same way.
                        val adapter = AppListAdapter(activity, activity).apply { setData(matches) }
                        adapter.menuListener = activity.userAdapter.menuListener
                        val itemAnimator = DefaultItemAnimator()
                        // Items animate in and out over 500 ms, and the results are laid out in
                        // two vertical staggered columns.
                        itemAnimator.addDuration = 500L
                        itemAnimator.removeDuration = 500L
                        activity.searchResultList.itemAnimator = itemAnimator
                        activity.searchResultList.layoutManager =
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        activity.searchResultList.setAdapter(adapter)
                    }
                }
            }
            9 -> {
                val b = target as () -> Any?
                if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                ) {
                    // The function runs on IME DONE or on an Enter key-down, but the branch still
                    // returns false, so the action is not consumed.
                    b.invoke()
                }
            }
            10 -> {
                val b = target as BmiMetabolismActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard is hidden only when updateResult(true) returns true; DONE is
                    // consumed either way.
                    if (b.updateResult(true)) {
                        // 收起软键盘
                        WindowInsetsControllerCompat(b.window, b.binding.root)
                            .hide(WindowInsetsCompat.Type.ime())
                    }
                    return true
                }
            }
            else -> {
                // Any kind not listed above, including negative values, lands here and always
                // consumes the action after moving focus on.
                val l = target as LearningActivity
                l.focusNextField()
                return true
            }
        }
        return false
    }
}
