/*
 * Supplier that, when invoked, asks the learning activity to export data for its stored
 * calculation and then returns the unit result.
 */
package app.learning;

import app.result.UnitResult;

import blocks.ResultSupplier;

public final class DialogAction implements ResultSupplier {
    public final int kind;
    public final app.learning.LearningActivity owner;
    public final app.learning.LearningCalculation target;

    public DialogAction(app.learning.LearningActivity owner, app.learning.LearningCalculation target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the outcome; exportData always
        // receives the stored calculation and null as its second argument.
        switch (kind) {
            case 0:
                {
                    app.learning.LearningCalculation source = target;
                    owner.exportData(source, null);
                    break;
                }
            default:
                {
                    app.learning.LearningCalculation source = target;
                    owner.exportData(source, null);
                    break;
                }
        }
        return UnitResult.INSTANCE;
    }
}
