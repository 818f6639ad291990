/*
 * Creates or edits one memorial day entry inside its host activity. onCreate copies the arguments
 * (a JSON string of the entry and its index) into fields, and onViewCreated uses them to choose a
 * mode: it either builds a fresh record stamped with the current time or parses the JSON for
 * editing. The record is bound to the layout, so date picks and input update the same object.
 * Saving writes the record through IOManager, returns its JSON and index to the caller as the
 * activity result, and then finishes. In edit mode a second button removes the entry by index
 * instead.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.lanrofen.databinding.model.MemorialDayData

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat
import java.util.TimeZone

import androidx.databinding.DataBindingUtil

import common.showToastResource
import app.ui.binding.MemorialDayBaseBinding
import app.host.BaseFragment
import json.toJson as toJson3
import utils.fromJson as toObject
import views.getInputLayout

class MemorialDayCreateFragment : BaseFragment() {

    private lateinit var data : MemorialDayData

    private var dataIndex: Int? = null

    private var dataString: String? = null

    private lateinit var binding: MemorialDayBaseBinding

    @SuppressLint("SimpleDateFormat")
    private fun pickDate() {
        val fullPicker = MaterialDatePicker.Builder.datePicker().setTitleText("Select date").build()
        fullPicker.show(requireActivity().supportFragmentManager, "date-picker")
        // The picker reports the chosen day as epoch milliseconds at midnight UTC. Formatting in
        // UTC keeps that day from shifting in zones behind UTC, so the time part always reads
        // 00:00:00.
        fullPicker.addOnPositiveButtonClickListener { data: Long ->
            val dateFormat = SimpleDateFormat(MEMORIAL_DATE_FORMAT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            setDate(dateFormat.format(data))
        }
    }

    private fun save() {
        val intent = Intent()
        val bundle = Bundle().apply {
            putString(MEMORIAL_DAY_ITEM, data.toJson3())
        }

        // A non-blank dataString means edit mode. onCreate sets dataIndex whenever arguments
        // exist, and that is what the !! here depends on.
        if (!dataString.isNullOrBlank()) {
            IOManager.setData(dataIndex!!, data)
            bundle.putInt(MEMORIAL_DAY_ITEM_INDEX, dataIndex!!)
            bundle.putBoolean(MEMORIAL_DAY_EDIT, true)
        } else {
            IOManager.add(data)
            // For a new entry, the index returned is the last position: after the add, a size of 4
            // reports index 3.
            bundle.putInt(MEMORIAL_DAY_ITEM_INDEX, IOManager.getData().size - 1)
        }

        intent.putExtras(bundle)
        // The result must be set before finish() so the calling activity receives the JSON, the
        // index and the edit flag.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * 设置Data的Date
     * @param date 接收String的Data
     */
    private fun setDate(date: String) {
        binding.dateText.setText(date)
        // memorialDay is still null until onViewCreated binds it. Once bound, it is the same
        // object as data, so this keeps data.date current for validateAndSave.
        if (binding.memorialDay != null) {
            binding.memorialDay!!.date = date
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "${arguments}"
        if (arguments != null) {
            dataString = arguments!!.getString(MEMORIAL_DAY_ITEM)
            // If the bundle lacks the index key, getInt returns 0 rather than null.
            dataIndex = arguments!!.getInt(MEMORIAL_DAY_ITEM_INDEX)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memorial_day_create, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new record's default date uses the device time zone, unlike the UTC dates written by
        // the picker.
        data = if (dataString.isNullOrBlank() || dataIndex == null) {
            MemorialDayData().apply {
                this.date = SimpleDateFormat(MEMORIAL_DATE_FORMAT).format(System.currentTimeMillis())
            }
        } else {
            binding.toolbar.setTitle(R.string.title_edit_memorial_day)
            dataString!!.toObject(MemorialDayData::class.java)
        }
        binding.toolbar.setNavigationOnClickListener(this::finishActivity)
        binding.memorialDay = data
        binding.backButton.setBackgroundColor(WoodUtils.applyAlpha(0.1f, WoodUtils.getAccentColor(requireContext())))
        binding.saveButton.setBackgroundColor(WoodUtils.applyAlpha(0.1f, requireContext().getColor(R.color.light_red)))
        binding.dateLayout.setOnClickListener(this::openDatePicker)
        // The back button saves, and saveButton deletes. The delete button is hidden when no
        // existing entry was passed in.
        binding.backButton.setOnClickListener(this::validateAndSave)

        if (!dataString.isNullOrBlank()) {
            binding.saveButton.setOnClickListener(this::deleteItem)
        } else {
            binding.saveButton.visibility = View.GONE
        }
    }

    companion object {
        const val MEMORIAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val MEMORIAL_DAY_EDIT = "MEMORIAL_DAY_ITEM_EDIT"
        const val MEMORIAL_DAY_ITEM = "MEMORIAL_DAY_ITEM"
        const val MEMORIAL_DAY_ITEM_INDEX = "MEMORIAL_DAY_ITEM_INDEX"

        // Does nothing.
        fun getIntent() {}

        /**
         * A null bundle leaves the arguments unset, so the fragment opens in create mode.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): MemorialDayCreateFragment {
            val fragment = MemorialDayCreateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 开启日期选择器
     * @param view 接收View参数
     */
    private fun openDatePicker (view: View?) {
        pickDate()
    }

    /**
     * 验证是否满足条件，若满足条件则保存
     * @param view 接收View参数
     */
    private fun validateAndSave (view: View) {
        // The date is checked before the event, so a missing date shows only the toast, even if
        // the title is also empty.
        if (!data.date.isNullOrBlank()) {
            if (!data.event.isNullOrBlank()) {
                save()
            } else {
                binding.titleInput.getInputLayout().error = getString(R.string.cannot_be_empty)
            }
        } else requireContext().showToastResource(R.string.date_is_empty)
    }

    /**
     * 删除当前纪念日并结束当前Activity
     * @param view 接收View参数
     */
    private fun deleteItem (view: View?) {
        // The activity finishes without setResult, so the caller gets no result data for a
        // deletion.
        dataIndex?.let { IOManager.remove(it) }
        requireActivity().finish()
    }

    /**
     * 结束当前Activity
     * @param view 接收View参数
     */
    private fun finishActivity (view: View?) {
        requireActivity().finish()
    }
}
