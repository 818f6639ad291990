/*
 * Shows a bottom sheet of stitch options for the image paths held in the activity-scoped
 * ImageListViewModel, then starts the stitch. onCreate reads the direction from the arguments,
 * loads the stored prefs, and builds an ImageStitcher whose provider and pipeline get the same
 * Pref objects that the dialog controls write. onCreateDialog wires the controls and asks for a
 * preview through runStitch. The positive button stays disabled until the preview callback reports
 * a size. Its click then passes that size, the chosen sample size and the chosen format to
 * stitchImages.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import app.fragment.ToastUtil;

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

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;
import com.afollestad.rxkprefs.Pref;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.colorpicker.ColorPickerHelper;
import loader.ImageLoader;
import storage.MediaRepository;
import storage.LocalStore;

import stitcher.ImageStitcher;

import source.BitmapSource;

import pipeline.ImageProvider;
import pipeline.StitchPipeline;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 图片拼接选项 BottomSheetDialog
 */
public class StitchOptionsSheet extends BottomSheetDialogFragment {
  /**
   * Chooses which spacing pref is read and written, and which output dimension gets the spacing
   * added; onCreate reloads it from the arguments.
   */
  private boolean horizontal;
  private Pref<Boolean> modePref;
  private Pref<Boolean> autoCropPref;
  private Pref<Integer> hSpacingPref;
  private Pref<Integer> vSpacingPref;
  private Pref<Integer> backgroundColorPref;
  private ImageListViewModel viewModel;
  private ImageStitcher stitcher;
  private MaterialButton positiveButton;
  /**
   * These stay zero until the preview callback fills them; the positive button is disabled until
   * then, so they are set before it can be clicked.
   */
  private int previewWidth;
  private int previewHeight;
  /**
   * A scale factor taken from the sample seek bar as value / 100, so a value of 50 gives 0.5; it
   * stays 1 until the bar reports a change.
   */
  private double sampleSize = 1;
  /**
   * Defaults to PNG; picking spinner position 1 switches to JPEG, and any other position leaves
   * the current value.
   */
  private Bitmap.CompressFormat CompressFormat = Bitmap.CompressFormat.PNG;

  /**
   * onCreate calls requireArguments, so this constructor only works when arguments with the
   * "horizontal" flag are supplied, as on system re-creation.
   */
  public StitchOptionsSheet() {}

  // The flag also travels in the arguments, so a sheet the system re-creates keeps its direction.
  public StitchOptionsSheet(boolean horizontal) {
    this.horizontal = horizontal;
    Bundle args = new Bundle();
    args.putBoolean("horizontal", horizontal);
    setArguments(args);
  }

  /**
   * Wraps each path from the view model in a BitmapSource, keeping list order; the loop assumes
   * the LiveData already holds a list, since a null value would throw here.
   */
  private List<BitmapSource> buildImageList() {
    List<String> paths = viewModel.getImages().getValue();
    List<BitmapSource> images = new ArrayList<>();
    for (String path : paths) {
      images.add(new BitmapSource(0, path, 0));
    }
    return images;
  }

  private int getSpacing() {
    return (horizontal ? hSpacingPref : vSpacingPref).get();
  }

  private void initPrefs() {
    StitchPrefs prefs = StitchPrefs.getInstance();
    autoCropPref = prefs.autoCropPref();
    modePref = prefs.modePref();
    hSpacingPref = prefs.horizontalSpacing();
    vSpacingPref = prefs.verticalSpacing();
    backgroundColorPref = prefs.backgroundColor();
  }

  private void setBackgroundColor(int backgroundColor) {
    backgroundColorPref.set(backgroundColor);
  }

  private void onSwatchClick(ImageView view, View v) {
    showColorPicker(view);
  }

