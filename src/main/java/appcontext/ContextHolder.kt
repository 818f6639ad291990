package appcontext

import android.content.Context
import com.Belnofen.WoodenLetter.WoodApplication

/** The application context, for code that has no context of its own. */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context = WoodApplication.appContext
}
