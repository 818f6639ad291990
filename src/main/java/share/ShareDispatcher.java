package share;

/**
 * The entry of the QQ share and sign-in SDK, which is not served: a plain stand-in type that lets the
 * callers hand it on.
 */
public interface ShareDispatcher {
}
