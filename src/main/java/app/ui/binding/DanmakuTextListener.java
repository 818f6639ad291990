/*
 * Pushes edits from the danmaku text input and blink checkbox back into the binding's config
 * model. sourceId 0 copies the input's text into config.text, and any other id copies
 * blinkCheckBox's checked state into isTextBlink; nothing is written while config is null.
 */
package app.ui.binding;

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel;

public final class DanmakuTextListener implements androidx.databinding.InverseChangeListener {
        public final int sourceId;
        public final DanmakuConfigBinding impl;
        public DanmakuTextListener(DanmakuConfigBinding viewModel, int sourceId) {
            this.sourceId = sourceId;
            this.impl = viewModel;
        }
        @Override
        public final void handleChange()
        {
            switch (sourceId)
            {
                case 0: {
                    String inputText = com.bumptech.glide.OooO_2.textOf(impl.textInput);
                    HandheldDanmakuConfigModel config = impl.config;
                   // viewModel.config != null
                    if (config != null){ config.text = inputText;}
                    return;
                }
                // Any sourceId other than 0 lands here, so ids 1 and 7 both update isTextBlink.
                default: {
                    boolean blinkIsChecked = impl.blinkCheckBox.isChecked();
                    HandheldDanmakuConfigModel blinkConfig = impl.config;
                    // [config.textBlink]
                    if (blinkConfig != null){ blinkConfig.isTextBlink = blinkIsChecked;}
                    return;
                }
            }
        }
    }
