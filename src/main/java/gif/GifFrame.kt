package gif

/** One frame of a decoded GIF: its index and its display time in milliseconds. */
class GifFrame(@JvmField val index: Int, @JvmField val delay: Int)
