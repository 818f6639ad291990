package callbacks

import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColor

/** Hears which bead cell (column, row) a touch hit and the colour that cell had. */
fun interface CellSelectedListener {
    fun onCellSelected(x: Int, y: Int, color: PerlerBeadColor)

    operator fun invoke(x: Int, y: Int, color: PerlerBeadColor) = onCellSelected(x, y, color)
}
