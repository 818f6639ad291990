package solver;

/** A variable of the linear solver: its id, its strength per goal level and its value. */
public class SolverVariable {
    public int id = -1;
    public final float[] goalStrengthVector = new float[9];
    /** The variable's kind; rows pick pivots among kinds 3 and 4 (slack and error variables). */
    public int type;
    /** The row that defines the variable, -1 while none does. */
    public int definitionId = -1;
    /** Set once the variable's value is known; computedValue then holds it. */
    public boolean isFinalValue;
    public float computedValue;
}
