/*
 * Callback that closes the bottom sheet held by its BottomSheetExpander; both branches do the same
 * dismiss, so mode has no effect, and each returns kotlin.Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

// 关闭对话框
public final class DismissDialogTask implements ActionCallbacks.ButtonClickCallback {

    public final int mode;

    // 对话框配置
    public final BottomSheetExpander config;

    public DismissDialogTask(BottomSheetExpander config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.config.sheet.dismiss();
                return kotlin.Unit.INSTANCE;
            default:
                this.config.sheet.dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}
