package app.bitmap

import app.holder.TaggedHolder

/** Weak references to the shared bitmaps handed back for reuse; primary holds the list. */
object BitmapCache {
    @JvmField
    val holder = TaggedHolder(null, 0, ArrayList<Any?>())
}
