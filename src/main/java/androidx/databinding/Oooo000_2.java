package androidx.databinding;

import java.util.List;

/**
 * Raw List with no type parameter, so elements are unchecked Objects.
 */
public interface Oooo000_2 extends List {
}
