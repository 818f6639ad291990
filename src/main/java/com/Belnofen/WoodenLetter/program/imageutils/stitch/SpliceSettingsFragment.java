/*
 * Settings dialog for joining the chosen images into one. On creation it loads the stitch
 * preferences and wires them, file storage and I/O helpers into a StitchEngine. The dialog then
 * calls StitchCommitHelper.process through startSplicing and keeps Save disabled until that call
 * reports an output size. On Save it commits with the current scale, size, spacing and format. The
 * color, ratio, spacing, scale and format controls write the preferences or fields that the next
 * process call or commit reads.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.n0_2;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ActionDialog;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerLauncher;
import app.util4.DebugLog;
import com.google.android.material.bottomsheet.b_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import ui.ToastUtils;

import model.PhotoItem;

import naming.FilenameGeneratorFactory;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import engine.StitchEngine;

import render.ChunkSpecFactory;
import render.DrawerFactory;

import storage.FileStorage;
import storage.IoProvider;

public class SpliceSettingsFragment extends b_2 {
    /**
     * Fixed at construction. True selects the horizontal spacing preference and widens the output;
     * false selects the vertical one and heightens it. onCreate also stores it in autoSavePref.
     */
    private final boolean isVertical;

    private StitchEngine splicer;

    private com.afollestad.rxkprefs.Pref<Boolean> keepRatioPref;
    private com.afollestad.rxkprefs.Pref<Boolean> autoSavePref;
    private com.afollestad.rxkprefs.Pref<Integer> backgroundColorPref;
    private com.afollestad.rxkprefs.Pref<Integer> horizontalSpacingPref;
    private com.afollestad.rxkprefs.Pref<Integer> verticalSpacingPref;

    private StitchViewModel viewModel;
    private MaterialButton saveButton;
    private ShapeableImageView colorPreview;
    /**
     * Output size last reported through onProgress; both stay 0 until the first report, which is
     * why Save starts disabled.
     */
    private int outputWidth;
    private int outputHeight;
    /**
     * Set from the scale seek bar as progress / 100; stays 1.0 until the bar moves.
     */
    private double scale = 1.0;
    private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.PNG;

    private FileStorage storage;

    public SpliceSettingsFragment(boolean isVertical) {
        this.isVertical = isVertical;
    }

    private List<PhotoItem> loadSourceItems() {
        // Each path becomes a PhotoItem whose two numeric arguments are 0, kept in the order the
        // view model holds them.
        List<String> paths = viewModel.getPaths().f();
        List<PhotoItem> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new PhotoItem(0L, path, 0L));
        }
        return files;
    }

    private int getSpacing() {
        // Mirrors setSpacing: vertical mode reads the horizontal preference and the other mode
        // reads the vertical one, so the two methods must change together.
        return isVertical ? horizontalSpacingPref.get() : verticalSpacingPref.get();
    }

    private void loadPrefs() {
        StitchPrefs stitchPrefs = StitchPrefs.getDefault();
        // Field names differ from the getters: keepRatioPref comes from getScalePriority and
        // autoSavePref from getStackHorizontally. This must run before onCreate hands these
        // objects to the factories.
        keepRatioPref = stitchPrefs.getScalePriority();
        autoSavePref = stitchPrefs.getStackHorizontally();
        horizontalSpacingPref = stitchPrefs.getSpacingHorizontal();
        verticalSpacingPref = stitchPrefs.getSpacingVertical();
        backgroundColorPref = stitchPrefs.getBgFillColor();
    }

    private void setColorPref(int color) {
        // Relies on the ColorDrawable that s puts on colorPreview; any other drawable makes the
        // cast below throw.
        backgroundColorPref.set(color);
        ((ColorDrawable) colorPreview.getDrawable()).setColor(color);
    }

    private void onPreviewClick(View view) {
        pickColor(colorPreview);
    }

    private void startSplicing() {
        ImageSpliceActivity activity = (ImageSpliceActivity) requireActivity();

        // Reruns with the current preferences. The callback may arrive off the UI thread, so the
        // button change is posted with runOnUiThread.
        StitchCommitHelper.process(
                activity.getCoordinatorLayout(),
                splicer,
                loadSourceItems(),
                new StitchCommitHelper.ProcessCallback() {
                    @Override
                    public void onProgress(final int outWidth, final int outHeight) {
                        // The size is stored before Save is enabled, so a click commits the
                        // reported size rather than 0 by 0.
                        outputWidth = outWidth;
                        outputHeight = outHeight;
                        requireActivity().runOnUiThread(this::restoreSaveButton);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(requireActivity(), message);
                    }

                    private void restoreSaveButton() {
                        saveButton.setEnabled(true);
                        saveButton.setAlpha(1.0f);
                    }
                });
    }

    private void spliceWithOptions(final double scale, int outputWidth, int outputHeight) {
        androidx.fragment.app.s_2 activity = requireActivity();
        m();

        // modify output size
        if (getSpacing() != 0) {
            // Spacing is added once, to one dimension only. For example, in vertical mode a
            // reported width of 1080 with spacing 20 is committed as 1100, and the height is
            // unchanged.
            if (isVertical) {
                outputWidth += getSpacing();
            } else {
                outputHeight += getSpacing();
            }
        }

        // The parameters, not the fields, carry the adjusted size, so the fields keep the reported
        // values and repeated clicks do not add spacing twice.
        StitchCommitHelper.commit(
                activity,
                splicer,
                scale,
                outputWidth,
                outputHeight,
                outputFormat
        );
    }

    public void pickColor(ImageView view) {
        // The picked color goes through setColorPref, which stores it and repaints the preview.
        new ColorPickerLauncher(this)
                .setListener(this::setColorPref)
                .showPickerFor(view);
    }

    public void setSpacing(int spacing) {
        if (isVertical) {
            horizontalSpacingPref.set(spacing);
        } else {
            verticalSpacingPref.set(spacing);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any non-null data on request 123 is parsed as a color
        // and applied the same way as in setColorPref.
        if (requestCode == 123 && data != null) {
            int color = ColorPickerLauncher.parseColorResult(data);
            backgroundColorPref.set(color);
            ((ColorDrawable) colorPreview.getDrawable()).setColor(color);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPrefs();
        // Built from requireActivity(), which is where loadSourceItems gets its paths.
        viewModel = new n0_2(requireActivity()).a(StitchViewModel.class);
        storage = new FileStorage(requireActivity().getApplication(), "woodbox");
        IoProvider ioProvider = new IoProvider(requireActivity().getApplication());
        FilenameGeneratorFactory filenameGeneratorFactory = new FilenameGeneratorFactory(storage);
        // Both factories get the same preference objects that the dialog controls later set.
        ChunkSpecFactory chunkSpecFactory = new ChunkSpecFactory(
                ioProvider,
                autoSavePref, keepRatioPref, verticalSpacingPref, horizontalSpacingPref
        );
        DrawerFactory drawerFactory = new DrawerFactory(
                ioProvider,
                filenameGeneratorFactory,
                autoSavePref, keepRatioPref, verticalSpacingPref, horizontalSpacingPref,
                backgroundColorPref
        );
        // The engine gets a second FilenameGeneratorFactory over the same storage, not the one
        // given to DrawerFactory.
        splicer = new StitchEngine(
                storage, new FilenameGeneratorFactory(storage),
                chunkSpecFactory,
                drawerFactory
        );
        // Stores the orientation in the preference obtained from getStackHorizontally, which both
        // factories hold.
        autoSavePref.set(isVertical);
    }

    @Override
    public Dialog s(Bundle savedInstanceState) {
        ActionDialog dialog = new ActionDialog(requireActivity());
        dialog.setTitleRes(R.string.title_activity_splice);
        dialog.setIconRes(R.drawable.format_ic_bar_splice);
        dialog.setCustomViewRes(R.layout.template_splice_dialog);
        // The listener is null here; the click handler is attached directly to the button below.
        dialog.setPositiveButton(R.string.save, null);
        dialog.getPositiveButton().setOnClickListener(v -> {
            // Uses the field values at click time; the dialog is then hidden through q().
            spliceWithOptions(scale, outputWidth, outputHeight);
            q().hide();
        });
        saveButton = dialog.getPositiveButton();
        // Disabled and half transparent until onProgress restores it.
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);

        // view
        TextView colorTextView = dialog.findViewById(R.id.colorTextView);
        colorTextView.setText(R.string.background_color);
        colorPreview = dialog.findViewById(R.id.colorPreview);
        // The preview holds a ColorDrawable that setColorPref and onActivityResult recolor in
        // place.
        colorPreview.setImageDrawable(new ColorDrawable(backgroundColorPref.get()));
        ((View) colorTextView.getParent()).setOnClickListener(this::onPreviewClick);
        CheckBox checkBox = dialog.findViewById(R.id.checkboxIsRatio);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    CompoundButton compoundButton,
                    boolean isChecked
            ) {
                // The choice is stored before startSplicing so that the new process call uses it.
                keepRatioPref.set(isChecked);
                checkBox.setText(
                        getString(isChecked ? R.string.keep_scale_bitmap : R.string.fit_height_bitmap)
                );
                startSplicing();
            }
        });
        // The listener is attached first, so exactly one startSplicing runs when the dialog opens.
        // It runs directly when the box already matches the preference; otherwise setChecked
        // changes the state and fires the listener.
        if (checkBox.isChecked() == keepRatioPref.get()) {
            startSplicing();
        } else {
            checkBox.setChecked(keepRatioPref.get());
        }

        // set spacing
        DiscreteSeekBar seekBarSpacing = dialog.findViewById(R.id.seekBarSpacing);
        seekBarSpacing.setOnProgressChangeListener(new DiscreteSeekBar.g_2() {
            @Override
            public void a(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Only the preference changes here; the new spacing reaches the output size at
                // Save through getSpacing.
                setSpacing(progress);
            }

            @Override
            public void b(DiscreteSeekBar seekBar) {

            }

            @Override
            public void c(DiscreteSeekBar seekBar) {

            }
        });
        // Shows the stored spacing for the current orientation.
        seekBarSpacing.setProgress(getSpacing());

        // scale seek bar
        DiscreteSeekBar scaleSeekView = dialog.findViewById(R.id.seekBarScale);
        scaleSeekView.setOnProgressChangeListener(new DiscreteSeekBar.g_2() {


            @Override
            public void a(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 75 gives a scale of 0.75.
                scale = progress / 100.0;
            }

            @Override
            public void b(DiscreteSeekBar seekBar) {

            }

            @Override
            public void c(DiscreteSeekBar seekBar) {

            }
        });
        // spinner
        AppCompatSpinner spinner = dialog.findViewById(R.id.formatSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects PNG and 1 selects JPEG; any other position leaves the format
                // as it was, PNG by default.
                switch (position) {
                    case 0:
                        outputFormat = Bitmap.CompressFormat.PNG;
                        break;
                    case 1:
                        outputFormat = Bitmap.CompressFormat.JPEG;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dialog.setNegativeButton(android.R.string.cancel, null);
        return dialog;
    }
}
