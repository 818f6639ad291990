// Stand-in for the Matisse library's media selection page (com.zhihu.matisse, not served here),
// under the name the app's code uses: lists the selected items of its MatisseActivity; the app
// refreshes it through the adapter Oooo0oo.
package com.zhihu.matisse.internal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;

public class OooO0o_2 extends Fragment {
    private final ArrayList<Object> items = new ArrayList<>();
    public ArrayAdapter<Object> Oooo0oo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Oooo0oo = new ArrayAdapter<Object>(inflater.getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public void notifyDataSetChanged() {
                items.clear();
                if (getActivity() instanceof MatisseActivity) {
                    items.addAll(((MatisseActivity) getActivity()).Oooo0oO.items);
                }
                super.notifyDataSetChanged();
            }
        };
        Oooo0oo.notifyDataSetChanged();
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(Oooo0oo);
        return list;
    }
}
