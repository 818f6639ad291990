package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

/** What each bead cell shows: its colour or its palette number. */
enum class LabelMode { COLOR, NUMBER }
