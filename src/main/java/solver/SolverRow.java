/*
 * Holds one linear equation of a constraint solver, read as key = constant + Σ
 * coefficient·variable, where a null key stands for 0 on the left. The createRow methods fill in
 * coefficients for a relation among three variables and an offset. setKey then solves the row for
 * one variable by dividing through. updateFromRow and updateFromVariable substitute another row's
 * definition or a variable's final value, and raise MoveResult.hasSimpleRows when a row is left
 * with no terms.
 */
package solver;

import app.dispatch.HashUtils;
import app.camera.task.AttributeReader;

import java.util.ArrayList;

public class SolverRow {
    /**
     * Variable the row is solved for; null leaves the equation as 0 = constant + terms.
     */
    public SolverVariable key = null;
    public float constant = 0.0f;
    public final ArrayList variables = new ArrayList();
    public boolean changed = false;
    public final Direction entries;

    public SolverRow(AttributeReader attributeReader) {
        this.entries = new Direction(this, attributeReader);
    }

    /**
     * Replaces solverRow.key in this row with solverRow's right-hand side. Its coefficient f here
     * is removed, every entry of solverRow is added scaled by f, and the constant grows by f times
     * solverRow's constant. For example, x = 2 + 3·y with y = 1 + 4·z gives f = 3 and x = 5 +
     * 12·z. With z set, the substituted key also drops this row.
     */
    public void updateFromRow(MoveResult moveResult, SolverRow solverRow, boolean z) {
        float f;
        Direction direction = this.entries;
        f = direction.get(solverRow.key);
        direction.remove(solverRow.key, z);
        Direction direction2 = solverRow.entries;
        int size = direction2.currentSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = direction2.getVariable(i);
            direction.add(variable, direction2.get(variable) * f, z);
        }
        float f2 = this.constant;
        this.constant = (solverRow.constant * f) + f2;
        if (z) {
            solverRow.key.removeFromRow(this);
        }
        // Only a keyed row left without terms is flagged, since it now reads key = constant alone.
        if (this.key != null && this.entries.currentSize() == 0) {
            this.changed = true;
            moveResult.hasSimpleRows = true;
        }
    }

    /**
     * Adds two error variables, each created separately from moveResult with the same i, with
     * coefficients +1 and -1.
     */
    public final void addError(MoveResult moveResult, int i) {
        SolverVariable errorVariable = moveResult.createErrorVariable(i);
        this.entries.put(errorVariable, 1.0f);
        errorVariable = moveResult.createErrorVariable(i);
        this.entries.put(errorVariable, -1.0f);
    }

    /**
     * Fills the row so it reads a = b + i + c for the three variables in argument order. For i = 5
     * the constant is 5 with coefficients -1, +1, +1. For i = -5 the constant is still 5 and all
     * signs flip, giving 0 = 5 + a - b - c, the same relation. When i is zero the constant is left
     * as it was.
     */
    public final void createRowGreaterThan(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z = true;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = false;
            }
            this.constant = (float) i;
        }
        if (z) {
            this.entries.put(solverVariable, -1.0f);
            this.entries.put(solverVariable2, 1.0f);
            this.entries.put(solverVariable3, 1.0f);
            return;
        }
        this.entries.put(solverVariable, 1.0f);
        this.entries.put(solverVariable2, -1.0f);
        this.entries.put(solverVariable3, -1.0f);
    }

    /**
     * Same scheme as createRowGreaterThan but with the third variable's sign reversed, so the row
     * reads a = b + i - c; i = -3 yields 0 = 3 + a - b + c.
     */
    public final void createRowLowerThan(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z = true;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = false;
            }
            this.constant = (float) i;
        }
        if (z) {
            this.entries.put(solverVariable, -1.0f);
            this.entries.put(solverVariable2, 1.0f);
            this.entries.put(solverVariable3, -1.0f);
            return;
        }
        this.entries.put(solverVariable, 1.0f);
        this.entries.put(solverVariable2, -1.0f);
        this.entries.put(solverVariable3, 1.0f);
    }

    public SolverVariable getPivotCandidate(boolean[] zArr) {
        return pickPivot(zArr, null);
    }

    // Picks the variable of type 3 or 4 with the most negative coefficient, skipping flagged ones and the excluded one.
    public final SolverVariable pickPivot(boolean[] zArr, SolverVariable solverVariable) {
        int i = this.entries.currentSize();
        SolverVariable solverVariable2 = null;
        float f = 0.0f;
        for (int i2 = 0; i2 < i; i2++) {
            float value = this.entries.getVariableValue(i2);
            if (value < 0.0f) {
                SolverVariable variable = this.entries.getVariable(i2);
                if ((zArr == null || !zArr[variable.id]) && variable != solverVariable) {
                    int type = variable.type;
                    // zArr is indexed by variable id. f starts at 0, so null is returned when no
                    // eligible coefficient is negative, and the strict comparison keeps the first
                    // of equal minima.
                    if ((type == 3 || type == 4) && value < f) {
                        f = value;
                        solverVariable2 = variable;
                    }
                }
            }
        }
        return solverVariable2;
    }

    public boolean isEmpty() {
        return this.key == null && this.constant == 0.0f && this.entries.currentSize() == 0;
    }

    /**
     * Solves the row for solverVariable. Any previous key first returns to the terms with
     * coefficient -1 and gets definitionId -1. Then the new variable's coefficient c is removed,
     * and the constant and every term are divided by -c.
     */
    public final void setKey(SolverVariable solverVariable) {
        SolverVariable solverVariable2 = this.key;
        if (solverVariable2 != null) {
            this.entries.put(solverVariable2, -1.0f);
            this.key.definitionId = -1;
            this.key = null;
        }
        // Solving 0 = 6 + 2·x - y for x gives divisor -2 and x = -3 + 0.5·y; solving for y gives
        // divisor 1 and skips the scaling.
        float divisor = this.entries.remove(solverVariable, true) * -1.0f;
        this.key = solverVariable;
        if (divisor != 1.0f) {
            this.constant /= divisor;
            Direction direction = this.entries;
            int i = direction.head;
            // walk the linked entries and scale each value
            for (int i2 = 0; i != -1 && i2 < direction.count; i2++) {
                float[] fArr = direction.values;
                fArr[i] = fArr[i] / divisor;
                i = direction.nextIndexes[i];
            }
        }
    }

    /**
     * Acts only on a variable with a final value: coefficient × computedValue moves into the
     * constant (2·v with value 7 adds 14) and the term is removed; unlike updateFromRow, the flag
     * is raised even without a key.
     */
    public final void updateFromVariable(MoveResult moveResult, SolverVariable solverVariable, boolean z) {
        if (solverVariable.isFinalValue) {
            float value = this.entries.get(solverVariable);
            float f = this.constant;
            float f2 = solverVariable.computedValue;
            this.constant = (value * f2) + f;
            this.entries.remove(solverVariable, z);
            if (z) {
                solverVariable.removeFromRow(this);
            }
            if (this.entries.currentSize() == 0) {
                this.changed = true;
                moveResult.hasSimpleRows = true;
            }
        }
    }

    /**
     * Prints key = constant, then the signed terms, writing 0 for a missing key; i records whether
     * anything follows the equals sign.
     */
    @Override
    public String toString() {
        int i;
        String stringBuilder;
        String prefix = HashUtils.concat(this.key == null ? "0" : "" + this.key, " = ");
        if (this.constant != 0.0f) {
            stringBuilder = HashUtils.newBuilder(prefix).append(this.constant).toString();
            i = 1;
        } else {
            i = 0;
            stringBuilder = prefix;
        }
        int size = this.entries.currentSize();
        for (int i2 = 0; i2 < size; i2++) {
            SolverVariable variable = this.entries.getVariable(i2);
            if (variable != null) {
                float value = this.entries.getVariableValue(i2);
                if (value != 0.0f) {
                    String charSequence;
                    String name = variable.toString();
                    // The first printed item gets a bare "- " when negative, later ones " + " or "
                    // - ", and the value is made positive so only the sign text shows it.
                    if (i == 0) {
                        if (value < 0.0f) {
                            stringBuilder = HashUtils.concat(stringBuilder, "- ");
                            charSequence = name;
                            value *= -1.0f;
                        } else {
                            charSequence = name;
                        }
                    } else if (value > 0.0f) {
                        stringBuilder = HashUtils.concat(stringBuilder, " + ");
                        charSequence = name;
                    } else {
                        stringBuilder = HashUtils.concat(stringBuilder, " - ");
                        charSequence = name;
                        value *= -1.0f;
                    }
                    // A coefficient of exactly 1 is omitted, leaving just the name.
                    if (value == 1.0f) {
                        stringBuilder = HashUtils.concat(stringBuilder, charSequence);
                        charSequence = stringBuilder;
                    } else {
                        charSequence = stringBuilder + value + " " + charSequence;
                    }
                    stringBuilder = charSequence;
                    i = 1;
                }
            }
        }
        // With a zero constant and no printed term, 0.0 is appended so the right side is never
        // blank.
        return i == 0 ? HashUtils.concat(stringBuilder, "0.0") : stringBuilder;
    }
}
