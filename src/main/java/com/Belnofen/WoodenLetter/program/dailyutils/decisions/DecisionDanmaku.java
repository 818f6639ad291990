/*
 * Builds a scrolling danmaku config from a decision snapshot through the single INSTANCE.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel;

import app.text.StringUtils;

public final class DecisionDanmaku {

    public static final DecisionDanmaku INSTANCE = new DecisionDanmaku();

    private DecisionDanmaku() {
    }

    public final HandheldDanmakuConfigModel config(DecisionShareSnapshot snapshot) {
        // Returns null for a null snapshot, a negative selected index or a blank result; for
        // example, index 2 with result "  " still gives null.
        if (snapshot == null || snapshot.getSelectedIndex() < 0 || StringUtils.isBlank(snapshot.getResult())) {
            return null;
        }

        HandheldDanmakuConfigModel model = new HandheldDanmakuConfigModel();
        model.text = snapshot.getResult();
        model.isScroll = true;
        return model;
    }
}
