/*
 * Continuation for a suspended TableRecFragment.recognizeTable call, keeping the last result, a
 * label and two saved slots. On resume it sets the label's top bit and re-enters recognizeTable
 * with a null argument and itself.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec;

import coroutines.Continuation;

public final class RecognizeContinuation extends Continuation {
	Object result;
	int label;
	final TableRecFragment fragment;
	Object savedFile;
	Object savedState;

	public RecognizeContinuation(TableRecFragment fragment, Continuation continuation) {
		super(continuation);
		this.fragment = fragment;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// flag the call as a resumption
		this.label |= 0x80000000;
		// The return value is passed back as is, with no Outcome wrapping.
		return fragment.recognizeTable(null, this);
	}
}
