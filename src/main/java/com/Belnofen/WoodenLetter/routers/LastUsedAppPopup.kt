/*
 * Shows a brief popup naming the last-used app, using an id that setLastUsedAppId stores in
 * SharedPrefs and lastUsedAppId reads back, so nothing appears until an id has been stored.
 * showPopup returns early when no id is stored or the "last_used_prompt" preference is false.
 * Otherwise it builds a prefix string plus the bold app name and shows it offset by the navigation
 * bar height. Tapping the action view hands the id to the ActionRouter and closes the popup; if it
 * is not tapped, a delayed post closes it after 3000 ms.
 */
package com.Belnofen.WoodenLetter.routers

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.preference.PreferenceManager
import apps.FavoriteStore
import com.Belnofen.WoodenLetter.WoodApplication
import com.yalantis.ucrop.R
import app.extras.SharedPrefs

object LastUsedAppPopup {
  private const val KEY_LAST_USED_APP_ID = "key_last_used_appid"
  
  fun showPopup(anchor: View, actionRouter: ActionRouter?, yOrigin: Int) {
    val appId = lastUsedAppId
    // Any failure in the lookup gives a height of 0, so the popup is still placed at yOrigin
    // alone. For example, getIdentifier returns 0 for a missing name, and getDimensionPixelSize
    // then throws.
    val navigationHeight = try {
        val resources = anchor.context.resources
        if (resources.hasNavigationBar()) {
          val resId = anchor.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            anchor.context.resources.getDimensionPixelSize(resId)
        } else 0
    } catch (e: Throwable) {
        0
    }
    val showPrompt = PreferenceManager.getDefaultSharedPreferences(WoodApplication.application)
      .getBoolean("last_used_prompt", true)
    // -1 is the getter's default, meaning setLastUsedAppId has never been called.
    if (appId == -1 || !showPrompt) {
      return
    }
    val appName = FavoriteStore.getInstance().getAppName(
      anchor.context,
      appId
    ).toString()
    val popupView =
      LayoutInflater.from(anchor.context).inflate(2131493136, null)
    val textView = popupView.findViewById<TextView>(R.id.text)
    val builder = SpannableStringBuilder()
    val context = anchor.context
    builder.append(context.getString(2131952590))
    val appNameSpannable =
      SpannableString(appName)
    // The span covers the whole name, from 0 to its length. Because it is exclusive at both ends,
    // text appended later would not turn bold.
    appNameSpannable.setSpan(
      StyleSpan(Typeface.BOLD),
      0,
      appName.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.append(appNameSpannable)
    textView.text = builder
    val popupWindow = PopupWindow()
    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.contentView = popupView
    popupWindow.animationStyle = 2132017450
    popupWindow.isOutsideTouchable = true
    popupView.findViewById<TextView>(2131296609)
      .setOnClickListener { view: View ->
            onPopupActionClick(
              actionRouter,
              appId,
              popupWindow,
              view
            )
      }
    // The y offset adds the bar height to yOrigin; for example, 200 plus a 126 px bar gives 326.
    popupWindow.showAtLocation(anchor, 80, 0, yOrigin + navigationHeight)
    // This runs whether or not a tap has already closed the popup.
    anchor.postDelayed(
      { dismissPopup(popupWindow) },
      3000
    )
  }
  
  private fun onPopupActionClick(
    actionRouter: ActionRouter?,
    appId: Int,
    popupWindow: PopupWindow,
    v: View?
  ) {
    // With a null router the id is dropped, but the popup still closes.
    actionRouter?.handleResourceId(appId)
    popupWindow.dismiss()
  }
  
  private fun dismissPopup(popupWindow: PopupWindow) {
    popupWindow.dismiss()
  }
  
  fun setLastUsedAppId(appId: Int) {
    SharedPrefs.instance.putInt(KEY_LAST_USED_APP_ID, appId)
  }
  
  private val lastUsedAppId: Int
    get() = SharedPrefs.instance.getInt(KEY_LAST_USED_APP_ID, -1)
  
  
  /**
   * This returns false when the platform has no such config resource, because getIdentifier then
   * yields 0.
   */
  private fun Resources.hasNavigationBar(): Boolean {
    val hasNavBarId = getIdentifier("config_showNavigationBar", "bool", "android")
    return hasNavBarId > 0 && getBoolean(hasNavBarId)
  }
}
