/*
 * Evaluates an arithmetic expression from a list of string tokens by recursive descent, with every
 * level advancing one shared cursor, position. parseExpression handles + and -, parseTerm handles
 * * and /, parsePower handles ^ and %, and parsePrimary handles signs, parentheses, functions and
 * numbers, so each step down binds tighter. The parse methods cast data to ArrayList<String>, so
 * only an instance from the list constructor can parse, and the other constructors make that cast
 * throw ClassCastException.
 */
package app.listeners

import android.view.View
import androidx.appcompat.widget.ActionBarContextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Animation callback for an [ActionBarContextView], and a recursive-descent evaluator over a
 * token list; in the latter, [flag] makes trigonometric functions take degrees.
 */
class ExpressionParser {
    val data: Any
    var flag = false
    /**
     * Index of the next unread token, never reset here, so a second parseExpression call on the
     * same instance continues from where the first stopped.
     */
    var position = 0

    constructor(fab: FloatingActionButton) {
        data = fab
    }

    constructor(list: ArrayList<*>, anims1: Boolean) {
        data = list
        this.flag = anims1
    }

    constructor(enterAnim: ActionBarContextView) {
        data = enterAnim
    }

    fun parseExpression(): Double {
        val list = data as ArrayList<String>
        var result = parseTerm()

        while (position < list.size && list[position].let { it == "+" || it == "-" }) {
            val op = list[position++]
            val nextTerm = parseTerm()
            result = when (op) {
                "+" -> result + nextTerm
                else -> result - nextTerm
            }
        }
        return result
    }

    fun parsePrimary(): Double {
        val angleMode = flag
        val list = data as ArrayList<String>
        if (position < list.size) {
            val currentToken = list[position]
            when {
                currentToken == "-" -> {
                    position++
                    return -parsePrimary()
                }
                currentToken == "+" -> {
                    position++
                    return parsePrimary()
                }
                currentToken == "(" -> {
                    position++
                    val result = parseExpression()
                    // A missing closing parenthesis is tolerated, and the group then ends at the
                    // end of the list.
                    if (position < list.size && list[position] == ")") {
                        position++
                    }
                    return result
                }
                // The argument is one primary, not a whole expression: with flag true, the tokens
                // sin, 30, +, 1 give sin(30°) + 1 = 1.5.
                currentToken in listOf("sin", "cos", "tan", "sqrt", "ln", "log") -> {
                    val func = currentToken
                    position++
                    val arg = parsePrimary()
                    return when(func) {
                        "sin" -> sin(if (angleMode) Math.toRadians(arg) else arg)
                        "cos" -> cos(if (angleMode) Math.toRadians(arg) else arg)
                        "tan" -> tan(if (angleMode) Math.toRadians(arg) else arg)
                        "sqrt" -> sqrt(arg)
                        "ln" -> ln(arg)
                        "log" -> log10(arg)
                        else -> 0.0
                    }
                }
                else -> {
                    // Any other token is consumed and read as a number, and unparseable text such
                    // as an unknown word counts as 0.0.
                    position++
                    return currentToken.toDoubleOrNull() ?: 0.0
                }
            }
        }
        // Running out of tokens yields 0.0, so an empty list or a trailing operator evaluates that
        // operand as zero.
        return 0.0
    }

    fun parsePower(): Double {
        val list = data as ArrayList<String>
        var result = parsePrimary()

        while (position < list.size) {
            when (list[position]) {
                "^" -> {
                    // Recursing into parsePower rather than parsePrimary makes ^
                    // right-associative: the tokens 2, ^, 3, ^, 2 give 2^9 = 512.
                    position++
                    result = result.pow(parsePower())  // 使用扩展函数.pow()
                }
                "%" -> {
                    // Postfix percent divides the value so far by 100, so 50, % gives 0.5, and
                    // repeated % divides again.
                    position++
                    result /= 100.0
                }
                else -> break
            }
        }
        return result
    }

    fun parseTerm(): Double {
        val list = data as ArrayList<String>
        var result = parsePower()

        while (position < list.size && list[position].let { it == "*" || it == "/" }) {
            val op = list[position++]
            val nextPower = parsePower()
            result = when (op) {
                "*" -> result * nextPower
                else -> result / nextPower
            }
        }
        return result
    }
}
