/*
 * Holds one row's title, optional info text and an optional drawable resource id used as its icon.
 */
package app.adapter

class ListItem(val title: String, val info: String = "", var icon: Int? = null)
