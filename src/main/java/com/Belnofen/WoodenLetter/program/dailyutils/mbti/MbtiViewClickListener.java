/*
 * Dispatches clicks from the MBTI screen's buttons to static handlers on MbtiTestActivity. The
 * handler is chosen by the kind given at construction, and the clicked view is passed along. The
 * sixteen cases cover back and history navigation, starting, resuming and retaking a test, picking
 * answer A or B, moving between questions, saving progress, sharing the report, clearing history,
 * and the two member-page entry points. Each view needs its own instance whose kind matches the
 * mapping in onClick.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import android.view.View;

public final class MbtiViewClickListener implements View.OnClickListener {

    // Selects which click action this shared listener performs
    public final int kind;
    public final MbtiTestActivity owner;

    public MbtiViewClickListener(MbtiTestActivity mbtiTestActivity, int i) {
        this.kind = i;
        this.owner = mbtiTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 14 map one-to-one to handlers. Any other value, such as 15 or -1, reaches
        // openMemberPageFromUnlock, so a new action needs its own case before default.
        switch (this.kind) {
            case 0:
                MbtiTestActivity.onBackButtonClick(this.owner, view);
                return;
            case 1:
                MbtiTestActivity.onRetestClick(this.owner, view);
                return;
            case 2:
                MbtiTestActivity.onOpenHistoryFromReportClick(this.owner, view);
                return;
            case 3:
                MbtiTestActivity.onStartNewTestClick(this.owner, view);
                return;
            case 4:
                MbtiTestActivity.onClearHistoryClick(this.owner, view);
                return;
            case 5:
                MbtiTestActivity.onHistoryButtonClick(this.owner, view);
                return;
            case 6:
                MbtiTestActivity.onStartTestClick(this.owner, view);
                return;
            case 7:
                MbtiTestActivity.onResumeTestClick(this.owner, view);
                return;
            // Kinds 8 and 9 are the two answer choices. Both go to separate handlers rather than
            // one handler with a parameter.
            case 8:
                MbtiTestActivity.onSelectOptionAClick(this.owner, view);
                return;
            case 9:
                MbtiTestActivity.onSelectOptionBClick(this.owner, view);
                return;
            case 10:
                MbtiTestActivity.onPreviousQuestionClick(this.owner, view);
                return;
            case 11:
                MbtiTestActivity.onNextQuestionClick(this.owner, view);
                return;
            case 12:
                MbtiTestActivity.onSaveProgressClick(this.owner, view);
                return;
            case 13:
                MbtiTestActivity.onShareReportClick(this.owner, view);
                return;
            case 14:
                MbtiTestActivity.openMemberPageFromLock(this.owner, view);
                return;
            default:
                MbtiTestActivity.openMemberPageFromUnlock(this.owner, view);
                return;
        }
    }
}
