package callback;

/** A one-argument action of the obfuscated code: takes its input and returns its result. */
public interface ActionHandler {
    Object invoke(Object data);
}
