/*
 * Writes a compound button's checked state back into the binding's HandheldDanmakuConfigModel when
 * the view changes, the view-to-model half of two-way binding. sourceId selects the pair: 0 maps
 * radioOption1 to isHorizontalDisplay, 1 maps radioOption2 to isScroll, and any other value maps
 * boldCheckBox to isTextBold. A null config drops the change.
 */
package app.ui.binding;

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel;

public final class DanmakuSwitchListener implements androidx.databinding.InverseChangeListener {
        public final int sourceId;
        public final DanmakuConfigBinding impl;
        public DanmakuSwitchListener(DanmakuConfigBinding viewModel, int sourceId) {
            this.sourceId = sourceId;
            this.impl = viewModel;
        }
        @Override
        public final void handleChange()
        {
            switch (sourceId)
            {
                case 0: {
                    // The view is read before the null check, so only the model write is skipped
                    // when config is absent.
                    boolean isChecked = impl.radioOption1.isChecked();
                    HandheldDanmakuConfigModel config = impl.config;
                    // viewModel.config != null
                    if (config != null){ config.isHorizontalDisplay = isChecked;}
                    return;
                }
                case 1: {
                    boolean isChecked1 = impl.radioOption2.isChecked();
                    HandheldDanmakuConfigModel scrollConfig = impl.config;
                    if (scrollConfig != null){ scrollConfig.isScroll = isChecked1;}
                    return;
                }
                // Catches every id besides 0 and 1, so for example 2 or -1 both update isTextBold.
                default: {
                    boolean boldIsChecked = impl.boldCheckBox.isChecked();
                    HandheldDanmakuConfigModel boldConfig = impl.config;
                    if (boldConfig != null){ boldConfig.isTextBold = boldIsChecked;}
                    return;
                }
            }   }
    }
