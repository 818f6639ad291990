package solver

/** A hint search's outcome: [status] 1 solved, 2 stopped with moves, 3 stopped with none, 4 cancelled; [positions] the cells to move, in order. */
class SolveResult(val status: Int, val positions: List<Int>)
