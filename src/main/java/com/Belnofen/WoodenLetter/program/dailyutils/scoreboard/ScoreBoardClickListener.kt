/*
 * Handles every tap on the scoreboard's buttons, with the action code fixed when the listener is
 * built. All state lives on the given ScoreBoardTwoFragment: a non-null timer means the clock is
 * running, and period and selectedTeam hold the numbers shown on flip1 and flip2. Score taps are
 * refused with a toast until action 0 has started the timer. Reset clicks the play button first
 * when the clock runs, and the swap branch toggles the running flag that picks each flip view's
 * colors.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.text.Editable
import android.view.View
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import java.util.Timer

/**
 * 记分板点击
 */
class ScoreBoardClickListener(
    val fragment: ScoreBoardTwoFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 开始/暂停，1-4 两侧比分加减，5 重置，其余为交换两侧
        when (action) {
            0 -> {
                // A null timer means stopped, so this tap builds a fresh Timer whose
                // ElapsedTimeTask runs at once and then every 20 ms; a java.util.Timer cannot be
                // scheduled again after cancel, which is why a new one is made on each start.
                if (fragment.timer == null) {
                    fragment.timer = Timer()
                    val script: ElapsedTimeTask = ElapsedTimeTask(fragment)
                    fragment.timer?.schedule(script, 0L, 20L)
                    fragment.binding.playImage.setImageResource(R.drawable.ic_pause_24)
                    // While running, the save item's icon is dimmed to alpha 100; pausing restores
                    // 255 and makes the item visible, and the safe calls skip all of this when
                    // saveItem is null.
                    fragment.saveItem?.icon?.alpha = 100
                } else {
                    fragment.saveItem?.setVisible(true)
                    fragment.timer?.cancel()
                    // Clearing the field lets the next tap start a new Timer and makes actions 1
                    // to 4 show the not-started toast again.
                    fragment.timer = null
                    fragment.saveItem?.icon?.alpha = 255
                    fragment.binding.playImage.setImageResource(R.drawable.ic_play_arrow_24)
                }
            }

            1 -> if (fragment.timer == null) {
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.prompt_game_has_not_even_started_yet
                )
            } else {
                // The counter changes first and is then handed to flip1, so the view animates to
                // the new value; the startFlip flag is false when counting up and true when
                // counting down.
                fragment.period++
                fragment.binding.flip1.setCustomNumber(fragment.period)
                fragment.binding.flip1.startFlip("CUSTOM_NUMBER", false, 999)
            }

            2 -> if (fragment.timer == null) {
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.prompt_game_has_not_even_started_yet
                )
            } else {
                fragment.period--
                fragment.binding.flip1.setCustomNumber(fragment.period)
                fragment.binding.flip1.startFlip("CUSTOM_NUMBER", true, 999)
            }

            3 -> if (fragment.timer == null) {
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.prompt_game_has_not_even_started_yet
                )
            } else {
                fragment.selectedTeam++
                fragment.binding.flip2.setCustomNumber(fragment.selectedTeam)
                fragment.binding.flip2.startFlip("CUSTOM_NUMBER", false, 999)
            }

            4 -> if (fragment.timer == null) {
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.prompt_game_has_not_even_started_yet
                )
            } else {
                fragment.selectedTeam--
                fragment.binding.flip2.setCustomNumber(fragment.selectedTeam)
                fragment.binding.flip2.startFlip("CUSTOM_NUMBER", true, 999)
            }

            5 -> {
                // Only a running clock needs the play button clicked; its handler runs before the
                // counters and clock text are zeroed, and with no timer the click is skipped.
                if (fragment.timer != null) {
                    fragment.binding.play.performClick()
                }
                fragment.period = 0
                fragment.selectedTeam = 0
                fragment.binding.flip1.setFlipValue(0, 999, "CUSTOM_NUMBER")
                fragment.binding.flip2.setFlipValue(0, 999, "CUSTOM_NUMBER")
                fragment.startTime = 0L
                fragment.binding.timeText.text = "00:00"
                fragment.binding.millisecondsText.text = "000"
                // customNumber is also zeroed directly because the swap branch reads customNumber,
                // not period or selectedTeam.
                fragment.binding.flip1.customNumber = 0
                fragment.binding.flip2.customNumber = 0
            }

            else -> {
                val team1Text: Editable? = fragment.binding.team1Text.text
                val team1TextHint: CharSequence? = fragment.binding.team1Text.hint
                fragment.binding.team1Text.text = fragment.binding.team2Text.text
                fragment.binding.team2Text.text = team1Text
                fragment.binding.team1Text.hint = fragment.binding.team2Text.hint
                fragment.binding.team2Text.hint = team1TextHint
                // flip1's number is saved because the next call overwrites it with flip2's; for
                // example 3 and 5 become 5 and 3.
                val customNumber: Int = fragment.binding.flip1.customNumber
                fragment.binding.flip1.setCustomNumber(fragment.binding.flip2.customNumber)
                fragment.binding.flip1.setFlipValue(
                    fragment.binding.flip2.customNumber,
                    999,
                    "CUSTOM_NUMBER"
                )
                fragment.binding.flip2.setCustomNumber(customNumber)
                fragment.binding.flip2.setFlipValue(customNumber, 999, "CUSTOM_NUMBER")
                // The fragment counters are swapped as well, so later plus and minus taps act on
                // the numbers now shown on each side.
                val team: Int = fragment.selectedTeam
                fragment.selectedTeam = fragment.period
                fragment.period = team
                // running here only records which color arrangement is showing; each swap applies
                // the other one and toggles the flag, so two swaps restore the start.
                if (fragment.running) {
                    fragment.binding.flip1.setFlipTextBackground(-1313543)
                    fragment.binding.flip2.setFlipTextBackground(-1059368)
                    fragment.binding.flip1.setFLipTextColor(-8537634)
                    fragment.binding.flip2.setFLipTextColor(-4896421)
                } else {
                    fragment.binding.flip2.setFlipTextBackground(-1313543)
                    fragment.binding.flip1.setFlipTextBackground(-1059368)
                    fragment.binding.flip2.setFLipTextColor(-8537634)
                    fragment.binding.flip1.setFLipTextColor(-4896421)
                }
                fragment.running = !fragment.running
            }
        }
    }
}
