/*
 * Abstract binding base that holds an edit text, a radio button, a radio group and a list as
 * public final fields, each assigned once in the constructor. It hands the superclass a null
 * component and zero observable fields, so subclasses only track their own dirty flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectorBindingBase extends ViewDataBinding {

  public SelectorBindingBase(View view, AppCompatEditText editText, AppCompatRadioButton radioButton, RadioGroup radioGroup, RecyclerView recyclerView) {
    super(null, view, 0);
            this.editText = editText;
            this.radioButton = radioButton;
            this.radioGroup = radioGroup;
            this.recyclerView = recyclerView;
  }

    public static final int DEFAULT_FLAGS = 0x0;  public final AppCompatEditText editText;  public final AppCompatRadioButton radioButton;  public final RadioGroup radioGroup;  public final RecyclerView recyclerView;}
