package app.binding;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/** A view holder of the obfuscated code that carries a data binding and the list it shows. */
public interface BindingHost {
    ViewDataBinding getBinding();

    void setList(List list);
}
