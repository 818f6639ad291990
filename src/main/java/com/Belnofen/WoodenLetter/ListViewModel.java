/*
 * ViewModel that holds a list screen's flags and LiveData. loading starts as FALSE, items starts
 * with no value, the three instance flags start false, and the AndroidCompatHelper passed in is
 * kept as callback.
 */
package com.Belnofen.WoodenLetter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.compat.AndroidCompatHelper;

import java.util.ArrayList;

public final class ListViewModel extends ViewModel {
    public boolean refreshing;
    public boolean expanded;
    /**
     * Static, so one value is shared by every instance and outlives any single ViewModel.
     */
    public static boolean sharedFlag;
    public final MutableLiveData loading;
    public boolean loaded;
    public final MutableLiveData items;
    public final AndroidCompatHelper callback;

    public ListViewModel(ArrayList list, AndroidCompatHelper android_compat_helper) {
        MutableLiveData listData = new MutableLiveData();
        this.items = new MutableLiveData();
        this.loading = new MutableLiveData(Boolean.FALSE);
        this.loaded = false;
        this.refreshing = false;
        this.expanded = false;
        listData.setValue(list);
        this.callback = android_compat_helper;
    }

}
