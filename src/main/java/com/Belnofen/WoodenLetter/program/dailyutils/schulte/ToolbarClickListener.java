/*
 * Click handler for the grid activity's buttons; the action fixed at construction picks the work.
 * Actions cover a pause/resume toggle, opening the difficulty, history or stats screens, opening
 * settings, starting a game, and back handling. Action 4 and any unknown value both open settings.
 * Game and navigation changes all go through the activity's SchulteViewModel.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.view.View;

/**
 * 工具栏点击监听器
 * 处理用户在工具栏进行的各种操作
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final SchulteGridActivity activity;
    public final int action;

    public ToolbarClickListener(SchulteGridActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // Only the PAUSED state resumes; every other state calls pause.
                if (activity.getViewModel().gameStateFlowAlias.getValue() == GameState.PAUSED)
                    activity.getViewModel().resume();
                else
                    activity.getViewModel().pause();
            }
            case 1 -> {
                SchulteViewModel viewModel = activity.getViewModel();
                // Before the difficulty screen opens, the selection is reset to the size derived
                // from the saved default dimension, so the screen starts on the preferred size
                // rather than the last pick.
                int dimension = viewModel.settingsFlow.getValue().defaultDimension;
                GridSize size = GridSize.from(dimension);
                viewModel.selectedSize.setValue(size);
                activity.getViewModel().navigateTo(Screen.DIFFICULTY_SELECT);
            }
            case 2 -> activity.getViewModel().navigateTo(Screen.HISTORY);
            case 3 -> activity.getViewModel().navigateTo(Screen.STATS);
            case 4 -> activity.openSettings();
            case 5 -> {
                // Uses the sizes and modes currently selected. The time-limit flow's value is cast
                // to Number and read as a long, and only a positive value is passed through
                // unchanged.
                SchulteViewModel viewModel = activity.getViewModel();
                GridSize size = viewModel.selectedSize.getValue();
                GameMode mode = viewModel.selectedMode.getValue();
                // 未设置时限时默认 60 秒
                viewModel.startGame(size, mode,
                        ((Number) viewModel.timeLimitMillis.getValue()).longValue() > 0L
                                ? ((Number) viewModel.timeLimitMillis.getValue()).longValue() : 60000L);
            }
            // Defers to the activity's own back handling instead of navigating here.
            case 6 -> activity.handleBackPress();
            default -> activity.openSettings();
        }
    }
}
