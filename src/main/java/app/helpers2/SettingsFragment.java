/*
 * Shows a preference screen loaded from an XML resource and wires its entries to actions: clearing
 * two cache directories, opening the About screen, switching language, picking a launcher icon
 * from a dialog grid, and enabling the verse widget updater. A language change goes from the
 * listener to a background thread, back to the UI thread, and then restarts the main activity in a
 * new task, saves the choice and finishes the current activity. The icon dialog is kept in a field
 * so that the item click listener can dismiss it.
 */
package app.helpers2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SimpleListAdapter;
import device.DataSource;
import device.DeviceUtils;
import device.IconManager;
import app.install.AppUtils;
import app.install.FileUtils2;
import app.install.ScreenUtils;
import app.install.TypedMap;

import com.Belnofen.WoodenLetter.LetterActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity;
import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;
import com.Belnofen.WoodenLetter.app.widget.VerseWidgetUpdater;
import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The settings fragment
 */

public class SettingsFragment extends PreferenceFragmentCompat
{

    /**
     * Assigned at the end of showIconDialog and dismissed by that dialog's item click listener.
     */
    private CommonDialog dialog;


    private void showIconDialog()
    {
        DeviceUtils deviceUtils = DeviceUtils.getInstance();
        // The DeviceUtils singleton is initialised before the dialog is built.
        deviceUtils.init(C());

        RecyclerView recyclerView = new RecyclerView(C());

        DataSource<TypedMap> dataSource = new DataSource<>();

        // Each row holds a label, a drawable id and an icon code. The code is compared with
        // IconManager.getIcon() to tick a radio button, and it is passed to IconManager.setIcon
        // when the row is clicked.
        dataSource.setColumns("text", "icon", "code");
        dataSource
                .addRow("v1", 2131231038, 1)
                .addRow("v2 - by Alice", 2131231039, 2)
                .addRow("v5 - by Bob", 2131231040, 5)
                .addRow("v6 - by Bob", 2131231041, 6)
                .addRow("v7 OLD -by Carol", 2131231037, 7)
                .addRow("V7 NEW -by Carol",R.mipmap.Hange,8);

        // The adapter binds every row of the data source to the given item layout.
        SimpleListAdapter<TypedMap> iconAdapter = new SimpleListAdapter<TypedMap>(t(),
                dataSource.getRows(),
                2131493110)
        {
            @Override
            public void bindItem(SimpleViewHolder holder, int position)
            {
                TypedMap item = items.get(position);
                holder.setText2(R.id.title, item.getString("text"));
                holder.setImageResource2(R.id.icon, item
                        .getInt("icon"));
                RadioButton radioButton = (RadioButton) holder
                        .getView(me.zhanghai.android.materialprogressbar.R.id.radio);
                // A row's radio button is checked when its code equals the stored icon code, so
                // the current choice shows as selected.
                radioButton.setChecked(item.getInt("code") == IconManager.getIcon());
            }
        };
        iconAdapter.setOnItemClickListener(new SimpleListAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(SimpleListAdapter adapter, List items, View view, int
                    position)
            {
                // Stores the clicked row's code, then closes the dialog through the field set in
                // showIconDialog.
                IconManager.setIcon(t(),
                        ((TypedMap) items.get(position)).getInt("code"));
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(SimpleListAdapter adapter, List items, View view, int
                    position)
            {

            }
        });
        // The icons are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(t(), 2));
        recyclerView.setAdapter(iconAdapter);

        // 12dp is converted to pixels. The bottom padding is 1.5 times that value, so 36px gives a
        // bottom padding of 36 + 18 = 54.
        int margin = ScreenUtils.dp2px(K1(), 12.0F);
        recyclerView.setPadding(margin, 0, margin, margin + margin / 2);

        dialog = new CommonDialog(K1()).attachView(recyclerView);
        dialog.setTitleText(2131886204);
        dialog.show();
    }


