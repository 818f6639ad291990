/*
 * Checks the sudoku boards that SudokuGenerator deals against the SudokuUtils solver and hint
 * finder, then drives SudokuActivity through its lesson pages on a phone-sized screen by clicking
 * buttons found by their text. Lesson progress is kept in the "sudoku_training_v1" preferences as
 * a colon-separated record that MoveRecord parses, so one test can seed it before a screen opens
 * and another screen can reopen the lesson where the first left it. ApplyMoveTask is checked
 * directly against the activity's lesson run number, and MoveRecord.parse against malformed
 * records.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.Belnofen.WoodenLetter.PhoneScreen;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** O3: the boards that the sudoku screen deals, the hint states its lessons start from, and a lesson's practice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class SudokuGeneratorTest {

    @Test
    public void variantIsAUniquePuzzleOfTheAskedLevelAndRepeatsForTheSeed() {
        // The library puzzle at index 1 gives the count of givens that the level-1 variant must
        // keep.
        int[] base = SudokuUtils.parsePuzzle(SudokuGenerator.INSTANCE.getPUZZLE_STRINGS()[1]);
        int[] board = SudokuGenerator.INSTANCE.generateVariant(1, 42L);
        // The same level and seed must deal the same board each time.
        assertArrayEquals(board, SudokuGenerator.INSTANCE.generateVariant(1, 42L));
        assertEquals(givens(base), givens(board));
        // The variant must solve at the asked level, 1 here, not merely have the same number of
        // givens.
        assertEquals(1, SudokuUtils.solveDifficulty(board));
        SudokuGame game = new SudokuGame(board, 1);
        assertArrayEquals(board, game.values);
    }

    @Test(expected = IllegalArgumentException.class)
    public void gameRefusesAPuzzleWithManySolutions() {
        // A board with every cell empty has many solutions, so the constructor must throw
        // IllegalArgumentException.
        new SudokuGame(new int[81], 0);
    }

    @Test
    public void lessonStateNeedsTheAskedTechniqueNext() {
        String technique = SudokuGenerator.INSTANCE.getTECHNIQUE_NAMES()[2];
        // The pair's two arrays go to findHint in order; its title must name the lesson's
        // technique, so that technique is the very next step from this state.
        kotlin.Pair<int[], int[]> state = SudokuGenerator.INSTANCE.loadPuzzle(technique);
        assertNotNull(state);
        SudokuHint hint = SudokuUtils.findHint(state.getFirst(), state.getSecond(), true);
        assertEquals(technique, hint.title);
    }

    /**
     * Counts the non-zero cells, that is, the givens.
     */
    private static int givens(int[] g) {
        int n = 0;
        for (int v : g) if (v != 0) n++;
        return n;
    }

    /** A lesson practised on its page: a wrong answer's reason, the hint's tiers, a right answer that advances, and the progress a reopened screen keeps. */
    @Test
    public void lessonStepIsAnsweredOnItsPageAndItsProgressKept() {
        SudokuActivity screen = openLesson("PZ9 经典入门");
        assertNotNull(ToolScreens.findText(screen.getWindow().getDecorView(), "练习 1 / 5 · 唯一候选"));
        // Selects cell index 40, the same index whose value is read back once the step is applied.
        screen.getBoardView().getChildAt(40).performClick();
        tap(screen, "3");
        // 3 conflicts with a placed digit, so checking shows the conflict reason and leaves the
        // board unchanged.
        tap(screen, "检查");
        assertNotNull(ToolScreens.findText(screen.getWindow().getDecorView(), "这个数字与当前行、列或宫已有数字冲突。棋盘未改变，可重新选择。"));
        // Four taps on the hint button, three tiers: the title caps at 3, so tap 4 reads 3/3
        // again, since min(4, 3) = 3. Each sheet is dismissed so that getLatestDialog returns the
        // next one.
        for (int tier = 1; tier <= 4; tier++) {
            tap(screen, "提示");
            BottomActionDialog hint = (BottomActionDialog) ShadowDialog.getLatestDialog();
            assertEquals("分层提示 · " + Math.min(tier, 3) + "/3", hint.getTitleView().getText().toString());
            hint.dismiss();
        }
        tap(screen, "5");
        tap(screen, "检查");
        tap(screen, "应用这一步");
        // Only applying writes the checked digit 5 into cell 40.
        assertEquals(5, screen.getBoardView().getValues()[40]);
        tap(screen, "下一练习");
        // After moving on, the board and the digit, check and hint buttons must still pass the
        // phone layout checks.
        PhoneScreen.assertMeets(screen.getBoardView(), button(screen, "9"), button(screen, "检查"), button(screen, "提示"));
        // A fresh activity reopens the lesson at practice 2, so the advance made on the first
        // screen was saved.
        SudokuActivity again = openLesson("PZ9 经典入门");
        assertNotNull(ToolScreens.findText(again.getWindow().getDecorView(), "练习 2 / 5 · 唯一候选"));
    }

    /** The pair lesson's pair step: the wrong pair is refused with its reason, a third tap starts the pair over, and the right two cells with 1 and 7 pass. */
    @Test
    public void pairStepNeedsBothCellsAndTheirTwoCandidates() {
        // The record is committed before the screen opens; its first field is the step, so the
        // lesson starts at step index 1, the pair step.
        RuntimeEnvironment.getApplication().getSharedPreferences("sudoku_training_v1", 0).edit()
                .putString(SudokuActivity.progressKey("puzzlemaker-pair"), "1:0:-1:0:0:-1").commit();
        SudokuActivity screen = openLesson("两格锁定两个数");
        ViewGroup board = screen.getBoardView();
        // Cells 28 and 31, with candidates 1 and 7, are the pair that check must refuse.
        board.getChildAt(28).performClick();
        board.getChildAt(31).performClick();
        tap(screen, "1");
        tap(screen, "7");
        tap(screen, "检查");
        assertNotNull(ToolScreens.findText(screen.getWindow().getDecorView(), "请选两格位于同一行、且都恰有相同两个候选的空格，并勾选这两个候选。可查看提示，棋盘未改变。"));
        // A third cell tap after the two already chosen starts the pair over, so 29 and then 28
        // become the pair.
        board.getChildAt(29).performClick();
        board.getChildAt(28).performClick();
        tap(screen, "1");
        tap(screen, "7");
        tap(screen, "检查");
        assertNotNull(button(screen, "应用这一步"));
    }

    /** A next-step task of an older run, or one run twice, moves the lesson on once. */
    @Test
    public void lateOrRepeatedNextStepAdvancesOnce() {
        SudokuActivity screen = openLesson("PZ9 经典入门");
        List steps = PuzzleLibrary.findPuzzle("pz9-2005").steps;
        // A record at step 0 with cell 40 and digits 32, sized for this puzzle's steps.
        MoveRecord record = MoveRecord.parse(steps.size(), "0:2:40:32:0:-1");
        // A task carrying the previous run number must change nothing.
        new ApplyMoveTask(record, 0, 2, steps, screen, "pz9-2005", screen.getLessonRun() - 1).invoke();
        assertEquals(0, record.step);
        ApplyMoveTask next = new ApplyMoveTask(record, 0, 2, steps, screen, "pz9-2005", screen.getLessonRun());
        // Invoking the current run's task twice still advances only one step, and the chosen cell
        // is cleared to -1.
        next.invoke();
        next.invoke();
        assertEquals(1, record.step);
        assertEquals(-1, record.cell);
    }

    /** Saved progress is taken only whole and within its ranges; anything else starts the lesson over. */
    @Test
    public void savedProgressOutsideItsRangesStartsTheLessonOver() {
        // A five-field record is accepted, and the missing last field reads as -1.
        MoveRecord kept = MoveRecord.parse(5, "2:1:40:32:3");
        assertEquals(2, kept.step);
        assertEquals(32, kept.digits);
        assertEquals(-1, kept.secondCell);
        // Each string has a field out of its range or a non-number; the string is the assertion
        // message, so a failure names it.
        for (String bad : new String[]{"6:0:-1:0:0:-1", "1:0:40:1:0:-1", "1:0:81:0:0:-1", "1:3:40:0:0:-1", "1:x:40:0:0"}) {
            MoveRecord fresh = MoveRecord.parse(5, bad);
            assertEquals(bad, 0, fresh.step);
            assertEquals(bad, -1, fresh.cell);
        }
    }

    /**
     * Builds and sets up a new activity, then opens the classroom and the titled lesson.
     */
    private static SudokuActivity openLesson(String title) {
        SudokuActivity screen = Robolectric.buildActivity(SudokuActivity.class).setup().get();
        tap(screen, "解题课堂");
        tap(screen, title);
        return screen;
    }

    private static void tap(SudokuActivity screen, String text) {
        // ToolScreens.idle lets the screen finish its pending work before the next step.
        button(screen, text).performClick();
        ToolScreens.idle(100);
    }

    /** The page's button that reads [text]; the board's cells show digits too. */
    private static Button button(SudokuActivity screen, String text) {
        Button found = find(screen.getWindow().getDecorView(), text);
        // The text is the failure message, so a missing button is named.
        assertNotNull(text, found);
        return found;
    }

    /**
     * Depth-first search in child order: the first Button whose text equals the given text, or
     * null if none does. Views that are not Buttons never match, even when they show the same
     * digit.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((TextView) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
