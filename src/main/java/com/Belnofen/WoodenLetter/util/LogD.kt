package com.Belnofen.WoodenLetter.util

import app.util4.DebugLog

/** Debug log line under the app's tag. */
fun logD(message: Any?) = DebugLog.log(message)
