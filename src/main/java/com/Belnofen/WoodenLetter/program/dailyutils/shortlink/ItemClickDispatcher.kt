package com.Belnofen.WoodenLetter.program.dailyutils.shortlink

import listener.OnItemClickListener

/**
 * A list-item click handled by [CallbackDispatcher] with the same host, kind and extra: kind 9
 * applies a QR code theme colour, kind 10 starts an image splice in the tapped mode.
 */
class ItemClickDispatcher(host: Any?, kind: Int, extra: Any?) :
    OnItemClickListener by CallbackDispatcher(host, kind, extra)
