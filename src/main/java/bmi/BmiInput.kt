/*
 * Holds the unparsed text of the BMI form fields plus a metabolism flag, with a shorter labelled
 * toString.
 */
package bmi

data class BmiInput(
    val height: String = "",
    val weight: String = "",
    val age: String = "",
    val sex: String = "",
    val metabolism: Boolean = false,
) {
    override fun toString(): String =
        "Input(height=$height, weight=$weight, age=$age, sex=$sex, metabolism=$metabolism)"
}
