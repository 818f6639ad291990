package com.Belnofen.WoodenLetter.app.widget.anniversary;

/**
 * 倒数日 2x2 小部件接收器，行为全部继承自 {@link AnniversaryWidget}。
 */
public final class AnniversaryWidget2x2 extends AnniversaryWidget {}
