/*
 * Hosts a form for posting a notification to oneself, with a title, a message and an optional
 * picked image. onCreateView creates the view binding and an activity-result launcher.
 * onViewCreated then wires three NotifySelfClickListener instances to the send button, the
 * add-image button and toolbar navigation, and adds a help menu item. The binding, launcher and
 * bitmap are public so the listeners and loadBitmap can read or set them.
 */
package com.Belnofen.WoodenLetter.program.otherutils.notifyself

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.databinding.FragmentNotifySelfBinding
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardActionListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import contract.LoadMoreHelper

class NotifySelfFragment : BaseFragment() {
    lateinit var binding: FragmentNotifySelfBinding
    lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Stays null until loadBitmap decodes a picked image, and the send action passes it on as is.
     */
    var bitmap: Bitmap? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotifySelfBinding.inflate(inflater, container, false)
        // This is registered before any click can reach startMatisseWithCallback, which is handed
        // this launcher.
        launcher = registerForActivityResult(
            LoadMoreHelper(4),
            DispatchingListener(
                29,
                this
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        binding.button.setOnClickListener(
            NotifySelfClickListener(
                this,
                0
            )
        )
        binding.actionAdd.setOnClickListener(
            NotifySelfClickListener(
                this,
                1
            )
        )
        // Type 2 falls into the listener's else branch, so navigation closes the host activity.
        binding.toolbar.setNavigationOnClickListener(
            NotifySelfClickListener(
                this,
                2
            )
        )
        // The help item is always shown with a dark-gray-tinted icon, and that same drawable is
        // passed to its click listener.
        val help = binding.toolbar.menu.add(R.string.help)
        val helpDrawable = requireContext().getDrawable(R.drawable.ic_help_white_24dp)
        helpDrawable?.setTint(requireContext().getColor(R.color.dk_gray))
        help.icon = helpDrawable
        help.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        help.setOnMenuItemClickListener(
            ScoreBoardActionListener(
                this, 1,
                helpDrawable
            )
        )
    }
}
