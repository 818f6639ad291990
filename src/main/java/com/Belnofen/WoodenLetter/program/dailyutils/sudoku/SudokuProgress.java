/*
 * Serializable save state that groups the active game, finished games in insertion order, the
 * puzzle library, progress per lesson and daily games by key.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** 数独存档：进行中的对局、已完成的对局、题库、课程进度和每日题。 */
public final	class SudokuProgress implements Serializable
{
	private static final long serialVersionUID = 1L;
	public SudokuGame active;
	public LinkedHashMap<String, SudokuGame> finished = new LinkedHashMap<>();
	public ArrayList<PuzzleEntry> library = new ArrayList<>();
	public HashMap<String, Integer> lessons = new HashMap<>();
	public HashMap<String, SudokuGame> daily = new HashMap<>();
}
