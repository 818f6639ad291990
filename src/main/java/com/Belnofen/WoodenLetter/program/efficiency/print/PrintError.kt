package com.Belnofen.WoodenLetter.program.efficiency.print

/** Why printing failed; a [PrintException] carries one of these as its message. */
enum class PrintError {
    CLOSED_SESSION,
    READ_SOURCE,
    UNSUPPORTED_IMAGE,
    INPUT_BUDGET,
    OUTPUT_BUDGET,
    WRITE_OUTPUT
}
