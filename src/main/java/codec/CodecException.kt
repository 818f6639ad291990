package codec

/** An image could not be encoded. */
class CodecException : Exception()
