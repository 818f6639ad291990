/*
 * Holds per-node layout state for a graph. The owner link, level and flag are set once in the
 * constructor. Neighbor links, children, counters, offset and display flags are public and mutable
 * for layout code to assign.
 */
package layout.graph;

import java.util.ArrayList;

final public class GraphNode {
    public boolean expanded;
    public boolean pinned;

    public final GraphLink owner;

    public final int level;
    public final boolean pinnedFlag;

    /**
     * Stays null until assigned, because the constructor never creates it.
     */
    public ArrayList children;

    public GraphLink topNode;
    public GraphLink bottomNode;
    public GraphLink leftNode;
    public GraphLink firstNode;
    public GraphLink rightNode;
    public GraphLink lastNode;

    public int count;
    public boolean selected;
    public int index;
    public boolean visible;
    public float offset = 0.0F;

    public GraphNode(GraphLink graphLink, int i, boolean flag) {
        owner = graphLink;
        level = i;
        pinnedFlag = flag;
    }
}
