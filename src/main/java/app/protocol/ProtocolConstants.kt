package app.protocol

/** The protocol that packets must carry to be read. */
object ProtocolConstants {
    @JvmField
    val CURRENT_VERSION = ProtocolVersion(1)
}
