/*
 * Bundles three callback interfaces for one MemorialDayFragment into a single object, so the
 * fragment can register it as reload listener, list item click listener and activity result
 * callback. Each method forwards its arguments unchanged to a static fragment handler.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter2.ItemAdapter;

import listener.OnItemClickListener;

import reload.ReloadListener;

public final class MemorialDayFragmentCallbacks implements OnItemClickListener, ReloadListener, ActivityResultCallback {
    public final MemorialDayFragment fragment;

    public MemorialDayFragmentCallbacks(MemorialDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void reloadData() {
        MemorialDayFragment.reloadData(fragment);
    }

    @Override
    public void onActivityResult(Object result) {
        // The raw result is cast to ActivityResult, so this callback only works with a launcher
        // whose contract yields that type; any other type throws ClassCastException.
        MemorialDayFragment.onEditorResult(fragment, (ActivityResult) result);
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
        MemorialDayFragment.onItemClick(fragment, adapter, view, position);
    }
}
