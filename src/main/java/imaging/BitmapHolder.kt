package imaging

import android.graphics.Bitmap

/** Holds one bitmap, which may be replaced or cleared. */
class BitmapHolder(var bitmap: Bitmap? = null)
