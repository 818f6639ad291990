/*
 * Offers two ways to pick a colour: a wheel dialog seeded with a starting colour, and a separate
 * picker screen opened for a result. The dialog's image button leads to that screen. Results come
 * back through either onActivityResult overload and are parsed from the "pick_color_result" string
 * extra before they reach listener. The owner must forward its results to this object, and must
 * set listener before a result arrives, or the colour is dropped.
 */
package app.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity;
import com.Belnofen.WoodenLetter.app.dialog.ButtonClickDispatcher;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ActionDispatcher;

import app.compat.AlertBuilder;

import colordialog.ColorDialogBuilder;
import com.flask.colorpicker.ColorPickerView;

public final class ColorPickerLauncher {
   public final Activity activity;
   /**
    * Receives each parsed colour; when it is null, results are read and then discarded.
    */
   public OnColorPickedListener listener;
   public Fragment fragment;
   public ActivityResultLauncher pickerLauncher;

   public ColorPickerLauncher(Activity activity) {
      this.activity = activity;
   }

   public ColorPickerLauncher(Fragment fragment) {
      this.fragment = fragment;
      // requireActivity throws if the fragment is not attached, so this constructor must run after
      // attachment.
      this.activity = fragment.requireActivity();
   }

   /**
    * For example, "#FF0000" gives 0xFFFF0000. Any exception while reading or parsing the extra,
    * such as a missing or malformed value, yields -1.
    */
   public static int parseColorResult(Intent intent) {
      int c;
      try {
         c = Color.parseColor(intent.getStringExtra("pick_color_result"));
      } catch (Exception e) {
         return -1;
      }

      return c;
   }

   /**
    * Runs the same parse as parseColorResult but reports only whether it succeeded.
    */
   public static boolean hasColorResult(Intent intent) {
      try {
         Color.parseColor(intent.getStringExtra("pick_color_result"));
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Other request codes and cancelled results are ignored, so results meant for other screens
      // pass through untouched.
      if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
         int color = parseColorResult(data);
         // -1 is also opaque white (0xFFFFFFFF), so a -1 result is checked against the extra itself.
         if (color != -1 || hasColorResult(data)) {
            OnColorPickedListener pickListener = this.listener;
            if (pickListener != null) {
               pickListener.onColorPicked(color);
            }
         }
      }
   }

   /**
    * OK is routed through a ButtonClickDispatcher of kind 3 wrapping an ActionDispatcher of kind
    * 23 that holds callback. The positive button leaves the wheel for the image-based picker.
    */
   public final void showColorDialog(int color, ActionDispatcher callback) {
      ColorDialogBuilder dialogBuilder = ColorDialogBuilder.with(this.activity);
      AlertBuilder builder = dialogBuilder.builder;
      builder.setTitleRes(R.string.choose_color);
      dialogBuilder.initialColor[0] = color;
      dialogBuilder.pickerView.setWheelType(ColorPickerView.WHEEL_TYPE.indexOf(1));
      ActionDispatcher dispatcher = new ActionDispatcher(this, 23, callback);
      builder.setNeutralButton(android.R.string.ok, new ButtonClickDispatcher(dialogBuilder, 3, dispatcher));
      builder.setPositiveButton(R.string.pick_color_by_image, (dialog, which) -> doPickColor());
      dialogBuilder.build().show();
   }

   /**
    * Opens the colour picker screen for a result: through pickerLauncher when one is set, else as
    * request 123 of the fragment or the activity.
    */
   public final void doPickColor() {
      Intent intent = new Intent(activity, ColorPickerActivity.class).putExtra("pick_color_enable", true);
      if (pickerLauncher != null) {
         pickerLauncher.launch(intent);
      } else if (fragment != null) {
         fragment.startActivityForResult(intent, 123);
      } else {
         activity.startActivityForResult(intent, 123);
      }
   }

   /** The result of pickerLauncher. */
   public final void onActivityResult(ActivityResult result) {
      onActivityResult(123, result.getResultCode(), result.getData());
   }

   /**
    * Starts from the view's colour when its drawable is a ColorDrawable, else from -1, which is
    * opaque white. The ActionDispatcher of kind 22 carries the view.
    */
   public final void pickColorFromView(ImageView view) {
      this.showColorDialog(
         view.getDrawable() instanceof ColorDrawable ? ((ColorDrawable)view.getDrawable()).getColor() : -1, new ActionDispatcher(this, 22, view)
      );
   }
}
