package app.entity

/** Something with an orientation (in degrees) that can be changed. */
interface Orientable {
    var orientation: Int
}
