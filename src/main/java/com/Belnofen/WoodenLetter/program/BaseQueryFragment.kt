/*
 * Provides a base for search fragments that borrow their host QueryActivity's title, progress bar,
 * search input and search button instead of owning views. onViewCreated sends both the keyboard
 * search action and the button to the shared dispatchers, and these lead to submitQuery.
 * submitQuery checks the input text, shows the progress bar, passes the text to the subclass's
 * search and hides the keyboard.
 */
package com.Belnofen.WoodenLetter.program

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.util.ThreadUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import handler.HandlerUtils

abstract class BaseQueryFragment : Fragment() {

    /**
     * 搜索
     * 在此处实现你的代码
     */
    abstract fun search(query: String)

    /**
     * 设置标题
     */
    fun setTitle(string: String) {
        // Every helper goes through queryActivity, which casts the host activity, so a call before
        // attach or from a host that is not a QueryActivity throws.
        queryActivity.titleView?.text = string
    }

    /**
     * 设置标题
     */
    fun setTitle(@StringRes resId: Int) {
        setTitle(requireActivity().getString(resId))
    }

    /**
     * 显示进度条
     */
    fun showBanner() {
        queryActivity.progressBar?.visibility = View.VISIBLE
    }

    /**
     * 隐藏进度条
     */
    fun hideBanner() {
        // Off the main thread, the work is posted to the main looper as ActionRunnable code 9 with
        // this fragment, and the view is not touched here.
        if (!ThreadUtils.isMainThread()) {
            HandlerUtils.createHandler(requireContext().mainLooper).post(
                ActionRunnable(
                    9,
                    this
                )
            )
            return
        }
        queryActivity.progressBar?.visibility = View.GONE
    }

    /**
     * 设置文本框提示
     */
    fun setHintText(text: String) {
        queryActivity.searchInput?.hint = text
    }

    /**
     * 设置文本框提示
     */
    fun setHintResource(@StringRes resId: Int) {
        queryActivity.searchInput?.hint = requireContext().getString(resId)
    }

    /**
     * 获取文本
     */
    val queryText: Editable?
        get() = queryActivity.searchInput?.text

    /**
     * 获取父Activity
     */
    val queryActivity: QueryActivity
        get() = activity as QueryActivity

    /**
     * 获取父Coordinator布局
     */
    val coordinatorLayout: CoordinatorLayout
        get() = queryActivity.coordinatorLayout!!

    fun submitQuery() {
        val query = queryText
        // Blank means empty or whitespace only; the progress bar is hidden as well so that an
        // earlier search cannot leave it showing.
        if (query == null || query.isBlank()) {
            activity?.let {
                CommonUtils.showToastRes(it, R.string.message_enter_content_is_empty)
            }
            hideBanner()
            return
        }
        showBanner()
        // search receives a String snapshot of the Editable, so later typing does not change the
        // query it is working on.
        search(query.toString())
        with(WoodUtils) { requireActivity().hideKeyboard() }
    }

    /**
     * @see androidx.fragment.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 输入框搜索事件
        val searchInput = queryActivity.searchInput
        // Code 0 makes EditorActionDispatcher call submitQuery on the IME search action; the
        // button's clicks go through ClickDispatcher with code 20.
        searchInput?.setOnEditorActionListener(EditorActionDispatcher(0, this))
        // 点击搜索
        val searchButton = queryActivity.searchButton
        searchButton?.setOnClickListener(ClickDispatcher(20, this))
    }
}
