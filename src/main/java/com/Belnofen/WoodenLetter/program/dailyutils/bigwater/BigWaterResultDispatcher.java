/*
 * Adapts the activity's state observers into one Kotlin Function1 class. The mode chooses which
 * static BigWaterLabActivity callback receives each new value, and that callback's return value is
 * passed back to the caller.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import kotlin.jvm.functions.Function1;

public final class BigWaterResultDispatcher implements Function1 {

    public final int mode;
    public final BigWaterLabActivity activity;
    public BigWaterResultDispatcher(BigWaterLabActivity activity, int mode) {
        this.mode = mode;
        this.activity=activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type that mode expects. Mode 0 takes a page state, 1 a
        // Boolean, 2 an Integer, 3 a question and 4 a personality. Any other mode takes a
        // SavingsResult. A value of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0: {
                return BigWaterLabActivity.onPageStateChanged(activity, (BigWaterPageState) obj);
            }
            case 1: {
                return BigWaterLabActivity.onLoadingChanged(activity, (Boolean) obj);
            }
            case 2: {
                return BigWaterLabActivity.onProgressChanged(activity, (Integer) obj);
            }
            case 3: {
                return BigWaterLabActivity.handleCurrentQuestionChanged(activity,(BigWaterQuestion) obj);
            }
            case 4: {
                return BigWaterLabActivity.onPersonalityChanged(activity, (BigWaterPersonality) obj);
            }
            default: {
                return BigWaterLabActivity.onSavingsResultChanged(activity, (SavingsResult) obj);
            }
        }
    }


}
