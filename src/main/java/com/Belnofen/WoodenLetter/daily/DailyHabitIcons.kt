/*
 * Shows habit icons in ImageViews and decides which icons a habit may pick. bindHabitIcon keeps
 * one HabitViewAttachListener per view in a view tag and reuses it on later binds. rebindHabitIcon
 * removes that listener and loads the icon directly through loadHabitIcon. loadHabitIcon resolves
 * the icon in the catalog, tints it unless it is full colour, and falls back through fallbackIcon
 * when the drawable cannot be loaded. Repeated warnings are logged only once, through a bounded
 * set.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat as ContextDrawables

internal object DailyHabitIcons {
    /**
     * Whether a habit may take [requested]: keeping its [current] icon always is, a builtin icon
     * is for everyone and the other packs need membership.
     */
    fun isAllowed(requested: String, current: String?, member: Boolean): Boolean {
        if (requested == current) return true
        val icon = DailyHabitCatalog.getCatalog().getIconByName(requested) ?: return false
        return member || icon.packId == "builtin"
    }

    /**
     * Insertion-ordered, so first() is the oldest message; logWarningOnce keeps it at no more than
     * 64 entries.
     */
    private val warnedMessages = LinkedHashSet<String>()

    fun bindHabitIcon(view: ImageView, habit: DailyHabit, color: Int) {
        // A recycled view already has a listener, so it only gets the new habit and colour and
        // redraws, and no second attach listener is registered.
        val existing = view.getTag(R.id.daily_habit_icon_binding) as? HabitViewAttachListener
        if (existing != null) {
            existing.habit =
                habit
            existing.mode =
                color
            existing.render()
            return
        }
        val listener = HabitViewAttachListener(
            view,
            habit,
            color
        )
        view.setTag(R.id.daily_habit_icon_binding, listener)
        view.addOnAttachStateChangeListener(listener)
        listener.render()
        // A listener added to a view that is already attached gets no attach callback for that
        // attachment, so it is called here by hand.
        if (view.isAttachedToWindow) {
            listener.onViewAttachedToWindow(view)
        }
    }


    fun rebindHabitIcon(view: ImageView, icon: HabitIcon, color: Int) {
        val existing = view.getTag(R.id.daily_habit_icon_binding) as? HabitViewAttachListener
        if (existing != null) {
            // Detaching, unregistering and clearing the tag stop the old listener from updating
            // this view, so a later bindHabitIcon builds a new one.
            val boundView =
                existing.view
            existing.onViewDetachedFromWindow(boundView)
            boundView.removeOnAttachStateChangeListener(existing)
            boundView.setTag(R.id.daily_habit_icon_binding, null)
        }
        loadHabitIcon(view, icon, color)
    }

    internal fun loadHabitIcon(view: ImageView, icon: HabitIcon, color: Int) {
        val resolved = DailyHabitCatalog.getCatalog().findIconResult(
            icon.iconKey.qualifiedId(),
            true,
            null,
            ContextValueCheckFunction(view, 0)
        ).icon
        // Cancels any earlier Glide request on the view so that a late result cannot replace the
        // icon set below.
        Glide.with(view).clear(view)
        val iconId =
            resolved.iconId
        if (!resolved.fullColor) {
            view.imageTintList = ColorStateList.valueOf(color)
        } else {
            view.imageTintList = null
        }
        try {
            // Non-raster drawables are set synchronously. Raster ones go through Glide at 192 by
            // 192 pixels with the fallback as the error image, and that fallback is built before
            // the request starts.
            if (!resolved.raster) {
                view.setImageResource(resolved.drawable)
                return
            }
            Glide.with(view)
                .load(resolved.drawable)
                .override(192, 192)
                .fitCenter()
                .dontAnimate()
                .error(fallbackIcon(view, iconId, color))
                .into(view)
        } catch (
            e: Resources.NotFoundException
        ) {
            // Reached when the resource id cannot be loaded; the fallback is then shown tinted in
            // the habit colour.
            logWarningOnce("Missing drawable: " + resolved.iconKey.qualifiedId())
            view.imageTintList =
                ColorStateList.valueOf(color)
            view.setImageDrawable(
                fallbackIcon(
                    view,
                    iconId,
                    color
                )
            )
        }
    }


    internal fun isDrawableResource(context: Context, resId: Int): Boolean {
        // Zero never names a resource, and a failed lookup becomes null and so false, so only
        // drawable and mipmap types return true.
        if (resId == 0) return false
        return try {
            context.resources
                .getResourceTypeName(resId) in listOf("drawable", "mipmap")
        } catch (
            e: Throwable
        ) {
            null
        } == true
    }

    private fun fallbackIcon(view: ImageView, iconId: String, color: Int): Drawable? {
        val activeCatalog = DailyHabitCatalog.getCatalog()
        val preferredDrawable = activeCatalog.findIconResult(
            "builtin:$iconId",
            false,
            null,
            ContextValueCheckFunction(view, 1)
        ).icon.drawable
        val fallbackDrawable = activeCatalog.findIcon(HabitIconRef("builtin", "wake_up")).drawable
        // Try the matching builtin icon, then the default builtin icon, then a system icon.
        for (resId in listOf(preferredDrawable, fallbackDrawable, android.R.drawable.ic_menu_help).distinct()) {
            // A failed load gives null and moves on to the next candidate; if all of them fail,
            // the method returns null.
            val loadedDrawable = runCatching { ContextDrawables.getDrawable(view.context, resId) }.getOrNull()
            if (loadedDrawable != null) {
                // mutate keeps the tint from reaching other drawables that share this resource's
                // state.
                return loadedDrawable.mutate().also { drawable ->
                    drawable.setTint(color)
                }
            }
        }
        return null
    }

    internal fun logWarningOnce(message: String) {
        if (message in warnedMessages) return
        // With 64 messages stored, a new message first evicts the oldest one.
        if (warnedMessages.size >= 64) warnedMessages.remove(warnedMessages.first())
        warnedMessages += message
        Log.w("DailyHabitIcons", message)
    }
}
