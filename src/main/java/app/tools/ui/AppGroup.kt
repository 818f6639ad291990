/*
 * Holds a group's color, description and member ids; title isn't stored.
 */
package app.tools.ui

class AppGroup(
    val color: Int,
    val description: String,
    title: String?,
    val appList: List<Int>
)
