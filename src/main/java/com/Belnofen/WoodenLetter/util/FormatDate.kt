package com.Belnofen.WoodenLetter.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date and minute of a time given in seconds since the epoch, e.g. "2024-05-01 14:30". */
fun formatDate(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))
