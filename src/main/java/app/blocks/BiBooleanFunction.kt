package app.blocks

/** Progress callback of a PDF export: pages done and pages in all. */
fun interface BiBooleanFunction {
    fun invoke(done: Int, total: Int)
}
