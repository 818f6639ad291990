package handle;

/**
 * An object that a script context keeps for its lifetime (a host object bound into the context);
 * the context lets go of every handle when it is released.
 */
public abstract class DisposableHandle {
}
