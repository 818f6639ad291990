/*
 * Immutable record of a score level: its number, the minimum and maximum scores that bound it, and
 * a display title and description.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore;

public final class JobScoreInfo {
	public final int level, minScore, maxScore;
	public final String title, description;

	public JobScoreInfo(int level, int minScore, int maxScore, String title, String description) {
		this.title = title;
		this.description = description;
		this.level = level;
		this.minScore = minScore;
		this.maxScore = maxScore;
	}
}
