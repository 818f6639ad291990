package app.outcome

/** Value types of the device test pages. */
class Outcome private constructor() {

    /** A test colour with the string resource that names it. */
    class AccessState(labelRes: Int, color: Int) : app.outcome.AccessState(labelRes, color) {
        val labelRes: Int get() = first as Int
        val color: Int get() = second as Int
    }
}
