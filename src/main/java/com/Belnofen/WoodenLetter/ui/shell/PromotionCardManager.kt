/*
 * Keeps a list of promotion image cards, hides those whose ids are stored under
 * "close_image_ad_key", and renders the rest into a LinearLayout among its existing rows.
 * updateCards recomputes shownCards and calls onChange only when the visible list differs.
 * renderCards drops the promotion views from the previous render, cancels their Glide loads
 * through images, and inflates each card again at its requested position.
 */
package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.ui.shell.Card as ShellCard

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.PreferenceChangeListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ImageLoadListener
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.net.URI
import java.util.Locale

/**
 * 管理原生ad_image卡片渲染
 */
class PromotionCardManager(
    val fragment: CategoriesFragment,
    val onChange: ShellInvokeAction,
) {

    val settings = SettingsStore.getInstance()
    var cards: List<ShellCard> = emptyList()
    var shownCards = emptyList<ShellCard>()
    /**
     * Filled by renderCards and emptied by clearImages, so every Glide request from one render is
     * cleared before its views are removed.
     */
    val images = arrayListOf<ImageView>()
    val insetsListener = PreferenceChangeListener(3, this)

    fun clearImages() {
        for (image in images) {
            com.bumptech.glide.Glide.with(fragment).clear(image)
        }
        images.clear()
    }

    fun updateCards() {
        val defer = settings.getList("close_image_ad_key", emptyList<String>()).orEmpty()
        // Ids are compared as text, so a card with id 42 is hidden once "42" is in the stored
        // list.
        val newCards = cards.filterNot { defer.contains(it.id.toString()) }
        // An unchanged visible list returns early and skips onChange.
        if (newCards == shownCards) return
        shownCards = newCards
        onChange.invoke()
    }

    fun renderCards(container: LinearLayout) {
        clearImages()
        // Iterating from the end means removing a child does not shift the indices still to be
        // visited.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i).id == R.id.shell_promotion_card) {
                container.removeViewAt(i)
            }
        }
        val holders = arrayListOf<AbstractShellHolder>()
        for (i in 0 until container.childCount) {
            // Each remaining child becomes a Category placeholder, so card positions count the
            // existing rows.
            holders.add(Category(container.getChildAt(i)))
        }
        for (i in shownCards) {
            // Cards are inserted in order, each at its position clamped to the list's current
            // size. With three rows and positions 1 and 9, the first card goes to 1 and the second
            // to 4, the end.
            holders.add(i.position.coerceIn(0, holders.size), Promotion(i))
        }
        // A holder's index equals its final child index. Category rows already sit at that index,
        // so only Promotion views are added, each at i.
        for ((i, holder) in holders.withIndex()) {
            when (holder) {
                is Promotion -> {
                    val card = holder.card
                    val root = LayoutInflater.from(container.context)
                        .inflate(R.layout.list_item_ad_image, container, false).apply {
                            id = R.id.shell_promotion_card
                        }
                    val imageUrl = card.url
                    root.tag = card.id
                    val image = root.findViewById<ImageView>(R.id.image)
                    val closeView = root.findViewById<View>(R.id.close)
                    images.add(image)
                    val link = card.link
                    val ownPackage = container.context.packageName
                    // A link is clickable only if it targets no package or this app's package, and
                    // only if its action is VIEW, or it is null or MAIN for this app. A link
                    // without a uri also needs this app's package and a non-blank class name.
                    val clickable = if (link != null) {
                        val uri = link.uri
                        val action = link.action
                        val targetPackage = link.packageName
                        if (targetPackage == null || targetPackage == ownPackage) {
                            val isOwnPackage = targetPackage == ownPackage
                            val isView = action == "android.intent.action.VIEW"
                            if (isView || isOwnPackage && listOf(null, "android.intent.action.MAIN").contains(action)) {
                                if (uri == null) {
                                    val className = link.className
                                    isOwnPackage && className != null && !className.isBlank()
                                } else {
                                    // Links that could open local content or run script stay inert
                                    val scheme = runCatching { URI(uri) }.getOrNull()?.scheme
                                    if (scheme != null) {
                                        !setOf("file", "content", "intent", "javascript", "data")
                                            .contains(scheme.lowercase(Locale.ROOT))
                                    } else {
                                        false
                                    }
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    if (clickable) {
                        image.setOnClickListener(ShellIntentClickListener(this@PromotionCardManager, card, 0))
                    }
                    image.isClickable = clickable
                    // Inert images are not focusable either, so keyboard and accessibility focus
                    // skips them.
                    image.isFocusable = clickable
                    closeView.contentDescription = container.context.getString(R.string.label_close_ad)
                    closeView.isFocusable = true
                    closeView.setOnClickListener(ShellIntentClickListener(this@PromotionCardManager, card, 1))
                    // Only the exact value "gif" takes the GIF path. Any other value, null
                    // included, loads as a plain drawable.
                    val isGif = card.contentType == "gif"
                    if (isGif) {
                        com.bumptech.glide.Glide.with(fragment).asGif().load(imageUrl)
                            .listener(ImageLoadListener(3, root) as com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>).into(image)
                    } else {
                        com.bumptech.glide.Glide.with(fragment).load(imageUrl)
                            .listener(ImageLoadListener(3, root) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>).into(image)
                    }
                    container.addView(root, i)
                }
                else -> {
                }
            }
        }
    }
}
