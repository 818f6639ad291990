package com.Belnofen.WoodenLetter.daily

/**
 * The tallest caption height the tool bar measured, with what it was measured for: the subtitle's
 * layout settings ([styleKey]) and the captions ([texts]).
 */
internal class CaptionCache {
    var styleKey: List<Any?>? = null
    var texts: List<String> = emptyList()
    var maxHeight = 0
}
