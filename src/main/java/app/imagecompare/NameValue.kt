/*
 * Holds one label and its text; the label may be null, the text may not.
 */
package app.imagecompare

class NameValue (
    val name: String?,
    val info: String
)
