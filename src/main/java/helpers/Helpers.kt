package helpers

/** String building steps of the solver's variable text. */
object Helpers {
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun builderWith(text: String, suffix: String): StringBuilder = StringBuilder(text).append(suffix)
}
