package cn.lanrofen.databinding.model;

import androidx.annotation.Keep;

@Keep
public class HandheldDanmakuConfigModel {
    public float textSize = 15;//字体大小
    public float rollingSpeed = 15;//滚动速度
    /**
     * Colors are ARGB ints, and the defaults give opaque black text on an opaque white background.
     */
    public int textColor = 0xFF000000;//字体颜色
    public int backgroundColor = 0xFFFFFFFF;//背景颜色

    public boolean isScroll = false;//是否滚动
    public boolean isHorizontalDisplay = true;//是否横向显示
    public boolean isColorful = false;//彩色字体
    public boolean isTextBlink = false;//字体闪烁
    public boolean isTextBold = false;//字体加粗

    public float shakeFactor = 0;//摇晃因子
    /**
     * Has no default text and is null until assigned.
     */
    public String text;//文本
}
