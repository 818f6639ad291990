/*
 * Shows a bottom-sheet settings dialog for joining the images held in the activity-scoped
 * ImageListViewModel, backed by StitchPrefs preferences. onCreate reads those preferences and
 * passes them into an AffixEngine. onCreateDialog binds the widgets so that each change writes its
 * preference, and toggling the checkbox reruns updateSize. updateSize asks ResultKt.process for
 * the output size and keeps the confirm button disabled until a size arrives. Confirming hands the
 * scale, size and format to ResultKt.commit through doStitch.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.afollestad.rxkprefs.Pref;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import w0.AffixEngine;
import colorpicker.ColorPickerDialog;
import image.ImageProcessor;
import image.ImageSource;
import app.fragment.Logger;
import media.CompressResult;
import media.MemberSubChangeObserver;
import photo.Photo;
import prefs.PrefsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class StitchSettingsDialog extends BottomSheetDialogFragment {

    /**
     * Set by the format spinner: position 0 gives PNG, position 1 gives JPEG, and any other
     * position leaves the current value.
     */
    private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.PNG;
    private Pref<Integer> colorPref;
    private Pref<Boolean> enabledPref, saveFlagPref;
    private Pref<Integer> spacingHorizontalPref, spacingVerticalPref;
    private AffixEngine stitchEngine;
    private MaterialButton okBtn;
    /**
     * Filled only by the onResultSize callback in updateSize, so both stay 0 until a size has been
     * measured.
     */
    private int stitchWidth, stitchHeight;
    /**
     * Stays 1 until the scale seekbar is moved, because no initial progress is set on that
     * seekbar.
     */
    private double scaleFactor = 1;
    private ImageListViewModel viewModel;
    /**
     * Chooses which spacing preference is read and written: true selects spacingHorizontalPref,
     * false selects spacingVerticalPref. onCreate also writes this value to the stack-horizontally
     * preference.
     */
    private final boolean isVertical;

    public StitchSettingsDialog() {
        // Takes the direction from the stored stack-horizontally preference, the same preference
        // that onCreate writes back.
        this(StitchPrefs.obtain().getStackHorizontally().get());
    }

    public StitchSettingsDialog(boolean isVertical) {
        this.isVertical = isVertical;
    }

    /**
     * Builds one Photo per path in the view model's current list, keeping the list order, with
     * both numeric arguments set to 0.
     */
    private List<Photo> generatePhotoList() {
        //拼接图片集准备
        List<String> imagesPath = viewModel.getImagePaths().getValue();
        List<Photo> items = new ArrayList<>();

        for (String path : imagesPath)
            items.add(new Photo(0, path, 0));
        return items;
    }

    private int getCurrentSpacingValue() {
        Pref<Integer> pref = isVertical ? spacingHorizontalPref : spacingVerticalPref;
        return pref.get();
    }

    /**
     * Must run before the engine is built in onCreate, because ImageSource and ImageProcessor
     * receive these Pref fields.
     */
    private void configPrefs() {
        StitchPrefs prefs = StitchPrefs.obtain();
        enabledPref = prefs.getScalePriority();
        saveFlagPref = prefs.getStackHorizontally();
        spacingHorizontalPref = prefs.getSpacingHorizontal();
        spacingVerticalPref = prefs.getSpacingVertical();
        colorPref = prefs.getBgFillColor();
    }

    private void saveBackgroundColor(int newColor) {
        colorPref.set(newColor);
    }

    private void onPickColorViewClick(ImageView view, View clickedView) {
        pickColor(view);
    }

    /**
     * The button is dimmed first so a stale size can't be confirmed while a new one is computed.
     * On error only the message is shown, and the button stays disabled.
     */
    private void updateSize() {
        //计算拼接尺寸
        ImageSpliceActivity ctx = (ImageSpliceActivity) requireActivity();
        okBtn.setEnabled(false);
        okBtn.setAlpha(0.5f);
        ResultKt.process(ctx.getRootView(), stitchEngine, generatePhotoList(), new ResultKt.ProcessCallback() {
            @Override
            public void onError(String message) {
                Logger.show(requireActivity(), message);
            }

            @Override
            public void onResultSize(int width, int height) {
                stitchWidth = width;
                stitchHeight = height;
                // runOnUiThread runs the change at once when already on the UI thread and posts it
                // otherwise, so the button is only touched from the UI thread.
                ctx.runOnUiThread(this::enableConfirmButton);
            }

            private void enableConfirmButton() {
                //启用确认按钮
                okBtn.setEnabled(true);
                okBtn.setAlpha(1f);
            }
        });
    }

    /**
     * The activity is taken before dismiss() so it is still held for the commit call. A nonzero
     * spacing is added once, to the width when isVertical is true and to the height otherwise. For
     * example, a width of 1080 with spacing 20 and isVertical true gives 1100.
     */
    private void doStitch(double scaleFactor, int width, int height) {
        FragmentActivity ctx = requireActivity();
        dismiss();

        if (getCurrentSpacingValue() != 0) {
            if (isVertical)
                width += getCurrentSpacingValue();
            else
                height += getCurrentSpacingValue();
        }

        ResultKt.commit(ctx, stitchEngine, scaleFactor, width, height, outputFormat);
    }

    public void pickColor(ImageView view) {
        new ColorPickerDialog(this)
                .setOnColorPickListener(color -> {
                    saveBackgroundColor(color);
                    view.setImageDrawable(new ColorDrawable(color));
                })
                .show(view);
    }

    /**
     * Writes the same preference that getCurrentSpacingValue reads, so the seekbar value and the
     * padding added in doStitch agree.
     */
    public void setOffsetValue(int value) {
        Pref<Integer> pref = isVertical ? spacingHorizontalPref : spacingVerticalPref;
        pref.set(value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configPrefs();
        // Scoped to the activity, so the dialog sees the image list the activity placed there.
        viewModel = new ViewModelProvider(requireActivity()).get(ImageListViewModel.class);
        MemberSubChangeObserver vipAdp =
                new MemberSubChangeObserver(
                        requireActivity().getApplication(),
                        "woodbox");
        CompressResult compressor =
                new CompressResult(requireActivity().getApplication());
        PrefsAdapter configAdp = new PrefsAdapter(vipAdp);
        ImageSource ims =
                new ImageSource(compressor,
                        saveFlagPref, enabledPref,
                        spacingVerticalPref, spacingHorizontalPref);
        ImageProcessor imp =
                new ImageProcessor(compressor,
                        configAdp,
                        saveFlagPref, enabledPref,
                        spacingVerticalPref,
                        spacingHorizontalPref,
                        colorPref);
        // The engine, ImageSource and ImageProcessor receive the Pref fields from configPrefs,
        // along with adapters over the same MemberSubChangeObserver.
        stitchEngine =
                new AffixEngine(
                        vipAdp,
                        new PrefsAdapter(vipAdp),
                        ims, imp);

        // Records the direction this dialog was opened with.
        saveFlagPref.set(isVertical);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(requireActivity());
        dialog.setStyle(2131887058);
        dialog.setIcon(2131231185);
        dialog.setContentLayout(2131493038);
        dialog.setPositiveButton(2131887059, null);
        // The null listener passed above is replaced here. The click runs doStitch with the
        // current scale and the measured size, then hides the dialog.
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                doStitch(scaleFactor, stitchWidth, stitchHeight);
                getDialog().hide();
            }
        });
        okBtn = dialog.getPositiveButton();

        // Stays disabled until updateSize reports a size.
        okBtn.setEnabled(false);
        okBtn.setAlpha(0.5f);

        // The row holding this title is the click target. Choosing a colour saves it to colorPref
        // and repaints colorView.
        TextView bgView = dialog.findViewById(R.id.maintitle);
        bgView.setText(2131887138);
        ImageView colorView = dialog.findViewById(R.id.main_image);
        colorView.setImageDrawable(new ColorDrawable(colorPref.get()));
        ((View) bgView.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                onPickColorViewClick(colorView, clickedView);
            }
        });

        CheckBox enabledCb = dialog.findViewById(R.id.checkbox);
        enabledCb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                enabledPref.set(checked);
                enabledCb.setText(getString(checked ? 2131887013 : 2131887012));

                updateSize();
            }
        });
        // setChecked fires the listener only when the state changes. When the checkbox already
        // matches the preference, updateSize is called directly; otherwise setChecked triggers it
        // through the listener. Either way one size computation starts.
        if (enabledCb.isChecked() == enabledPref.get()) {
            updateSize();
        } else {
            enabledCb.setChecked(enabledPref.get());
        }

        DiscreteSeekBar spacingSeekbar = dialog.findViewById(R.id.main_stitch_spacing);
        spacingSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void a(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                setOffsetValue(value);
            }

            @Override
            public void c(DiscreteSeekBar seekBar) {
            }
        });
        // The listener is attached before the stored spacing is shown on the seekbar.
        spacingSeekbar.setProgress(getCurrentSpacingValue());

        DiscreteSeekBar scaleSeekbar = dialog.findViewById(R.id.main_scale_seekbar);
        scaleSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void a(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Integer progress becomes a fraction; for example, 150 gives 1.5.
                scaleFactor = value / 100.0;
            }

            @Override
            public void c(DiscreteSeekBar seekBar) {
            }
        });

        AppCompatSpinner spinner = dialog.findViewById(R.id.main_output_format);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                if (position == 0)
                    outputFormat = Bitmap.CompressFormat.PNG;
                else if (position == 1)
                    outputFormat = Bitmap.CompressFormat.JPEG;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dialog.setNegativeButton(android.R.string.cancel, null);
        return dialog;
    }
}
