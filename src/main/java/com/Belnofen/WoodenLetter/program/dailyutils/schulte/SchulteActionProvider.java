/*
 * Zero-argument callback for the grid activity whose behaviour is fixed by action. Action 0 builds
 * a SchulteController wired with three more providers of this class. Action 1 opens the import
 * picker, and action 2 re-renders the current screen. Any other value opens the export picker with
 * a time-stamped file name. Every case but 0 returns UnitResult.INSTANCE.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import blocks.ResultSupplier;
import units.UnitResult;

public final class SchulteActionProvider implements ResultSupplier {

    public final SchulteGridActivity activity;
    public final int action;

    public SchulteActionProvider(SchulteGridActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0 -> {
                // The three providers go in the order re-render (2), export (3), import (1).
                return new SchulteController(activity, activity.getViewModel(),
                        new SchulteActionProvider(activity, 2),
                        new SchulteActionProvider(activity, 3),
                        new SchulteActionProvider(activity, 1));
            }
            case 1 -> {
                // Accepts JSON, plain text and octet-stream, so backup files saved under a generic
                // type can still be chosen.
                activity.importLauncher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
                return UnitResult.INSTANCE;
            }
            case 2 -> {
                activity.renderScreen(activity.getViewModel().pageFlowAlias.getValue());
                return UnitResult.INSTANCE;
            }
            default -> {
                // Locale.ROOT keeps the digits ASCII whatever the device locale. The name follows
                // schulte-backup-yyyyMMdd-HHmm.json, using local time to the minute.
                activity.exportLauncher.launch("schulte-backup-" + new SimpleDateFormat(
                        "yyyyMMdd-HHmm", Locale.ROOT).format(new Date()) + ".json");
                return UnitResult.INSTANCE;
            }
        }
    }
}
