/*
 * Immutable width and height pair with value equality, a matching hash and a readable text form.
 */
package app.geometry;

public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size2)) {
            return false;
        }
        Size2 other = (Size2) o;
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        // Equal sizes always hash alike; for example width 2 and height 3 give 2 * 31 + 3 = 65.
        return width * 31 + height;
    }

    @Override
    public final String toString() {
        // Produces text such as Size(width=2, height=3).
        return new StringBuilder("Size(width=").append(width).append(", height=").append(height).append(')').toString();
    }
}