    private void clearCache()
    {
        // Each deletion has its own try block, so a failure in the first does not skip the
        // second; the last error, if any, is shown instead of the success toast.
        IOException error = null;
        try {
            FileUtils.deleteDirectory(new File(FileUtils2.getPath("")));
        }catch (IOException e) {
            error = e;
        }
        try {
            FileUtils.deleteDirectory(FileUtils2.getDefaultDir());
        }catch (IOException e) {
            error = e;
        }
        if (error == null) {
            Toast.makeText(C(),2131886234,Toast.LENGTH_SHORT).show();
        } else {
            error.printStackTrace();
            Toast.makeText(C(),error.toString(),Toast.LENGTH_SHORT).show();
        }
    }
    private void openAbout(){
        Intent intent = new Intent();
        intent.setClass(C(),AboutActivity.class);
        startActivity(intent);
    }



    private boolean onClearCacheClick(Preference preference){
        clearCache();
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }

    private boolean onAboutClick(Preference preference){
        openAbout();
        return false;
    }
    /**
     *
     * @param preference The changed Preference.
     * @param newValue   The new value of the Preference.
     *
     * @return True to update the state of the Preference with the new value.
     */
    private boolean onLanguageChange(Preference preference, Object newValue)
    {
        applyLanguageAsync(newValue);
        // Returning true lets the preference store the new value. The value is also written under
        // "language" in restartWithLanguage.
        return true;
    }

    private boolean onIconClick(Preference preference)
    {
        showIconDialog();
        return false;
    }

    /**
     * Static so that it can be passed as SettingsFragment::onVerseBgClick. Returning true marks
     * the click as handled.
     */
    private static boolean onVerseBgClick(Preference preference)
    {
        VerseWidgetUpdater.setEnabled(true);
        return true;
    }

    private void restartWithLanguage(Object code)
    {
        // CLEAR_TASK with NEW_TASK starts the activity as a fresh task and removes the existing
        // activities. The language is then saved with apply() before the current activity
        // finishes.
        startActivity(LetterActivity.getLaunchIntent(t())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        PreferenceManager.getDefaultSharedPreferences(t())
                .edit()
                .putString("language", String.valueOf(code))
                .apply();

        t().finish();
    }

    private void applyLanguageOnUi(Object code)
    {
        // Posts the restart to the UI thread, because it starts an activity and finishes one.
        t().runOnUiThread(() -> restartWithLanguage(code));
    }

    private void applyLanguageAsync(Object code)
    {
        // The background thread's only work is posting back to the UI thread, so the restart runs
        // after the change listener has returned.
        new Thread(() -> applyLanguageOnUi(code)).start();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // The XML must be inflated first, because every findPreference call below relies on it. A
        // key missing from the XML would make that call return null and the chained call would
        // throw.
        setPreferencesFromResource(R.xml.Hange, rootKey);

        /// If no icon has been chosen yet, store icon code 8.
        if (IconManager.getIcon() == -1)
        {
            // When IconManager.getIcon() reports -1, icon code 8 is written under "icon" in the
            // private "data" preferences.
            AppUtils.getAppContext()
                    .getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("icon", 8)
                    .apply();
        }

        /// Clear cache button click event
        findPreference("clear_cache")
                .setOnPreferenceClickListener(this::onClearCacheClick);
        findPreference("about")
                .setOnPreferenceClickListener(this::onAboutClick);
        findPreference("language")
                .setOnPreferenceChangeListener(this::onLanguageChange);
        findPreference("change_icon")
                .setOnPreferenceClickListener(this::onIconClick);
        // Any change to the widget size enables VerseWidgetUpdater and accepts the new value.
        findPreference("verse_widget_size")
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
                {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue)
                    {
                        VerseWidgetUpdater.setEnabled(true);
                        return true;
                    }
                });
        findPreference("verse_widget_bg_enable")
                .setOnPreferenceClickListener(SettingsFragment::onVerseBgClick);
    }

}
