/*
 * Serializable game state: the fixed original grid, the editable values, per-cell notes and
 * eliminated masks of 81 entries each, flags, elapsed time, and undo and redo stacks of
 * UndoSnapshot. The constructor rejects a puzzle unless it has exactly one solution. The static
 * load and save methods read and write a SudokuProgress, not a SudokuGame, with Java
 * serialization. recordUndo copies the state as it is at the call, so it must run before a change
 * for that change to be undoable.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 数独游戏状态
 */
public final class SudokuGame implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String id = UUID.randomUUID().toString();
    public final int[] original;
    public int[] values;
    public int[] notes = new int[81];                           // 笔记
    public int[] eliminated = new int[81];                      // 排除
    public final int difficulty;
    public boolean assisted = false;                            // 助手
    public boolean completed = false;                           // 已完成
    public long elapsedMillis;                                  // 历时
    public int hints = 0;                                       // 提示
    public String dailyDate = "";                               // 每日
    public String libraryId = "";
    public final ArrayList<UndoSnapshot> undo = new ArrayList<>();
    public final ArrayList<UndoSnapshot> redo = new ArrayList<>();

    public SudokuGame(int[] puzzle, int difficulty) {
        // 如果数独没有唯一解
        if (SudokuUtils.countSolutions(puzzle) != 1) {
            throw new IllegalArgumentException("题目必须有唯一解");
        }
        // Both grids are separate clones, so the caller's array stays independent, and values
        // starts equal to original.
        original = puzzle.clone();
        // 初始化后续变量
        values = puzzle.clone();
        this.difficulty = difficulty;
    }

    public static SudokuProgress load(File file) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (SudokuProgress) in.readObject();
        }
    }

    /**
     * Writes to a .tmp file and moves any existing file to .bak, then renames .tmp into place. If
     * that last rename fails, the backup is renamed back first. Every failure, including the
     * IOExceptions thrown here, is rethrown unchecked through sneakyThrow.
     */
    public static void save(SudokuProgress progress, File file) {
        try {
            File temp = new File(file.getPath() + ".tmp");
            File backup = new File(file.getPath() + ".bak");

            // 写入临时文件
            try (FileOutputStream fileOut = new FileOutputStream(temp);
                 ObjectOutputStream out = new ObjectOutputStream(fileOut)) {

                out.writeObject(progress);
                out.flush();
                // The sync pushes the bytes to storage before any rename makes the new file the
                // live one.
                fileOut.getFD().sync();
            }

            // 备份原文件（如果存在）
            if (file.exists()) {
                // The old backup is deleted first, so the rename to .bak has no existing file in
                // its way.
                if (backup.exists() && !backup.delete()) {
                    throw new IOException("无法更新存档备份");
                }
                if (!file.renameTo(backup)) {
                    throw new IOException("无法备份存档");
                }
            }

            // 替换原文件
            if (!temp.renameTo(file)) {
                if (backup.exists()) {
                    // The result of this restore is not checked; the IOException below is thrown
                    // either way.
                    backup.renameTo(file);
                }
                throw new IOException("无法写入存档");
            }

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Each call adds one snapshot; past 500 the oldest is dropped. Any new action also empties the
     * redo list.
     */
    public void recordUndo() {
        // 记录撤销快照
        undo.add(new UndoSnapshot(this));
        // 若次数超过500次则移除
        if (undo.size() > 500) {
            undo.remove(0);
        }
        // 重置重做记录
        redo.clear();
    }


    /**
     * 检验是否解决了
     *
     * @return boolean
     */
    public boolean isSolved() {
        // Any 0 means an unfilled cell, so only a full grid reaches isValidGrid.
        for (int value : values) {
            if (value == 0) {
                return false;
            }
        }
        if (SudokuUtils.isValidGrid(values)) {
            return true;
        } else {
            return false;
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged whether it is
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
