/*
 * Reports its public, mutable index field as the size.
 */
package app.model2;

import app.source.SizeProvider;

public final class IndexHolder implements SizeProvider {
    public int index;

    @Override
    public final int getSize() {
        return this.index;
    }
}
