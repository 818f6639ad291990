/*
 * Holds the editable state of a learning form as mutable string grids and strings: two matrices,
 * equation rows, single-column measurements, x/y pairs, and unit and instrument fields, with
 * defaults that prefill the form. toJson serializes the whole object using each field's
 * SerializedName key, and selectOption writes a chosen index straight into operation.
 */
package app.learning

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** Editable learning form state, serializable to JSON via [toJson]. */
data class LearningDraft(
    @SerializedName("version")
    val version: Int = 1,
    @SerializedName("tab")
    var tab: Int = 0,
    @SerializedName("operation")
    var operation: Int = 4,
    @SerializedName("a")
    var a: MutableList<MutableList<String>> = mutableListOf(mutableListOf("2", "1"), mutableListOf("1", "1")),
    @SerializedName("b")
    var b: MutableList<MutableList<String>> = mutableListOf(mutableListOf("1", "0"), mutableListOf("0", "1")),
    @SerializedName("equations")
    var equations: MutableList<MutableList<String>> =
        mutableListOf(mutableListOf("2", "1", "5"), mutableListOf("1", "-1", "1")),
    @SerializedName("measurements")
    var measurements: MutableList<MutableList<String>> =
        listOf("10.12", "10.15", "10.13", "10.14", "10.11").map { mutableListOf(it) }.toMutableList(),
    @SerializedName("pairs")
    var pairs: MutableList<MutableList<String>> = mutableListOf(
        mutableListOf("1", "2.1"), mutableListOf("2", "3.9"), mutableListOf("3", "6.0"),
        mutableListOf("4", "8.1"), mutableListOf("5", "9.9"),
    ),
    @SerializedName("quantity")
    var quantity: String = "",
    @SerializedName("unit")
    var unit: String = "cm",
    @SerializedName("xName")
    var xName: String = "",
    @SerializedName("xUnit")
    var xUnit: String = "s",
    @SerializedName("yName")
    var yName: String = "",
    @SerializedName("yUnit")
    var yUnit: String = "m",
    @SerializedName("instrumentKind")
    var instrumentKind: Int = -1,
    @SerializedName("instrumentValue")
    var instrumentValue: String = "",
    @SerializedName("coverage")
    var coverage: String = "2",
) {
    // A fresh Gson reflects over every field on each call, so nested grids become nested string
    // arrays; for example, the default a serializes as [["2","1"],["1","1"]].
    fun toJson(): String = Gson().toJson(this)

    /** The operation chooser's tapped option becomes the matrix operation (0 adds, 1 subtracts). */
    fun selectOption(index: Int) {
        // The index is stored unchanged, so any Int, including a negative one, becomes the
        // operation; until the first call, the default of 4 stays.
        operation = index
    }
}
