package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

/** The bead editor's touch tool; NONE leaves touches to panning and zooming. */
enum class EditTool { NONE, PENCIL, FLOOD_FILL, EYEDROPPER, ERASER }
