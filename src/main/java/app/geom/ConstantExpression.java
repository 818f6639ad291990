/*
 * Leaf expression that returns its stored value at every point and ignores all six coordinates.
 */
package app.geom;

public final class ConstantExpression implements Expression {
    public final double value;

    public ConstantExpression(double value) {
        this.value = value;
    }

    @Override
    public final double evaluate(double x, double y, double z, double lx, double ly, double lz) {
        return value;
    }
}