  /**
   * Asks the stitcher for a preview of the current image list, shown against the activity's
   * coordinator layout; the callback unlocks the positive button once a size is known.
   */
  private void runStitch() {
    StitchRunner.start(
        ((ImageSpliceActivity) requireActivity()).getCoordinatorLayout(),
        stitcher,
        buildImageList(),
        new StitchRunner.Callback() {
          @Override
          public void onError(String msg) {
            ToastUtil.show(requireActivity(), msg);
          }

          @Override
          public void onPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
            // The button is enabled through runOnUiThread so the view is only touched on the UI
            // thread, whatever thread delivers the size.
            requireActivity().runOnUiThread(this::updateButton);
          }

          private void updateButton() {
            positiveButton.setEnabled(true);
            positiveButton.setAlpha(1f);
          }
        });
  }

  /**
   * The activity is taken before dismiss so the stitch call still has it after the sheet closes.
   */
  private void stitchImages(double sampleSize, int width, int height) {
    FragmentActivity activity = requireActivity();
    dismiss();
    // Spacing is added once, to the stitching axis only: horizontal with width 1000 and spacing 20
    // gives 1020 and leaves the height alone.
    if (getSpacing() != 0) {
      if (horizontal) width += getSpacing();
      else height += getSpacing();
    }
    StitchRunner.stitch(activity, stitcher, sampleSize, width, height, CompressFormat);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    horizontal = requireArguments().getBoolean("horizontal");
    initPrefs();
    // Scoped to the activity, so the sheet sees the same image list the activity built.
    viewModel = new ViewModelProvider(requireActivity()).get(ImageListViewModel.class);

    LocalStore store = new LocalStore(requireActivity().getApplication(), "woodbox");
    MediaRepository repository = new MediaRepository(requireActivity().getApplication());
    ImageLoader imageLoader = new ImageLoader(store);
    ImageProvider imageProvider =
        new ImageProvider(
            repository, modePref, autoCropPref, vSpacingPref, hSpacingPref);
    StitchPipeline pipeline =
        new StitchPipeline(
            repository,
            imageLoader,
            modePref,
            autoCropPref,
            vSpacingPref,
            hSpacingPref,
            backgroundColorPref);
    stitcher = new ImageStitcher(store, new ImageLoader(store), imageProvider, pipeline);
    // Stores this sheet's direction in the shared mode pref that the provider and pipeline were
    // given.
    modePref.set(horizontal);
  }

  public void showColorPicker(ImageView view) {
    new ColorPickerHelper(this)
        .setOnColorPickedListener(this::setBackgroundColor)
        .showForView(view);
  }

  public void setSpacingValue(int value) {
    (horizontal ? hSpacingPref : vSpacingPref).set(value);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    CommonDialog dialog = new CommonDialog(requireActivity());
    dialog.setTitleText(R.string.title_preview_options);
    dialog.setIcon3(R.drawable.ic_flask_outline);
    dialog.inflateContent(R.layout.dialog_preview_options);
    // No action is passed here; a click listener is set on the button directly so it runs the
    // stitch and then hides the dialog.
    dialog.setPositiveAction(R.string.action_stitch_preview_done, null);
    dialog
        .getPositiveButton()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                stitchImages(sampleSize, previewWidth, previewHeight);
                requireDialog().hide();
              }
            });
    positiveButton = dialog.getPositiveButton();
    // Half transparent and disabled until onPreviewSize re-enables it.
    positiveButton.setEnabled(false);
    positiveButton.setAlpha(0.5f);
    final TextView bgColor = dialog.findViewById(R.id.bg_color);
    bgColor.setText(R.string.label_bg_color);
    final ImageView bgColorView = dialog.findViewById(R.id.image);
    // The swatch shows the stored background color when the dialog opens.
    bgColorView.setImageDrawable(new ColorDrawable(backgroundColorPref.get()));
    ((View) bgColor.getParent())
        .setOnClickListener((View v) -> onSwatchClick(bgColorView, v));
    final CheckBox autoCrop = dialog.findViewById(R.id.auto_crop);
    autoCrop.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Each toggle stores the pref, updates the label and asks for a new preview.
            autoCropPref.set(checked);
            autoCrop.setText(
                getString(
                    checked ? R.string.label_auto_crop_enabled : R.string.label_auto_crop_disabled));
            runStitch();
          }
        });
    // If the box already matches the pref, setChecked would fire no change event, so the preview
    // is started directly; otherwise setChecked triggers the listener, which starts it, and the
    // first preview runs once either way.
    if (autoCrop.isChecked() == autoCropPref.get()) {
      runStitch();
    } else {
      autoCrop.setChecked(autoCropPref.get());
    }
    final DiscreteSeekBar spacing = dialog.findViewById(R.id.item_spacing);
    spacing.setOnProgressChangeListener(
        new DiscreteSeekBar.OnProgressChangeListener() {
          @Override
          public void onProgressChanged(
              DiscreteSeekBar seekBar, int value, boolean fromUser) {
            setSpacingValue(value);
          }

          @Override
          public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}
        });
    // The listener is set first, so restoring the stored spacing writes the same value back to the
    // pref for this direction.
    spacing.setProgress(getSpacing());
    final DiscreteSeekBar sampleSize = dialog.findViewById(R.id.sample_size);
    sampleSize.setOnProgressChangeListener(
        new DiscreteSeekBar.OnProgressChangeListener() {
          @Override
          public void onProgressChanged(
              DiscreteSeekBar seekBar, int value, boolean fromUser) {
            StitchOptionsSheet.this.sampleSize = value / 100d;
          }

          @Override
          public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}
        });
    AppCompatSpinner type = dialog.findViewById(R.id.type);
    type.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
              case 0:
                CompressFormat = Bitmap.CompressFormat.PNG;
                break;
              case 1:
                CompressFormat = Bitmap.CompressFormat.JPEG;
                break;
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
    dialog.setNegativeAction(android.R.string.cancel, null);
    return dialog;
  }
}
