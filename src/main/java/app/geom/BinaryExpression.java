/*
 * Tree node that joins two child expressions with an arithmetic operator chosen by an integer
 * code. Both children are evaluated at the same six coordinates, left before right, and their
 * results are combined.
 */
package app.geom;

public final class BinaryExpression implements Expression {
    public final int op;
    public final Expression left;
    public final Expression right;

    public BinaryExpression(int op, Expression left, Expression right) {
        this.op = op;
        this.left = left;
        this.right = right;
    }

    @Override
    public final double evaluate(double x, double y, double z, double lx, double ly, double lz) {
        switch (op) {
            case 0:
                return left.evaluate(x, y, z, lx, ly, lz) + right.evaluate(x, y, z, lx, ly, lz);

            case 1:
                return left.evaluate(x, y, z, lx, ly, lz) - right.evaluate(x, y, z, lx, ly, lz);

            case 2:
                return left.evaluate(x, y, z, lx, ly, lz) * right.evaluate(x, y, z, lx, ly, lz);

            case 3:
                return left.evaluate(x, y, z, lx, ly, lz) / right.evaluate(x, y, z, lx, ly, lz);
        }
        // Codes 0 to 3 return above as sum, difference, product and quotient. Every other code,
        // including negative ones, ends here as left raised to the power of right. Division by
        // zero gives infinity or NaN under double rules and does not throw.
        return Math.pow(left.evaluate(x, y, z, lx, ly, lz), right.evaluate(x, y, z, lx, ly, lz));
    }
}
