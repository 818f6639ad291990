package app.geom;

/**
 * Single-method interface for a compiled mathematical expression.
 */
public interface Expression {
    double evaluate(double x, double y, double z, double longitude, double latitude, double radius);
}
