package checks

import android.content.Context
import com.Belnofen.WoodenLetter.WoodApplication

/** State preconditions of the camera and capture code. */
object Checks {
    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    /** The application context, which resolves the strings of a key/value holder. */
    @JvmStatic
    fun obtainDefault(): Context = WoodApplication.getContext()
}
