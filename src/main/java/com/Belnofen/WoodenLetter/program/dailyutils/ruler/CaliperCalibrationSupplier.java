/*
 * Wraps a CaliperCalibrationActivity together with an integer fixed at construction, so one
 * supplier class can produce any of several activity values. Each call to invoke reads that
 * integer and hands the stored activity to the matching static provider method on the activity
 * class.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

public final class CaliperCalibrationSupplier implements blocks.ResultSupplier {
    public final int selector;
    public final CaliperCalibrationActivity activity;

    /**
     * The state argument is stored unchecked as the selector, so any int is accepted here.
     */
    public CaliperCalibrationSupplier(CaliperCalibrationActivity activity, int state) {
        this.selector = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The selector decides which of the activity's values this supplier produces.
        switch (selector) {
            case 0:
                // Selectors 0 through 7 map in order to the first through eighth providers.
                return CaliperCalibrationActivity.provideFirstValue(activity);
            case 1:
                return CaliperCalibrationActivity.provideSecondValue(activity);
            case 2:
                return CaliperCalibrationActivity.provideThirdValue(activity);
            case 3:
                return CaliperCalibrationActivity.provideFourthValue(activity);
            case 4:
                return CaliperCalibrationActivity.provideFifthValue(activity);
            case 5:
                return CaliperCalibrationActivity.provideSixthValue(activity);
            case 6:
                return CaliperCalibrationActivity.provideSeventhValue(activity);
            case 7:
                return CaliperCalibrationActivity.provideEighthValue(activity);
            default:
                // Any other selector falls here, for example 8 or -1.
                return CaliperCalibrationActivity.provideDefaultValue(activity);
        }
    }
}
