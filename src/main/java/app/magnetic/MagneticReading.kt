package app.magnetic

/**
 * 一次采样的结果：磁场强度（微特斯拉）、检测状态，以及本次是否刚变为检测到。
 */
data class MagneticReading(
    val microtesla: Double,
    val state: DetectStatus,
    val becameDetected: Boolean
)
