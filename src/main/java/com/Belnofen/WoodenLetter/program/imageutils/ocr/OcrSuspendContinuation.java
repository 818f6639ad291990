/*
 * Holds the state of a suspended ImageCompressor.compressImage call and resumes it. It keeps the
 * saved activity and file values, the label and the last result for compressImage to read when it
 * is re-entered.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import coroutines.Continuation;

// ImageCompressor.compressImage 的挂起续延
public final class OcrSuspendContinuation extends Continuation {

    // 挂起时保存的局部变量
    Object activity;

    // 协程标签（控制流程跳转）
    int label;

    // 挂起函数的执行结果
    Object result;

    // 挂起时保存的局部变量
    Object file;

    // 所属的ImageCompressor实例
    final ImageCompressor compressor;

    /**
     * invokeSuspend 方法，恢复协程执行时会调用这个方法
     * 恢复协程时调用，传入的结果作为挂起点的返回值
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // 设置结果
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null arguments and this continuation and returns whatever compressImage
        // returns.
        return this.compressor.compressImage(null,null,this);
    }

    // 初始化协程续延
    public OcrSuspendContinuation(ImageCompressor compressor, Continuation continuation) {
        super(continuation);
        this.compressor = compressor;
    }
}
