package app.pdf;

import com.Belnofen.WoodenLetter.R;

import callback.ResultSupplier;
import kotlin.collections.Oooo000_2;
import support.UnitResult;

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
    // Any option outside 0 to 2 falls through to the margin dialog.
    switch (option) {
      case 0:
        // The preselected index is the position of settings.dpi in {72, 150, 300}, so 150 gives 1
        // and any other dpi gives -1. labels must follow the same order.
        dialog.showSingleChoiceDialog(
            R.string.pdf_quality,
            labels,
            Oooo000_2.Oooo0oo(new Integer[] {72, 150, 300}).indexOf(settings.dpi),
            new OptionAction(dialog, 3));
        return UnitResult.INSTANCE;
      case 1:
        // paper, orientation and margin are passed straight through as the selected index.
        dialog.showSingleChoiceDialog(
            R.string.pdf_paper, labels, settings.paper, new OptionAction(dialog, 4));
        return UnitResult.INSTANCE;
      case 2:
        dialog.showSingleChoiceDialog(
            R.string.pdf_orientation,
            labels,
            settings.orientation,
            new OptionAction(dialog, 5));
        return UnitResult.INSTANCE;
      default:
        dialog.showSingleChoiceDialog(
            R.string.pdf_margin, labels, settings.margin, new OptionAction(dialog, 9));
        return UnitResult.INSTANCE;
    }
  }
}
