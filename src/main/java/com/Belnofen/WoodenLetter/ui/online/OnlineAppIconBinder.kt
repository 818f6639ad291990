/*
 * Loads an app's icon URL into an ImageView with Glide, using one fixed drawable as both
 * placeholder and error image. A null or blank URL first clears any Glide request on the view, so
 * an earlier load can't overwrite it, and then shows the fixed drawable.
 */
package com.Belnofen.WoodenLetter.ui.online

import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.OnlineAppModel.AppData
import com.bumptech.glide.Glide

object OnlineAppIconBinder {
    fun loadIcon(view: ImageView, app: AppData) {
        val drawable = view.context.getDrawable(R.drawable.ic_all_inclusive_uploaded_24dp)
        val iconUrl = app.icon
            ?.trim()
            ?.takeIf { it.isNotEmpty() }

        with(Glide.with(view)) {
            if (iconUrl == null) {
                clear(view)
                view.setImageDrawable(drawable)
                return
            }

            this.load(iconUrl)
                .error(drawable)
                .placeholder(drawable)
                .into(view)
        }
    }
}
