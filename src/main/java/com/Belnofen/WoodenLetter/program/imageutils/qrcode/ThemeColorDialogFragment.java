/*
 * Shows a bottom sheet from which the user picks one of eight preset QR code theme colours. The
 * list is filled once in the constructor, with each entry built from three ARGB ints.
 * onCreateDialog then puts the list into a four-column grid inside a BottomActionDialog. Item
 * clicks go to an ItemClickDispatcher holding this fragment, code 9 and the dialog. The
 * DispatchCallback passed in is kept in appManager.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ItemClickDispatcher;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;

import app.adapter2.ItemAdapter;

import java.util.ArrayList;

public final class ThemeColorDialogFragment extends DialogFragment {
    public final DispatchCallback appManager;
    public final ArrayList themeColors;

    public ThemeColorDialogFragment(DispatchCallback dispatchCallback) {
        this.appManager = dispatchCallback;
        ArrayList arrayList = new ArrayList();
        this.themeColors = arrayList;
        // Colours are packed ARGB ints written in signed form. Entries appear in the order added,
        // so the eight items fill two rows of the four-column grid.
        arrayList.add(new QRCodeThemeColor(-657931, -1, -16777216));
        arrayList.add(new QRCodeThemeColor(-17494, -1, -1739917));
        arrayList.add(new QRCodeThemeColor(-655635, -1, -8864358));
        arrayList.add(new QRCodeThemeColor(-137984, -1, -91904));
        arrayList.add(new QRCodeThemeColor(-4205580, -1, -11173633));
        arrayList.add(new QRCodeThemeColor(-682326, 1633442908, -5912));
        arrayList.add(new QRCodeThemeColor(-921131, -1, -5186560));
        QRCodeThemeColor qrCodeThemeColor = new QRCodeThemeColor(-4359170, -834321083, -2302756);
        // Only this last entry also gets setThemeColor, with the same value as its first
        // constructor argument.
        qrCodeThemeColor.setThemeColor(-4359170);
        arrayList.add(qrCodeThemeColor);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity requireActivity = requireActivity();
        final BottomActionDialog bottomActionDialog = new BottomActionDialog(requireActivity);
        bottomActionDialog.setTitle(R.string.label_select_theme);
        // The adapter uses the theme colour item layout and code 6. Its list is set before it is
        // attached to the dialog.
        final ItemAdapter itemAdapter = new ResultItemAdapter(R.layout.list_item_theme_color, 6, null);
        itemAdapter.setList(this.themeColors);
        bottomActionDialog.setRecyclerAdapter(itemAdapter);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 4);
        bottomActionDialog.getRecyclerView().setLayoutManager(manager);
        itemAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 9, bottomActionDialog));
        return bottomActionDialog;
    }
}
