package com.Belnofen.WoodenLetter.program.dailyutils.game2048

/** A tile of [value] that slides from board index [from] to [to] in one move. */
class TileMove(@JvmField val from: Int, @JvmField val to: Int, @JvmField val value: Int)
