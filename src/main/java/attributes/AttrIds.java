/*
 * Holds a one-element attribute-id array, built once when the class loads.
 */
package attributes;

public abstract class AttrIds {
    public static final int[] attributeIds;

    static {
        attributeIds = new int[]{16842948};
    }
}
