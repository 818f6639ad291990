package app.magnetic

/** State of the metal detector: waiting for readings, no metal near, metal detected. */
enum class DetectStatus {
    WAITING,
    NORMAL,
    DETECTED,
}
