/*
 * Pins JobScoreCalculator to a known score for a default JobInfo, and checks that the score moves
 * the right way as fields change.
 */
package scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lanrofen.databinding.model.JobInfo;

import org.junit.Test;

/** The job-score formula: the rule that JobScoreResultFragment shows. */
public class JobScoreCalculatorTest {
    @Test
    public void scoresTheUsualJobAverageAndRanksBetterJobsHigher() {
        JobInfo usual = new JobInfo();
        double score = JobScoreCalculator.calculate(usual);
        // 4500 − 2500 over 22 days, 8 h plus 2 × 10 min, good place (1.0), high school (0.9).
        assertEquals(60.61, score, 0.001);

        JobInfo better = new JobInfo();
        better.setWorkEnvIndex(3);
        better.setCommute(0);
        // A better work environment and no commute must raise the score above the default's.
        assertTrue(JobScoreCalculator.calculate(better) > score);

        JobInfo losing = new JobInfo();
        losing.setCost(5000);
        // A cost of 5000 exceeds the default 4500 pay, which drives the score below zero.
        assertTrue(JobScoreCalculator.calculate(losing) < 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAMonthWithoutWorkingDays() {
        JobInfo info = new JobInfo();
        // With zero working days there is nothing to divide by, so calculate throws
        // IllegalArgumentException.
        info.setWorkDays(0);
        JobScoreCalculator.calculate(info);
    }
}
