/*
 * Hosts the face merge screen and holds the state that FaceMergeClickListener reads and writes:
 * the chosen quality level and the result bitmap. onCreateView must set binding before
 * onViewCreated gives each view a listener with its own action code. A help menu item shows an
 * HTML prompt whose links can be clicked. Images picked through the listener come back in
 * onActivityResult. They are compressed off the main thread and then handed to MultiTaskRunnable
 * together with their request code.
 */
package com.Belnofen.WoodenLetter.program.imageutils.facemerge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dialog.AlertDialogBuilder
import app.host.BaseFragment
import app.tasks.MultiTaskRunnable
import app.util.CompatUtils as HtmlUtils
import app.ui.binding.CardActionBaseBinding
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.util.WoodUtils
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceMergeFragment : BaseFragment() {
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : CardActionBaseBinding

    /**
     * These must stay in the same order as R.array.face_merge_quality_level, because a position in
     * one list is used to look up the other.
     */
    val qualityLevels = arrayListOf("NONE", "LOW", "NORMAL", "HIGH")
    /**
     * The default "HIGH" sits at index 3, which picks the fourth label for the title and the
     * dialog.
     */
    var qualityLevel = "HIGH"

    /**
     * Stays null until something stores a result. Action 4 in the listener force-unwraps it.
     */
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called and the help item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuItem = menu.add(0, R.id.action_help, 0, R.string.help)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menuItem.setIcon(R.drawable.ic_info_white_24)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            val builder = AlertDialogBuilder(requireContext(), 0)
            builder.setMessage(HtmlUtils.toSpanned(getString(R.string.prompt_face_merge)))
            builder.setPositiveButton(R.string.ok, null)
            // The message view can only be found after show(). LinkMovementMethod makes the links
            // in the spanned text respond to taps.
            builder.show().findViewById<TextView>(android.R.id.message)?.let {
                it.movementMethod = LinkMovementMethod.getInstance()
            }

        }
        // The superclass result is returned even after the help dialog has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_merge, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.selectTarget.setDark(true)
        enableToolbar()
        setTitle(R.string.tool_face_merge)

        // Action codes: 0 picks the source image, 1 the target image, 2 opens the quality choice,
        // 3 submits, and 4 previews the result.
        binding.select.setOnClickListener(FaceMergeClickListener(this, 0))

        binding.selectTarget.setOnClickListener(FaceMergeClickListener(this, 1))

        binding.contentLayout.setOnClickListener(FaceMergeClickListener(this, 2))

        // Shows the label at the level's index, so "HIGH" displays the fourth entry of the array.
        binding.titleText.text = requireActivity().resources.getStringArray(R.array.face_merge_quality_level)[qualityLevels.indexOf(qualityLevel)]
        binding.button.setOnClickListener(FaceMergeClickListener(this, 3))


        binding.iconView.setOnClickListener(FaceMergeClickListener(this, 4))
        LoginDialogs.showMemberPageIfNeeded(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other non-OK result are ignored.
        if(resultCode == Activity.RESULT_OK){
            val file = WoodUtils.getMatisseResultFile(data!!)
            activity?.let { hostActivity ->
                hostActivity.lifecycleScope.launch {
                    // Compression reads and writes files, so it runs on Dispatchers.Default rather
                    // than the main thread.
                    withContext(Dispatchers.Default) {
                        // Compress the picked image before handing it to the UI
                        runCatching {
                            // A null file makes the !! throw inside runCatching, so that case ends
                            // up in onFailure too.
                            Compressor.compress(WoodApplication.getContext(), file!!)
                        }.onSuccess { compressed ->
                            activity?.runOnUiThread(MultiTaskRunnable(this@FaceMergeFragment, requestCode, compressed, 5))
                        }.onFailure { error ->
                            val context = requireContext()
                            // requireContext throws if the fragment has been detached when
                            // compression fails.
                            androidx.recyclerview.widget.o0000O0_2.OooOOoo(context, "requireContext(...)", error, context)
                        }
                    }
                }
            }
        }
    }

}
