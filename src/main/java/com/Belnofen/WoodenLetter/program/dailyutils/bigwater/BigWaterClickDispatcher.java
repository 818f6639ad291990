/*
 * Routes every click in the big-water lab screen through one View.OnClickListener class. The mode
 * given to the constructor fixes which static handler of BigWaterLabActivity an instance calls,
 * and the handler receives the activity and the clicked view. The dispatcher keeps no state beyond
 * these two final fields, and each handler does the real work. Many listeners can share one
 * activity, each differing only by mode.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import android.view.View;

public final class BigWaterClickDispatcher implements View.OnClickListener {
    /**
     * Valid codes are 0 to 21 plus the default. The option handlers are not numbered in order: D
     * is 0, A is 19, B is 20, and C has no number of its own.
     */
    public final int mode;
    public final BigWaterLabActivity activity;
    public BigWaterClickDispatcher(BigWaterLabActivity activity, int mode) {
        this.mode = mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {

        // Each case ends in a break, so a click reaches exactly one handler. A new handler needs a
        // code that is not already used. Renumbering an existing case sends that button's clicks
        // to a different handler.
        switch (this.mode) {
            case 0: {
                BigWaterLabActivity.handleOptionDSelection(activity,view);
                break;
            }
            case 1: {
                BigWaterLabActivity.handleBackToPreviousQuestion(activity, view);
                break;
            }
            case 2: {
                BigWaterLabActivity.handleOpenCalculatorClick(activity,view);
                break;
            }
            case 3: {
                BigWaterLabActivity.handleOpenHistoryClick(activity,view);
                break;
            }
            case 4: {
                BigWaterLabActivity.handleOpenPosterClick(activity,view);
                break;
            }
            case 5: {
                BigWaterLabActivity.handleRestartFromResult(activity,view);
                break;
            }
            case 6: {
                BigWaterLabActivity.handleSavePosterClick(activity,view);
                break;
            }
            case 7: {
                BigWaterLabActivity.handleSharePosterClick(activity,view);
                break;
            }
            case 8: {
                BigWaterLabActivity.handleCalculateClick(activity,view);
                break;
            }
            case 9: {
                BigWaterLabActivity.handleClearHistoryClick(activity,view);
                break;
            }
            case 10: {
                BigWaterLabActivity.handleBackHomeClick(activity,view);
                break;
            }
            case 11: {
                BigWaterLabActivity.handleResetCalculatorClick(activity,view);
                break;
            }
            case 12: {
                BigWaterLabActivity.handleRetestClick(activity,view);
                break;
            }
            case 13: {
                BigWaterLabActivity.handleHistoryItemClick(activity,view);
                break;
            }
            case 14: {
                BigWaterLabActivity.handleGlobalBackPress(activity,view);
                break;
            }
            case 15: {
                BigWaterLabActivity.handleCloseCalculatorClick(activity,view);
                break;
            }
            case 16: {
                BigWaterLabActivity.handleStartTestFromHome(activity,view);
                break;
            }
            case 17: {
                BigWaterLabActivity.handleCopyResultClick(activity,view);
                break;
            }
            case 18: {
                BigWaterLabActivity.handleTraitInfoClick(activity,view);
                break;
            }
            case 19: {
                BigWaterLabActivity.handleOptionAClick(activity,view);
                break;
            }
            case 20: {
                BigWaterLabActivity.handleOptionBClick(activity,view);
                break;
            }
            case 21: {
                BigWaterLabActivity.handleCalculatorOptionClick(activity,view);
                break;
            }
            // Every mode outside 0 to 21, negative values included, lands here and is handled as
            // an option C click, so a wrong code shows up as an option C action rather than an
            // error.
            default: {
                BigWaterLabActivity.handleOptionCClick(activity,view);
            }
        }
    }
}
