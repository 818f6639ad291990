/*
 * Opens one of four single-choice dialogs on the PDF tool activity, preselecting the current value
 * from PdfOptions and handing the pick to a PdfAction whose code matches the option.
 */
package app.pdf;

import com.Belnofen.WoodenLetter.R;

import blocks.ResultSupplier;
import java.util.Arrays;
import kotlin.Unit;

public final class PdfOptionChooser implements ResultSupplier {
  public final int option;
  public final PdfToolActivity dialog;
  public final String[] labels;
  public final PdfOptions settings;

  public PdfOptionChooser(
      PdfToolActivity dialog, String[] labels, PdfOptions settings, int option) {
    this.option = option;
    this.dialog = dialog;
    this.labels = labels;
    this.settings = settings;
  }

  @Override
  public final Object invoke() {
    // Option 0 is quality, 1 is paper and 2 is orientation; any other value falls through to
    // margin.
    switch (option) {
      case 0:
        // The dpi becomes its position among 72, 150 and 300, so 150 preselects index 1 and any
        // other dpi gives -1.
        dialog.showSingleChoiceDialog(
            R.string.pdf_quality,
            labels,
            Arrays.asList(72, 150, 300).indexOf(settings.getDpi()),
            new PdfAction(dialog, 3));
        return Unit.INSTANCE;
      case 1:
        dialog.showSingleChoiceDialog(
            R.string.pdf_paper, labels, settings.getPaper(), new PdfAction(dialog, 4));
        return Unit.INSTANCE;
      case 2:
        dialog.showSingleChoiceDialog(
            R.string.pdf_orientation,
            labels,
            settings.getOrientation(),
            new PdfAction(dialog, 5));
        return Unit.INSTANCE;
      default:
        dialog.showSingleChoiceDialog(
            R.string.pdf_margin, labels, settings.getMargin(), new PdfAction(dialog, 9));
        return Unit.INSTANCE;
    }
  }
}
