/*
 * LearningActivity whose getCalculationType reports LearningTools.Tool.MATRIX, held in a final
 * field set when the instance is built.
 */
package com.Belnofen.WoodenLetter.program.learning;

import app.learning.LearningActivity;

import app.pridetro.LearningTools;

public final class MatrixLearningActivity extends LearningActivity {
	@Override
	public final LearningTools.Tool getCalculationType() {
		return this.tool;
	}

	public final LearningTools.Tool tool = LearningTools.Tool.MATRIX;
}
