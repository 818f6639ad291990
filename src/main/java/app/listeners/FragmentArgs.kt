package app.listeners

/**
 * What an app list loader needs: the screen that hosts the list, the list view ([items]) and
 * which apps to load ([mode]); [listView] and [type] are the same values.
 */
class FragmentArgs(@JvmField val host: Any?) {
    @JvmField
    var items: Any? = null
    @JvmField
    var mode: Int = 0

    val listView: Any? get() = items
    val type: Int get() = mode
}
