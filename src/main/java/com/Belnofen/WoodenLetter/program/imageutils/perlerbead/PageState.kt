package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

/** The page the perler bead screen shows: start page, generation settings or the bead editor. */
enum class PageState { HOME, CONFIG, EDITOR }
