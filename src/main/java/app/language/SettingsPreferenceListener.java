/*
 * Handles clicks and value changes on the settings screen, choosing the action by the kind given
 * at construction. A click can clear two cache directories, open the about screen, or build a
 * two-column icon picker in a bottom dialog. On the splash-ad switch, a click shows a confirmation
 * dialog whose buttons get AdDisableClickListener instances. Value changes, registered only for
 * the language key, hand the new value to LanguageRestartTask on a background thread. State is
 * shared through the fragment's prefs and iconDialog fields.
 */
package app.language;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.MixedItemAdapter;
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;
import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.adapter.LayoutAdapter;
import app.camera.task.AttributeReader;
import dialog.AlertDialogBuilder;
import app.dispatch.DialogCallback;

/**
 * Click and change listener for the settings screen; kind selects the preference:
 * 0 clear cache, 1 about, 2 language, 3 change icon, other splash ad switch.
 */
public final class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

  public final int kind;
  public final SettingsFragment fragment;

  public SettingsPreferenceListener(SettingsFragment fragment, int i) {
    this.kind = i;
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object obj) {
    SettingsFragment settings = this.fragment;
    // onPreferenceChange ignores kind; returning true lets the preference keep the new value while
    // the task runs off the main thread.
    new Thread(new LanguageRestartTask(settings, obj, 0)).start();
    return true;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    int i = this.kind;
    SettingsFragment settings = this.fragment;
    // case 3 sits after default, but Java matches labels by value, so kind 3 opens the icon
    // picker; only unmatched kinds, such as the 4 used for splash_ad_disable, fall to default.
    switch (i) {
      case 0:
        clearCache();
        return false;
      case 1:
        openAbout();
        return false;
      default:
        // The cast relies on this branch being reached only from the splash_ad_disable switch.
        SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
        // A switch toggles and saves its value before the click listener runs, so true here means
        // it was just turned on; turning it off shows no dialog.
        if (settings.prefs.getBoolean("splash_ad_disable", false)) {
          FragmentActivity activity = settings.requireActivity();
          AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
          builder.setLayoutRes(R.layout.dialog_close_ad);
          DialogCallback closeAdDialog = builder.create();
          closeAdDialog.show();
          // The close button gets the confirm listener and the cancel button gets the cancel
          // listener, chosen by constructor argument order.
          closeAdDialog.findViewById(R.id.close).setOnClickListener(new AdDisableClickListener(settings, closeAdDialog, switchPreferenceCompat));
          closeAdDialog.findViewById(R.id.cancel).setOnClickListener(new AdDisableClickListener(settings, switchPreferenceCompat, closeAdDialog));
        }
        return true;
      case 3:
        ThemeManager.instance.applyTheme(settings.getContext());
        RecyclerView recyclerView = new RecyclerView(settings.getContext(), null);
        AttributeReader iconTable = new AttributeReader(22);
        iconTable.headers = new Object[]{"text", "icon", "code"};
        // The third column is the icon code; codes run 1, 2, 5, 6, 7, 8, and 8 matches the default
        // stored by the fragment.
        iconTable.addRow("v1", R.drawable.ic_launcher_v1, 1);
        iconTable.addRow("v2 - by JordanGray", R.drawable.ic_launcher_v2, 2);
        iconTable.addRow("v5 - by RobinHale", R.drawable.ic_launcher_v5, 5);
        iconTable.addRow("v6 - by RobinHale", R.drawable.ic_launcher_v6, 6);
        iconTable.addRow("v7 OLD -by SamReed", R.drawable.ic_launcher_old_v7, 7);
        iconTable.addRow("V8 NEW -by CaseyFinn", R.mipmap.ic_launcher, 8);
        LayoutAdapter adapter = new MixedItemAdapter(settings.getActivity(), (ArrayList) iconTable.rows, R.layout.list_item_icon_change, 1);
        adapter.listener = new DispatchCallback(19, settings);
        settings.getActivity();
        // Two columns, so the six rows show as three lines.
        recyclerView.setLayoutManager(new GridLayoutManager(settings.getContext(), 2));
        recyclerView.setAdapter(adapter);
        int padding = WoodUtils.dpToPx(settings.requireActivity(), 12.0f);
        // Bottom padding is one and a half times the side padding: at 3x density 12dp is 36px,
        // giving 36 + 18 = 54px.
        recyclerView.setPadding(padding, 0, padding, (padding / 2) + padding);
        BottomActionDialog iconDialog = new BottomActionDialog(settings.requireActivity());
        iconDialog.addCustomView(recyclerView);
        // Kept on the fragment so the picker can be reached after this method returns; it replaces
        // any earlier one.
        settings.iconDialog = iconDialog;
        iconDialog.setTitleRes(R.string.change_icon);
        settings.iconDialog.show();
        return false;
    }
  }

  private void clearCache() {
    SettingsFragment settings = this.fragment;
        IOException error = null;
        try {
            // Each directory is deleted on its own; a failure is shown to the user and the
            // stack trace is printed.
            FileUtils.deleteDirectory(new File(FileHelper.getTmpFilePath("")));
        } catch (IOException e) {
            e.printStackTrace();
            error = e;
        }
        try {
            FileUtils.deleteDirectory(FileHelper.getDownloadDir());
        } catch (IOException e) {
            e.printStackTrace();
            // A later failure overwrites an earlier one, so when both deletions fail only the
            // second message is shown.
            error = e;
        }
        if (error == null) {
            Toast.makeText(settings.getContext(), R.string.clear_ok, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(settings.getContext(), error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void openAbout() {
        SettingsFragment settings = this.fragment;
        // Explicit intent naming AboutActivity, started from the fragment.
        Intent intent = new Intent();
        intent.setClass(settings.getContext(), AboutActivity.class);
        settings.startActivity(intent);
    }
}
