/*
 * Adapts Kotlin Function1 callbacks to static handlers on MbtiTestActivity, chosen by kind. Kind 0
 * handles page state, 1 resume visibility, 2 the current index and 3 the current question; any
 * other kind handles the result. invoke casts the incoming value to the type that handler takes
 * and returns whatever the handler returns.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import kotlin.jvm.functions.Function1;

public final class MbtiFunctionAdapter implements Function1 {

    // Selects which observer callback this shared function forwards to
    public final int kind;
    public final MbtiTestActivity owner;

    public MbtiFunctionAdapter(MbtiTestActivity mbtiTestActivity, int i) {
        this.kind = i;
        this.owner = mbtiTestActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The casts are not checked against kind: pairing kind 2 with a value that is not an
        // Integer throws ClassCastException, and the default branch expects an MbtiResult.
        switch (this.kind) {
            case 0:
                return MbtiTestActivity.onPageStateChanged(this.owner, (MbtiPageState) obj);
            case 1:
                return MbtiTestActivity.observeResumeVisibility(this.owner, (Boolean) obj);
            case 2:
                return MbtiTestActivity.onCurrentIndexChanged(this.owner, (Integer) obj);
            case 3:
                return MbtiTestActivity.onCurrentQuestionChanged(this.owner, (MbtiQuestion) obj);
            default:
                return MbtiTestActivity.onResultChanged(this.owner, (MbtiResult) obj);
        }
    }
}
