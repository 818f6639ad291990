package textutil

/** True when the text has no character other than whitespace (empty text included). */
fun CharSequence.isBlankText(): Boolean = isBlank()
