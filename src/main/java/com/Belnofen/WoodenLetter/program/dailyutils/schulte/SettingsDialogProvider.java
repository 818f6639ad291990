/*
 * Zero-argument callback owned by a SchulteController, performing one action fixed at
 * construction. Action 0 asks to confirm clearing all records, and action 1 offers export or
 * restore. Action 2 calls startProgram with the activity and 19. Action 3 starts a game with the
 * selected size and mode. Any other value shows a picker for the default grid size. Dialog buttons
 * route to ClearRecordsClickListener, and picker rows route to a ClickDispatcher carrying a
 * SchulteSettingHandler. Each branch returns UnitResult.INSTANCE.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.daily.ClickDispatcher;

import blocks.ResultSupplier;
import units.UnitResult;

public final class SettingsDialogProvider implements ResultSupplier {

    public final SchulteController owner;
    public final int action;

    public SettingsDialogProvider(SchulteController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (action == 0) {
            BottomActionDialog dialog = new BottomActionDialog(owner.getActivity());
            dialog.getTitleView().setText("清空训练记录？");
            dialog.setMessage("将删除本机全部舒尔特训练记录，无法撤销。可先导出备份。");
            // Cancel gets a null listener, so only the positive button reaches
            // ClearRecordsClickListener with action 0, which wipes the records.
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("清空", new ClearRecordsClickListener(owner, 0));
            dialog.show();
            return UnitResult.INSTANCE;
        } else if (action == 1) {
            BottomActionDialog dialog = new BottomActionDialog(owner.getActivity());
            dialog.getTitleView().setText("本地备份与恢复");
            dialog.setMessage("导出训练记录和偏好。恢复时合并记录，重复 ID 保留本机内容，并恢复备份中的训练偏好；不包含账号信息。");
            // Export sits on the positive button (listener action 1) and restore on the negative
            // one (listener action 2).
            dialog.setPositiveButton("导出备份", new ClearRecordsClickListener(owner, 1));
            dialog.setNegativeButton("恢复备份", new ClearRecordsClickListener(owner, 2));
            dialog.show();
            return UnitResult.INSTANCE;
        } else if (action == 2) {
            com.bumptech.glide.OooO_2.startProgram(owner.getActivity(), 19);
            return UnitResult.INSTANCE;
        } else if (action == 3) {
            // The time limit is converted from seconds to milliseconds; for example, 90 s becomes
            // 90000 ms. Size and mode are the view model's current flow values.
            owner.getViewModel().startGame(owner.getViewModel().sizeFlowAlias.getValue(),
                    owner.getViewModel().modeFlowAlias.getValue(), owner.getTimeLimitSeconds() * 1000L);
            return UnitResult.INSTANCE;
        } else {
            // One handler (action 2) is shared by every row; each row's ClickDispatcher carries
            // the dialog plus its own GridSize.
            SchulteSettingHandler handler = new SchulteSettingHandler(owner, 2);
            LinearLayout container = owner.createColumn();
            BottomActionDialog dialog = new BottomActionDialog(owner.getActivity());
            dialog.getTitleView().setText("默认难度");
            // Builds one row per GridSize constant, in declaration order. Each row is at least 56
            // dp tall with 14 dp side and 10 dp vertical padding.
            for (GridSize d : GridSize.values()) {
                LinearLayout row = owner.createRow();
                row.setMinimumHeight((owner.dp(56)));
                row.setPadding(owner.dp(14), owner.dp(10), owner.dp(14), owner.dp(10));
                row.setFocusable(true);
                TextView label = owner.captionView(d.getLabel(), 14f, owner.titleColor());
                // Zero width with weight 1 gives the label all remaining row width; -2 is
                // WRAP_CONTENT for its height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1.0f);
                row.addView(label, lp);
                row.setOnClickListener(new ClickDispatcher(5, dialog, handler, d));
                container.addView(row);
            }
            dialog.addCustomView(owner.wrapInScroll(container));
            dialog.setNegativeButton("取消", null);
            dialog.show();

            return UnitResult.INSTANCE;
        }
    }
}
