/*
 * ResultSupplier that opens a tool through ToolRouter, choosing it by kind. Kind 0 passes the
 * caliper title resource, and any other kind passes the protractor pro title resource. Each invoke
 * returns UnitResult.INSTANCE.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import com.Belnofen.WoodenLetter.R;

import blocks.ResultSupplier;
import outcome.UnitResult;

public final class TitleSetterAction implements ResultSupplier {
    public final int kind;
    public final com.Belnofen.WoodenLetter.routers.ToolRouter router;

    public TitleSetterAction(final com.Belnofen.WoodenLetter.routers.ToolRouter router, final int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public Object invoke() {
        final int t = kind;
        final var result = UnitResult.INSTANCE;
        final var router = this.router;
        switch (t) {
            case 0 -> router.openTool(R.string.caliper_title);
            default -> router.openTool(R.string.protractor_pro_title);
        }
        return result;
    }
}
