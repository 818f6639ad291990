/*
 * Expression node that applies one Math function, or negation, to the value of a child expression.
 * The function is chosen by an integer code, from 0 for asin to 17 for cos, and every other code
 * gives tan.
 */
package app.geom;

public final class UnaryExpression implements Expression {
    public final int op;
    public final Expression operand;

    /**
     * The argument order here is operand then op, the reverse of the order BinaryExpression takes.
     */
    public UnaryExpression(Expression operand, int op) {
        this.op = op;
        this.operand = operand;
    }

    @Override
    public final double evaluate(double x, double y, double z, double lx, double ly, double lz) {
        switch (op) {
            case 0:
                // asin and acos return NaN outside [-1, 1]. sqrt, log and log10 return NaN for
                // negative input, and log of 0 is negative infinity. NaN then passes up through
                // enclosing nodes and nothing throws.
                return Math.asin(operand.evaluate(x, y, z, lx, ly, lz));

            case 1:
                return Math.acos(operand.evaluate(x, y, z, lx, ly, lz));

            case 2:
                return Math.atan(operand.evaluate(x, y, z, lx, ly, lz));

            case 3:
                return Math.sinh(operand.evaluate(x, y, z, lx, ly, lz));

            case 4:
                return Math.cosh(operand.evaluate(x, y, z, lx, ly, lz));

            case 5:
                return Math.tanh(operand.evaluate(x, y, z, lx, ly, lz));

            case 6:
                return Math.cbrt(operand.evaluate(x, y, z, lx, ly, lz));

            case 7:
                return Math.sqrt(operand.evaluate(x, y, z, lx, ly, lz));

            case 8:
                return Math.abs(operand.evaluate(x, y, z, lx, ly, lz));

            case 9:
                return Math.exp(operand.evaluate(x, y, z, lx, ly, lz));

            case 10:
                return Math.log(operand.evaluate(x, y, z, lx, ly, lz));

            case 11:
                return Math.log10(operand.evaluate(x, y, z, lx, ly, lz));

            case 12:
                return Math.floor(operand.evaluate(x, y, z, lx, ly, lz));

            case 13:
                return Math.ceil(operand.evaluate(x, y, z, lx, ly, lz));

            case 14:
                return Math.signum(operand.evaluate(x, y, z, lx, ly, lz));

            case 15:
                return -operand.evaluate(x, y, z, lx, ly, lz);

            case 16:
                return Math.sin(operand.evaluate(x, y, z, lx, ly, lz));

            case 17:
                return Math.cos(operand.evaluate(x, y, z, lx, ly, lz));
        }
        // Any code outside 0 to 17 falls through to tan. Like sin and cos above, it takes its
        // argument in radians.
        return Math.tan(operand.evaluate(x, y, z, lx, ly, lz));
    }
}
