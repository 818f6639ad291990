/*
 * Holds one two-team result: both team names and scores, plus two Long time values.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import androidx.annotation.Keep

@Keep
class ScoreBoardData {
    var teamValue1: Int = 0
    var teamValue2: Int = 0
    var teamName1: String = ""
    var teamName2: String = ""
    var date: Long = 0 // 日期
    var time: Long = 0
}
