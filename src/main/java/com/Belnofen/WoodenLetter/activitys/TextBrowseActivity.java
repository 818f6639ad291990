/*
 * Shows text passed in intent extras in an EditText, optionally editable, with a live character
 * count and a menu of whole-text edits. The static factories build the intent, each adding one
 * extra on top of the previous one, starting from an explicit ACTION_VIEW intent. A VIEW intent
 * carrying a data Uri is turned into a file path instead, and loadIntentFile rewrites the extras
 * from that file so the rest of onCreate reads a single format. Menu items transform the text in
 * place, save it back to that file, export, share or copy it, or return it to a calling activity
 * under "text_key", which getTextResult reads.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity;
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity;

import com.Belnofen.WoodenLetter.app.share.ShareChooser;
import app.util4.AppContext;
import app.util4.AppFileUtils;
import app.util4.TextUtils2;
import app.util4.TimeUtils;
import util.UriPathResolver;
import app.util4.WindowUtils;

import java.io.File;

public class TextBrowseActivity extends BaseActivity {
    private TextView charCountView;
    private EditText editText;
    private MenuItem saveMenuItem;
    /**
     * Set only when the activity was opened on a Uri that resolves to a path. The save item is
     * shown, and used, only while this is non-null.
     */
    private File file;

    private void loadIntentFile() {
        Intent intent = getIntent();
        // Must run before onCreate reads the title, text and editable extras, because it
        // overwrites them for file intents.
        if (intent == null) return;
        String action = intent.getAction();
        if ("android.intent.action.VIEW".equals(action)) {
            Uri data = intent.getData();
            String path = data == null ? null : new UriPathResolver(activity).resolvePath(data);
            // Intents from createViewIntent also carry ACTION_VIEW but no data, so path stays null
            // and their own extras are kept.
            if (path != null) {
                File localFile = new File(path);
                file = localFile;
                getIntent().putExtra("title", localFile.getName());
                // The file content becomes the editor text, and editable and pro are forced on so
                // that a viewed file can be changed and saved.
                getIntent().putExtra(Intent.EXTRA_TEXT, AppFileUtils.readText(file));
                getIntent().putExtra("editable", true);
                getIntent().putExtra("pro", true);
            }
        }
    }

    private void exportText() {
        String path = AppFileUtils.getDownloadWoodboxDir().getAbsolutePath() + "/export_" + TimeUtils.getTimestamp() + ".txt";
        AppFileUtils.writeTextToPath(path, getEditorText());
        // A duration of 1 is Toast.LENGTH_LONG. The message formats the exported path after it
        // passes through stripAppDirPrefix.
        Toast.makeText(activity, activity.getString(2131952235, AppFileUtils.stripAppDirPrefix(path)), 1).show();
    }

    public static Intent createViewIntent() {
        return new Intent(Intent.ACTION_VIEW).setClassName(AppContext.getContext().getPackageName(),
                "com.Belnofen.WoodenLetter.activitys.TextBrowseActivity");
    }

    public static Intent createTitledTextIntent(String title, String text) {
        Intent intent = createViewIntent();
        intent.putExtra("title", title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static Intent createEditableTextIntent(String title, String text, boolean editable) {
        Intent intent = createTitledTextIntent(title, text);
        intent.putExtra("editable", editable);
        return intent;
    }

    /**
     * Each factory delegates to the one with one fewer argument. For example,
     * createProTextIntent(t, s, true, false) yields ACTION_VIEW plus title, EXTRA_TEXT,
     * editable=true and pro=false.
     */
    public static Intent createProTextIntent(String title, String text, boolean editable, boolean pro) {
        Intent intent = createEditableTextIntent(title, text, editable);
        intent.putExtra("pro", pro);
        return intent;
    }

    private String getEditorText() {
        return editText.getText().toString();
    }

    /**
     * Expects the result data intent that the finish menu item builds, which holds the editor text
     * under this key.
     */
    public static String getTextResult(Intent intent) {
        return intent.getStringExtra("text_key");
    }

    private void replaceAllText(EditText etSource, EditText etTarget, AlertDialog dialog, View v) {
        String result;
        try {
            // Both fields go to String.replaceAll, so the source is a regular expression and the
            // target may use $ group references. For example, source "a+" with target "b" turns
            // "caaat" into "cbt".
            result = getEditorText().replaceAll(etSource.getText().toString(),
                    etTarget.getText().toString());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        editText.setText(result);
        // Dismissed only after a successful replace, because the positive button's default
        // auto-dismiss was bypassed.
        dialog.dismiss();
    }

    private void showReplaceDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(2131952727)
                .setView(2131493035)
                .setPositiveButton(2131952611, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The positive button was given a null listener and gets its real one after show(), which
        // keeps the dialog open when a replace fails.
        dialog.show();
        // The custom view and its buttons exist only after show(), so these lookups and getButton
        // must come after it.
        EditText etSource = dialog.findViewById(2131296818);
        EditText etTarget = dialog.findViewById(2131297535);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v
                -> replaceAllText(etSource, etTarget, dialog, v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492962);
        Toolbar toolbar = findViewById(2131297599);
        loadIntentFile();
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        editText = findViewById(2131296693);
        charCountView = findViewById(2131296705);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s.length() counts UTF-16 chars, so a character outside the Basic Multilingual
                // Plane, such as most emoji, counts as 2.
                charCountView.setText(getResources().getText(2131951800) + ": " + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Set after the watcher is attached so that the count label is also filled for the initial
        // text.
        editText.setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        if (!getIntent().getBooleanExtra("editable", false)) {
            // Removing the key listener blocks typing, while setTextIsSelectable still lets the
            // user select and copy.
            editText.setKeyListener(null);
            editText.setTextIsSelectable(true);
        } else {
            WindowUtils.showKeyboardDelayed(activity, editText);
        }
        // The options menu is normally created after onCreate, so saveMenuItem may still be null
        // here. onCreateOptionsMenu repeats the same file check.
        if (file != null && saveMenuItem != null) {
            saveMenuItem.setVisible(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623955, menu);
        // The text-transform items are revealed only for pro intents, and file intents always have
        // pro set by loadIntentFile.
        if (getIntent().getBooleanExtra("pro", false)) {
            menu.findItem(2131296493).setVisible(true);
            menu.findItem(2131296459).setVisible(true);
            menu.findItem(2131296480).setVisible(true);
            menu.findItem(2131296441).setVisible(true);
            menu.findItem(2131296482).setVisible(true);
            menu.findItem(2131296461).setVisible(true);
            menu.findItem(2131296460).setVisible(true);
            menu.findItem(2131296494).setVisible(true);
        }
        saveMenuItem = menu.findItem(2131296484);
        MenuItem itemFinish = menu.findItem(2131296454);
        if (file != null) {
            saveMenuItem.setVisible(true);
        }
        // The finish item is offered only when the activity was started for a result, since only
        // then does its result reach a caller.
        if (getCallingActivity() != null) {
            itemFinish.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2131296493: {
                Activity activity = this.activity;
                activity.startActivity(TranslateActivity.newIntent(activity, getEditorText()));
                break;
            }
            case 2131296441:
                editText.setText(TextUtils2.convertPunctuationExceptUrls(getEditorText()));
                break;
            case 2131296482:
                showReplaceDialog();
                break;
            case 2131296461:
                // Removes only plain space characters, so "a b c" becomes "abc" while tabs and
                // other whitespace stay.
                editText.setText(getEditorText().replaceAll(" ", ""));
                break;
            case 2131296480:
                editText.setText(TextUtils2.removeBlankLines(getEditorText()));
                break;
            case 2131296460:
                // Removes line feeds only, so any carriage returns in the text remain.
                editText.setText(getEditorText().replaceAll("\n", ""));
                break;
            case 2131296459:
                editText.setText(TextUtils2.toAsciiPunctuation(getEditorText()));
                break;
            case 2131296494:
                Bundle bundle=new Bundle();
                // Hands the text to MaterialContainerActivity in a bundle under the key exactly as
                // written here, with 9 as the int argument.
                bundle.putString("conetnt_text_key",getEditorText());
                MaterialContainerActivity.startWithBundle(this,9,bundle);
                break;
            case 2131296484:
                // Reachable only when file is set, because the save item is hidden otherwise.
                AppFileUtils.writeText(file, getEditorText());
                showToastRes(2131952620);
                break;
            case 2131296454:
                // The text is returned under "text_key", the key that getTextResult reads.
                Intent data = new Intent();
                data.putExtra("text_key", getEditorText());
                setResult(RESULT_OK, data);
                finish();
                break;
            case 2131296489:
                ShareChooser.create(activity).setContent(getEditorText())
                        .shareWithChooser();
                break;
            case 2131296458:
                AppContext.copyToClipboard(getEditorText());
                showToastRes(2131952226);
                break;
            case 2131296465:
                exportText();
                break;
        }
        // Every item, handled here or not, is also passed to the superclass, and its return value
        // is used.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
