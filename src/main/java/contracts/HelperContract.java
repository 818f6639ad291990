package contracts;

/** Marks a page helper of the converter screens; it adds no members of its own. */
public interface HelperContract {
}
