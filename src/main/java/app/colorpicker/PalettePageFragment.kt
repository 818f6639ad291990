/*
 * Shows a color wheel beside an editable hex field and reports the color currently typed into that
 * field. `getColor` parses the field text, and `onViewCreated` assigns both lateinit views, seeds
 * them with starting values and then attaches the change listeners. The favorites list is observed
 * so the favorite icon can follow it. Any member that reads the two views needs `onViewCreated` to
 * have run first.
 */
package app.colorpicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.efficiency.print.ColorHexTextWatcher as ColorTextWatcher
import com.flask.colorpicker.ColorPickerView
import app.calculator.ChipClickListener
import app.listener.ClickHandler
import app.pdf.LessonCellRenderer
import extensions.requireBaseActivity
import app.camera.task.AttributeReader

class PalettePageFragment : Fragment(), ColorSource {

    lateinit var colorPickerView: ColorPickerView
    lateinit var colorValueEdtTxt: EditText

    /**
     * The field is read before `runCatching` starts, so a call before `onViewCreated` throws
     * instead of falling back. Text such as "#FF3366CC" parses to 0xFF3366CC, while unparsable
     * text such as "abc" yields `Color.WHITE`.
     */
    override fun getColor(): Int = colorValueEdtTxt
            .runCatching { Color.parseColor(text.toString()) }
            .getOrDefault(Color.WHITE)

    /**
     * The getter runs on every access and calls `requireActivity()`, so it throws while the
     * fragment is detached.
     */
    val viewModel: ColorFavoritesViewModel
        get() = requireActivity().let {
            AttributeReader(it)[ColorFavoritesViewModel::class.java]
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_palette, container, false)
    }

    override fun onViewCreated(palettePage: View, savedInstanceState: Bundle?) {
        colorPickerView = palettePage.findViewById(R.id.color_picker_view)
        colorValueEdtTxt = palettePage.findViewById(R.id.color_value)

        // This runs before the color listener is added, so the initial color does not reach
        // `InverseTextListener`.
        colorPickerView.setColor(
            requireBaseActivity().getColor(R.color.toolbarTextColor), true
        )

        // This is set before the text watcher is attached, so `ColorTextWatcher` sees only later
        // edits.
        colorValueEdtTxt.setText("#FFFFFFFF")

        val copy = palettePage.findViewById<ImageView>(R.id.copy)
        val favorite = palettePage.findViewById<ImageView>(R.id.favorite)

        favorite.setOnClickListener(ChipClickListener(this, 10, favorite))

        val showParent = palettePage.findViewById<View>(R.id.palette_show_parent)

        colorPickerView.addOnColorChangedListener(InverseTextListener(this))
        colorValueEdtTxt.addTextChangedListener(
            ColorTextWatcher(this, showParent, favorite, copy, 1)
        )

        colorValueEdtTxt.setTextColor(
            requireBaseActivity().getColor(R.color.light_black)
        )

        copy.setOnClickListener(ClickHandler(8, this))

        // The observer is tied to `viewLifecycleOwner` rather than to the fragment itself.
        viewModel.favorites.observe(
            viewLifecycleOwner, LessonCellRenderer(this, 4, favorite)
        )
    }


}
