/*
 * Screen for generating random strings and saving them under a name. The layout comes from data
 * binding, and the sliders and buttons get listeners that carry this fragment and an int code. The
 * view-model state is observed for as long as the view lives. showSaveDialog serves both the
 * freshly generated result and an already saved entry. dataStorageManager is set at the end of
 * onViewCreated, and the item menu reads it when it writes a deletion back.
 */
package app.randomstring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FunctionObserver
import app.camera.task.MultiTask
import app.camera.task.AttributeReader
import app.ui.binding.RandomStringBindingBase
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.program.otherutils.random.StringItem

class RandomStringFragment : Fragment() {

    lateinit var binding: RandomStringBindingBase

    lateinit var viewModel: StateViewModel

    lateinit var dataStorageManager: MultiTask

    /**
     * A position of -1 means the current text of resultText is being saved. Any other position
     * edits the StringItem at that index of data, prefilling its text and name. data must hold
     * StringItem objects, because it is cast element by element and as a whole. update is passed
     * on to the save listener.
     */
    fun showSaveDialog(position: Int, data: ArrayList<*>, update: Runnable) {
        BottomActionDialog(requireActivity()).apply {
            setTitle(R.string.title_save_string)
            inflateCustomView(R.layout.dialog_save_random_string)
            setNegativeButtonText(android.R.string.cancel)
            create()

            val editText = findViewById<EditText>(R.id.edit_text)
            val textView = findViewById<TextView>(R.id.text)
            if (position == -1) {
                textView?.text = binding.resultText.text.toString()
            } else {
                textView?.text = (data[position] as StringItem).text
                editText?.setText((data[position] as StringItem).name)
            }

            setPositiveButton(R.string.label_save, SaveItemDialogListener(editText, textView, position, this@RandomStringFragment, data as ArrayList<StringItem>, update))
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AttributeReader(requireActivity()).get(StateViewModel::class.java)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds one action that is always shown in the app bar; its clicks go to MenuActionHandler
        // with code 12.
        menu.add(R.string.favorite).apply {
            setIcon(R.drawable.clipboard_text_multiple)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(MenuActionHandler(12, this@RandomStringFragment))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent, and the non-null assertion throws if inflation
        // yields no binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_random_string, null, false)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties updates to the view, so they stop when the view
        // is destroyed even if the fragment itself survives.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(26, DispatchFunction(21, this)))
        binding.numberRangeSlider.addOnChangeListener(RangeSliderListener(this, 0))
        binding.lengthSlider.addOnChangeListener(RangeSliderListener(this, 1))
        binding.generateButton.setOnClickListener(RandomStringClickListener(this, 0))
        binding.saveIcon.setOnClickListener(RandomStringClickListener(this, 2))
        binding.copyIcon.setOnClickListener(RandomStringClickListener(this, 1))
        // This is created last. The item menu's delete path reads its first and second members, so
        // it must exist before any saved entry is acted on.
        dataStorageManager = MultiTask(requireActivity())
    }
}
