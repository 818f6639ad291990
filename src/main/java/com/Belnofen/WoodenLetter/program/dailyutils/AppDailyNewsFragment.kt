/*
 * Shows today's lunar month and day with the weekday name as the header, fetches the daily news
 * list in a coroutine and lists it in the recycler view, and lets the user share an image of the
 * scroll view. onCreateView must create the binding before onViewCreated fills it. The share
 * button stays disabled until news arrives, and then starts a ShareThread.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import app.recycler.TextItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.valmeto.callbacks.BaseFragment
import app.fragment.ToastUtil as ToastUtils
import app.binding.DetailBinding
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareChooser
import com.Belnofen.WoodenLetter.services.CoroutineStateMachines
import com.Belnofen.WoodenLetter.util.DateUtil
import com.Belnofen.WoodenLetter.util.DisplayUtils
import com.Belnofen.WoodenLetter.util.LunarCalendar
import extensions.requireAppCompatActivity
import extensions.runOnMainThread
import kotlinx.coroutines.launch
import ui.disableButton
import ui.enableButton
import java.util.Calendar

class AppDailyNewsFragment : BaseFragment() {
  /**
   * Assigned in onCreateView, so any use before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: DetailBinding

  private fun onShareClick(view: View) {
    ShareThread().start()
  }

  private fun showNews(list: List<String>) {
    // Each call builds a new adapter that replaces any list shown before.
    val textItemAdapter = TextItemAdapter(list)
    binding.recyclerView.adapter = textItemAdapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DetailBinding.inflate(inflater)
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (requireAppCompatActivity(this) as BaseActivity).setupSystemBars()
    val instance = Calendar.getInstance()
    val lunarCalendar = LunarCalendar()
    // The current time is formatted with LunarCalendar.DATE_FORMAT, and month and day are then
    // read back from the lunar calendar.
    lunarCalendar.setDate(LunarCalendar.DATE_FORMAT.format(instance.time))
    val lunar = "农历 ${lunarCalendar.month}月${lunarCalendar.day}"
    binding.titleView.text = lunar
    binding.subtitleView.text = DateUtil.getWeekdayName(requireContext())
    // Re-enabled only in the success branch below, so a failed fetch or a null result or data
    // leaves it disabled and the progress bar showing.
    disableButton(binding.share)
    lifecycleScope.launch {
      CoroutineStateMachines.fetchDailyNews().onSuccess {
        it?.data?.let { data ->
          runOnMainThread {
            binding.progressBar.hide()
            enableButton(binding.share)
            showNews(data.news)
          }
        }
      }.onFailure {
        // Only a toast is shown on failure, and nothing retries the fetch.
        ToastUtils.showError(requireContext(), it)
      }
    }
    binding.share.setOnClickListener { view -> onShareClick(view) }
  }

  // Renders the news view to a bitmap off the main thread, then opens the share chooser.
  inner class ShareThread : Thread() {
    override fun run() {
      super.run()
      runOnMainThread {
        binding.share.text = getString(R.string.generating)
      }
      // The capture runs on this worker thread, between the two main-thread button text updates.
      val bitmap = DisplayUtils.captureScrollView(binding.scrollView)
      runOnMainThread {
        binding.share.text = getString(R.string.share)
      }
      runOnMainThread {
        // requireActivity throws if the fragment is no longer attached when this block runs.
        ShareChooser.newInstance(requireActivity())
          .setBitmap(bitmap)
          .shareWithToast()
      }
    }
  }
}
