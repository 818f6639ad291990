package solver;

import java.util.ArrayList;

/** A variable of the linear solver: its id, its strength per goal level, and the rows that hold it. */
public class SolverVariable {
    public int id = -1;
    public final float[] goalStrengthVector = new float[9];
    public final ArrayList<SolverRow> rows = new ArrayList<>();

    public void removeFromRow(SolverRow row) {
        rows.remove(row);
    }
}
