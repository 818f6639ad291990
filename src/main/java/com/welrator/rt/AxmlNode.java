/*
 * Defines a node that forwards each attribute, child, end, line and value call to its parent node
 * through helper classes. When no parent is set it does nothing, and newChild returns null.
 * Subclasses override calls to change this, as NoopNode does for newChild.
 */
package com.welrator.rt;

import app.axml.CoreHelper;
import app.strings.ObjectOps;

public abstract class AxmlNode {
    protected AxmlNode parent;

    public AxmlNode() {
    }

    public AxmlNode(AxmlNode parent) {
        this.parent = parent;
    }

    public static AxmlNode getParent(Object o) {
        // Returns null instead of the parent field whenever ObjectOps.computeMask() is positive,
        // and every forwarding method then acts as if no parent were set.
        return ObjectOps.computeMask() > 0 ? null : ((AxmlNode) o).parent;
    }

    public void putAttribute(String ns, String name, int resId, int type, Object obj) {
        if (getParent(this) != null) {
            BufferCasts.putAttribute(getParent(this), ns, name, resId, type, obj);

        }
    }

    public AxmlNode newChild(String ns, String name) {
        return getParent(this) != null ? CoreHelper.queryPair(getParent(this), ns, name) : null;
    }

    public void end() {
        if (getParent(this) != null) {
            ObjectCasts.endNode(getParent(this));
        }
    }

    public void setLine(int line) {
        if (getParent(this) != null) {
            ObjectCasts.setIndex(getParent(this), line);
        }
    }

    public void setValue(int valueType, String value) {
        if (getParent(this) != null) {
            ObjectOps.putEntry(getParent(this), valueType, value);
        }
    }
}
