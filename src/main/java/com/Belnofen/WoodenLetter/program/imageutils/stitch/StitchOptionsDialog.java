/*
 * Bottom-sheet fragment that shows a BaseDialog of options for stitching the paths held in the
 * activity's ImagePathsViewModel. onCreate reads the direction from the arguments, loads the
 * shared stitch preferences and builds a StitchEngine whose source and renderer hold those same
 * preference objects, so the dialog's controls steer the engine by writing preferences.
 * onCreateDialog runs after onCreate, wires the controls and triggers a preview, and the preview
 * callback records the stitched size and enables the confirm button. Confirm then adds the spacing
 * to that size and hands scale, size and format to StitchCommitHelper.commitStitch.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.colorpicker.ColorPicker;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.afollestad.rxkprefs.Pref;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import engine.StitchEngine;

import image.ImageRepository;

import java.util.ArrayList;
import java.util.List;

import model.ImageItem;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import resource.ResourceLoader;
import resource.WoodboxStore;

import stitching.StitchRenderer;
import stitching.StitchSource;

import app.ui6.MessageUtils;

import app.util4.DebugLog;

public class StitchOptionsDialog extends BottomSheetDialogFragment {
    /**
     * Fraction of full size used at commit; the scale slider sets it to progress / 100, so
     * progress 75 gives 0.75.
     */
    private double scale = 1;
    private boolean vertical;
    private StitchEngine stitcher;
    private MaterialButton confirmButton;
    private ShapeableImageView colorImage;
    private Pref<Boolean> trimPref, orientationPref;
    private Pref<Integer> verticalSpacingPref, horizontalSpacingPref, colorPref;
    /**
     * Stitched size from the latest preview callback; it is zero until then, which is why confirm
     * starts disabled.
     */
    private int previewWidth, previewHeight;

    // 质量选项：0 = PNG, 1 = JPEG
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
    private ImagePathsViewModel viewModel;

    /**
     * The system needs this constructor to re-create the fragment; onCreate calls
     * requireArguments, so an instance built here without arguments throws there.
     */
    public StitchOptionsDialog() {
    }

    // The flag also travels in the arguments, so a sheet the system re-creates keeps its direction.
    public StitchOptionsDialog(boolean vertical) {
        this.vertical = vertical;
        Bundle args = new Bundle();
        args.putBoolean("vertical", vertical);
        setArguments(args);
    }

    /**
     * Wraps each path, in list order, in an ImageItem with zero for the other two fields; the
     * LiveData must already hold a list, because a null value would make the loop throw.
     */
    private List<ImageItem> buildImageItems() {
        List<String> imagePaths = viewModel.getPaths().getValue();
        List<ImageItem> items = new ArrayList<>();

        for (String imagePath : imagePaths) {
            ImageItem it = new ImageItem(0, imagePath, 0);
            items.add(it);
        }

        return items;
    }

    /**
     * Vertical stitching reads the horizontal spacing preference and horizontal stitching reads
     * the vertical one; setOffset writes with the same mapping.
     */
    private int getOffset() {
        return vertical ? horizontalSpacingPref.get() : verticalSpacingPref.get();
    }

    /**
     * Must run before onCreateDialog, which reads colorPref and trimPref right away.
     */
    private void initPrefs() {
        StitchPreferences prefs = StitchPreferences.getInstance();
        this.trimPref = prefs.getScalePriority();
        this.orientationPref = prefs.getStackHorizontally();
        this.horizontalSpacingPref = prefs.getSpacingHorizontal();
        this.verticalSpacingPref = prefs.getSpacingVertical();
        this.colorPref = prefs.getBgFillColor();
    }


    /**
     * Only stores the picked color; the swatch drawable is recolored in onActivityResult.
     */
    private void setColor2(int color) {
        colorPref.set(color);
    }

    private void onColorSwatchClick(View v) {
        pickColor(colorImage);
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BaseDialog dialog = new BaseDialog(requireActivity());
        dialog.setTitleRes(R.string.create_image);
        dialog.setIconRes(R.drawable.ic_preference_landscape_photo);
        dialog.setCustomLayout(R.layout.dialog_create_image);
        dialog.setPositiveButtonRes(R.string.next_step, null);
        // The listener is set on the button directly after registering with null, so a click goes
        // to saveStitched with the size recorded by the last preview.
        dialog.getPositiveButton().setOnClickListener(view -> {
            saveStitched(scale, previewWidth, previewHeight);
            getDialog().hide();
        });
        confirmButton = dialog.getPositiveButton();
        // Stays dimmed and disabled until a preview's onProgress reports a size.
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(0.5f);

        TextView colorPickerSwatch = dialog.findViewById(R.id.color_picker_swatch);
        colorPickerSwatch.setText(R.string.select_fill_color);
        colorImage = dialog.findViewById(R.id.imageview);
        // The swatch keeps a ColorDrawable, which onActivityResult later casts so it can recolor
        // it in place.
        colorImage.setImageDrawable(new ColorDrawable(colorPref.get()));
        ((View) colorPickerSwatch.getParent()).setOnClickListener(this::onColorSwatchClick);

        // 设置CheckBox的监听器
        CheckBox trimCheckBox = dialog.findViewById(R.id.checkbox_trim);
        trimCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                trimPref.set(isChecked);
                trimCheckBox.setText(getString(isChecked ? R.string.trim_enabled : R.string.trim_disabled));
                stitchPreview();
            }
        });
        // Exactly one preview runs on open: if the saved state differs, setChecked fires the
        // listener, which previews; otherwise the preview is started here.
        if (trimCheckBox.isChecked() != trimPref.get()) {
            trimCheckBox.setChecked(trimPref.get());
        } else {
            stitchPreview();
        }

        // 设置距离滑块的监听器
        DiscreteSeekBar spacingSeekBar = dialog.findViewById(R.id.offset_slider);
        spacingSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                // Only the preference changes here; no new preview runs, and the spacing is added
                // to the size at confirm time.
                setOffset(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
        // 初始化距离滑块的值
        int offset = getOffset();
        spacingSeekBar.setProgress(offset);

        // 设置缩放滑块的监听器
        DiscreteSeekBar scaleSeekBar = dialog.findViewById(R.id.scale_slider);
        scaleSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                scale = ((double) i) / 100d;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });


        // 设置质量选项的监听器
        AppCompatSpinner qualitySpinner = dialog.findViewById(R.id.spinner_quality);
        qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 and 1 leave the format as it was, which is PNG by
                // default.
                if (position == 0) {
                    format = Bitmap.CompressFormat.PNG;
                } else if (position == 1) {
                    format = Bitmap.CompressFormat.JPEG;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dialog.setNegativeButtonRes(android.R.string.cancel, null);
        return dialog;
    }

    private void stitchPreview() {
        // Each call re-stitches the current path list with the engine; the size fields are written
        // on the callback's thread, and only the button changes are posted to the UI thread.
        StitchCommitHelper.processPhotos(((ImageSpliceActivity) requireActivity()).getCoordinatorLayout(), stitcher, buildImageItems(), new StitchCommitHelper.ProcessCallback() {
            @Override
            public void onError(String error) {
                MessageUtils.showShortToast(requireActivity(), error);
            }

            @Override
            public void onProgress(int width, int height) {
                previewWidth = width;
                previewHeight = height;
                requireActivity().runOnUiThread(() -> {
                    confirmButton.setEnabled(true);
                    confirmButton.setAlpha(1f);
                });
            }
        });
    }

    /**
     * The activity is captured before dismiss so it is still at hand for the commit. Example:
     * vertical with a horizontal spacing of 20 turns a 1000x3000 preview into 1020x3000; a spacing
     * of 0 leaves the size unchanged.
     */
    private void saveStitched(double scale, int width, int height) {
        FragmentActivity context = requireActivity();
        dismiss();
        if (getOffset() != 0) {
            if (vertical) {
                width += getOffset();
            } else {
                height += getOffset();
            }
        }
        StitchCommitHelper.commitStitch(context, stitcher, scale, width, height, format);
    }


    /**
     * Opens the picker for this fragment; its listener stores the chosen color through setColor2.
     */
    public void pickColor(ImageView view) {
        new ColorPicker(this)
                .setListener(this::setColor2)
                .pickForView(view);
    }



    public void setOffset(int value) {
        if (vertical) {
            horizontalSpacingPref.set(value);
        } else {
            verticalSpacingPref.set(value);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        DebugLog.log("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 is handled as a color-picker result; the color goes to the fill preference
        // and onto the swatch.
        if (requestCode == 123 && data != null) {
            int color = ColorPicker.parseColorResult(data);
            colorPref.set(color);
            ((ColorDrawable) colorImage.getDrawable()).setColor(color);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vertical = requireArguments().getBoolean("vertical");
        initPrefs();
        // Activity scope lets the dialog see the same path list as its host.
        viewModel = new ViewModelProvider(requireActivity()).get(ImagePathsViewModel.class);
        WoodboxStore sessionStore = new WoodboxStore(requireActivity().getApplication(), "woodbox");
        ResourceLoader loader = new ResourceLoader(requireActivity().getApplication());
        ImageRepository repository = new ImageRepository(sessionStore);
        // Source and renderer get the same preference objects the controls write to, so a change
        // reaches the next preview or commit; both repositories wrap one session store.
        StitchSource source = new StitchSource(loader, orientationPref, trimPref, verticalSpacingPref, horizontalSpacingPref);
        StitchRenderer renderer = new StitchRenderer(loader, repository, orientationPref, trimPref, verticalSpacingPref, horizontalSpacingPref, colorPref);
        stitcher = new StitchEngine(sessionStore, new ImageRepository(sessionStore), source, renderer);
        // Storing the direction here makes the engine read the direction this dialog was opened
        // with.
        orientationPref.set(vertical);
    }

}
