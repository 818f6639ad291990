package expr;

/** One tile as drawn in a frame of the 2048 board: its value, position, scale and opacity. */
public final class Tile {
    public int value;
    public float x;
    public float y;
    public float scale;
    public float alpha;
}
