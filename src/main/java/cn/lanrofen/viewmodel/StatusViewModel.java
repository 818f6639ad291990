/*
 * Holds status values as LiveData kept by a ViewModel. Each Source field and its State or Live
 * partner point to one object, so a value set through either is seen through both.
 */
package cn.lanrofen.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
    public final MutableLiveData textSource = new MutableLiveData();
    public final MutableLiveData textState = textSource;
    public final MutableLiveData countSource = new MutableLiveData();
    public final MutableLiveData countState = countSource;
    public final MutableLiveData flagSource = new MutableLiveData();
    public final MutableLiveData flagState = flagSource;

    public final MutableLiveData listSource = new MutableLiveData();
    public final MutableLiveData listState = listSource;

    /**
     * Starts at HashState.IDLE and the counter at 0, while the untyped fields hold no value until
     * one is set.
     */
    public final MutableLiveData<HashState> stateSource =
            new MutableLiveData<>(HashState.IDLE);
    public final MutableLiveData<HashState> stateLive = stateSource;

    public final MutableLiveData<Integer> counterSource =
            new MutableLiveData<>(0);
    public final MutableLiveData<Integer> counterLive = counterSource;
}
