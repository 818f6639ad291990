/*
 * Routes clicks by actionType. Type 0 runs the reaction timer's state machine on the fragment's
 * state, startTime, handler and tickRunnable. Type 1 shares results in a coroutine. Any other type
 * asks for confirmation before a reset, whose OK goes to DialogClickHandler with code 17. Results
 * persist in SettingsStore as a fastest time and the last five times.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ActionRunnable
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.litesuits.common.utils.RandomUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReactionTestClickListener(
  private val fragment: ReactionTestFragment,
  private val actionType: Int
) : View.OnClickListener {
  // actionType: 0 = reaction tap, 1 = launch coroutine, anything else = reset dialog
  override fun onClick(v: View) {
    when (actionType) {
      0 -> with(fragment) {
        // The branch touches binding and resources, so clicks on a fragment that is detached or
        // leaving are ignored.
        if (!isAdded || isDetached || isRemoving) return
        val timeAt = System.currentTimeMillis()
        when (state) {
          // The reaction time is the click time minus startTime, for example 1350 - 1000 = 350 ms;
          // state then returns to 0.
          stateHold -> {
            val time = timeAt - startTime
            state = 0
            updatePrompt(0)
            binding.text1.text = getString(R.string.prompt_your_cps, time.toString())
            binding.prompt.setText(R.string.rand_next)
            val intTime = time.toInt()
            // -1 means no record yet. A stored 400 with a new 350 saves 350 and shows it.
            if (SettingsStore.getInstance().prefs.getInt("KEY_FASTEST_TIME", -1) == -1 ||
              SettingsStore.getInstance().prefs.getInt("KEY_FASTEST_TIME", -1) > intTime
            ) {
              SettingsStore.getInstance().putInt(intTime, "KEY_FASTEST_TIME")
              showFastest()
            }
            val list = SettingsStore.getInstance().getList("KEY_AVG_TIME", ArrayList<String>())
            // Dropping the oldest entry before appending keeps at most five times for the average.
            if (list.size >= 5) {
              list.removeAt(0)
            }
            list.add(intTime.toString())
            SettingsStore.getInstance().putList("KEY_AVG_TIME", list)
            showAverage()
          }
          0, stateOver -> {
            state = stateWait
            updatePrompt(stateWait)
            // Waits a random 2300 to 4300 ms before the tick, so the start cannot be anticipated.
            handler.postDelayed(ActionRunnable(9, tickRunnable), RandomUtil.getRandom(2300, 4300).toLong())
          }
          stateWait -> {
            // A click while waiting is too early; clearing the handler stops the scheduled tick,
            // and the round ends in the over state.
            handler.removeCallbacksAndMessages(null)
            handler.removeCallbacks(ActionRunnable(8, tickRunnable))
            state = stateOver
            updatePrompt(stateOver)
          }
          else -> {
          }
        }
      }
      // The coroutine runs on the main thread and is tied to the fragment's lifecycle, so it is
      // cancelled when the fragment is destroyed.
      1 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
        ShareReactionCoroutine(fragment).share()
      }
      else -> {
        val activity = fragment.requireActivity()
        val builder = AppDialogBuilder(activity)
        builder.setTitle(R.string.label_reset)
        builder.setMessage(R.string.prompt_confirmation_of_reset_records)
        builder.setPositiveButton(android.R.string.ok, DialogClickHandler(17, fragment))
        builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
        builder.show()
      }
    }
  }

}
