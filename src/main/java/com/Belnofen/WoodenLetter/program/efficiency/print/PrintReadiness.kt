package com.Belnofen.WoodenLetter.program.efficiency.print

/** Why printing cannot start yet, in the order PrintToolsFragment.canPrint checks them. */
enum class PrintReadiness { BUSY, NO_IMAGES, PREPARING, FAILED }
