package mime

import mediatype.MediaType

/** The sets of media types that the image pickers accept. */
object MimeTypeSets {
    @JvmStatic
    fun imageTypes(): Set<MediaType> = MediaType.ofImage()
}

/** The same sets under the name that the sticker screen calls. */
object MimeTypes {
    @JvmStatic
    fun imageSet(): Set<MediaType> = MediaType.ofImage()
}
