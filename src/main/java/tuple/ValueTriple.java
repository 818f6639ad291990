package tuple;

/** Three values held together, e.g. two totals to compare and the income they come from. */
public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
