package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

/**
 * Collected device details. Most sections are display lines; cores may be null, unlike cpu.
 */
data class Facts(
    val manufacturer: String?,
    val model: String?,
    val androidLine: String,
    val device: List<String>,
    val system: List<String>,
    val cpu: List<CoreClock>,
    val cpuModel: String,
    val cores: List<CoreClock>?,
    val storage: List<String>,
    val storageStat: Stat,
    val memory: List<String>,
    val memoryStat: Stat,
    val battery: List<String>,
    val batteryStat: Stat,
    val display: List<String>,
    val cameras: List<String>,
    val sensors: List<String>,
    val network: List<String>
)
