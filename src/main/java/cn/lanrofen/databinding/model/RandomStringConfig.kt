/*
 * Mutable options: which character classes to include, an int range, and a length stored as Float.
 */
package cn.lanrofen.databinding.model

class RandomStringConfig {
    var symbol: Boolean = false
    var lowercase: Boolean = true
    var uppercase: Boolean = true
    var number: Boolean = true
    var range = 0..9
    var length = 10f
}
