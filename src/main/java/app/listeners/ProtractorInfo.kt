package app.listeners

import app.expr.DefaultHttpService
import app.pridetro.Fraction

/**
 * Hand elimination of two equations in x and y: the augmented matrix, the matrix after row 1
 * becomes a00·row1 + k·row0, the pivot a00, the factor k and the solution.
 */
class ProtractorInfo(
    @JvmField val augmented: DefaultHttpService,
    @JvmField val reduced: DefaultHttpService,
    @JvmField val pivot: Fraction,
    @JvmField val factor: Fraction,
    @JvmField val x: Fraction,
    @JvmField val y: Fraction,
)
