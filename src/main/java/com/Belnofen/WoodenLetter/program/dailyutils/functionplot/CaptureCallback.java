package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

/** What a plot view hands its next frame to. */
public interface CaptureCallback extends CallbackHolder.ResultCallback {
}
