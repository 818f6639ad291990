package util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.Belnofen.WoodenLetter.R

/** Makes the page's toolbar (id toolbar) the activity's action bar. */
fun setupToolbar(view: android.view.View, activity: Activity) {
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar) ?: return
    (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
}
