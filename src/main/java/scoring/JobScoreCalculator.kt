package scoring

import cn.lanrofen.databinding.model.JobInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The job value score of the job-score tool: what a working day leaves after the month's costs,
 * per hour spent on work and on the way there and back, weighed by the working environment and
 * the education that the job asks for. A usual job scores about 60; costs above the income give
 * a score below 0.
 */
object JobScoreCalculator {
    /** Factor per environment_level entry: poor, fair, good, very good. */
    private val ENVIRONMENT = doubleArrayOf(0.8, 0.9, 1.0, 1.1)

    /** Factor per education_level entry: the more schooling, the more a day's pay is expected. */
    private val EDUCATION = doubleArrayOf(0.8, 0.9, 1.0, 1.2, 1.4, 1.6)

    private const val SCALE = 5.0

    /**
     * Throws IllegalArgumentException for no working days, no time spent, or an index outside
     * the two levels.
     */
    @JvmStatic
    fun calculate(info: JobInfo): Double {
        require(info.workDays > 0) { "workDays must be positive" }
        // The commute is minutes one way, made twice a day.
        val hours = info.workHours + info.commute * 2 / 60.0
        require(hours > 0) { "working hours must be positive" }
        require(info.workEnvIndex in ENVIRONMENT.indices) { "unknown environment ${info.workEnvIndex}" }
        require(info.eduIndex in EDUCATION.indices) { "unknown education ${info.eduIndex}" }
        val dailyLeft = (info.income - info.cost).toDouble() / info.workDays
        val score = dailyLeft * ENVIRONMENT[info.workEnvIndex] / (hours * EDUCATION[info.eduIndex]) * SCALE
        return BigDecimal(score).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
