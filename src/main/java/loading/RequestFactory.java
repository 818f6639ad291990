package loading;

/** Marks a helper that the app's loaders can be built from; it adds no members of its own. */
public interface RequestFactory {
}
