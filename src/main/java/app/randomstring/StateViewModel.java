package app.randomstring;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model holding a single observable state.
 */
public final class StateViewModel extends ViewModel {

    /** Observable state. */
    public final MutableLiveData state = new MutableLiveData();
}
