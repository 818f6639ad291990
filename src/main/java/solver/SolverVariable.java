package solver;

import java.util.ArrayList;

/** A variable of the linear solver: its id, its strength per goal level, and the rows that hold it. */
public class SolverVariable {
    public int id = -1;
    public final float[] goalStrengthVector = new float[9];
    public final ArrayList<SolverRow> rows = new ArrayList<>();
    /** The variable's kind; rows pick pivots among kinds 3 and 4 (slack and error variables). */
    public int type;
    /** The row that defines the variable, -1 while none does. */
    public int definitionId = -1;
    /** Set once the variable's value is known; computedValue then holds it. */
    public boolean isFinalValue;
    public float computedValue;

    public void removeFromRow(SolverRow row) {
        rows.remove(row);
    }
}
