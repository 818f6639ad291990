package app.protocol

/** The two-byte protocol number at the head of a packet. */
data class ProtocolVersion(@JvmField var value: Int = 0)
