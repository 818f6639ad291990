package app.randomstring;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model holding a single observable state.
 */
public final class StateViewModel extends ViewModel {

    /** Observable state. */
    public final MutableLiveData<cn.lanrofen.databinding.model.RandomStringConfig> state = new MutableLiveData<>();
}
