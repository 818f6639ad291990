/*
 * Mutable label and score pair, starting empty and at zero.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard;

public final class ScoreCounter {
    public String label = "";
    public int score;
}
