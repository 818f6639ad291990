package app.functions;

/** Builds one value from four arguments. */
public interface QuadFactory {
    Object create(Object first, Object second, Object third, Object fourth);
}
