package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.databinding.FragmentValmeToExplanBinding

/** The tomato clock's explanation page, opened from the todo list's intro card. */
class ValmeToExplanFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentValmeToExplanBinding.inflate(inflater, container, false).root
}
